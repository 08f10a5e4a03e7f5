/*
 * Converts java.sql.Date values to and from JSON strings for Gson, using one shared
 * SimpleDateFormat whose pattern is a month abbreviation, the day, a comma and a four-digit year.
 * JSON null maps to Java null in both directions. Text the format cannot parse becomes a
 * JsonSyntaxException that names the JSON path of the bad value.
 */
package db.sqltypes;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlDateAdapter extends TypeAdapter {
   public static final db.sqltypes.SqlTypesAdapterFactory FACTORY = new db.sqltypes.SqlTypesAdapterFactory(3);
   /**
    * SimpleDateFormat is not thread-safe, so each use locks this adapter. It uses the default
    * locale and time zone, since none is passed.
    */
   public final SimpleDateFormat dateFormat;

   public SqlDateAdapter() {
      this.dateFormat = new SimpleDateFormat("MMM d, yyyy");
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      Date result;
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         result = null;
      } else {
         String text = reader.nextString();

         Date parsed;
         try {
            synchronized (this) {
               // Keeps only the millisecond value of the parsed java.util.Date. Because the
               // pattern has no time fields, that value falls at the start of the parsed day in
               // the default time zone.
               parsed = new Date(this.dateFormat.parse(text).getTime());
            }
         } catch (ParseException e) {
            StringBuilder message = new StringBuilder("Failed parsing '");
            message.append(text);
            message.append("' as SQL Date; at path ");
            // getPreviousPath() points at the string just consumed, so the message locates the
            // value that failed.
            message.append(reader.getPreviousPath());
            throw new JsonSyntaxException(message.toString(), e);
         }

         result = parsed;
      }

      return result;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Date date = (Date) value;
      if (date == null) {
         writer.nullValue();
      } else {
         String formatted;
         synchronized (this) {
            formatted = this.dateFormat.format(date);
         }

         writer.value(formatted);
      }

   }
}
