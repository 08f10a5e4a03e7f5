/*
 * Gson adapter that writes java.sql.Time as a 12-hour clock string with an AM/PM marker and reads
 * such strings back. It shares one SimpleDateFormat, guarded by the adapter's own lock. Null reads
 * and writes pass through as JSON null, and unparseable text raises JsonSyntaxException with the
 * JSON path.
 */
package db.sqltypes;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class SqlTimeAdapter extends TypeAdapter {
   public static final db.sqltypes.SqlTypesAdapterFactory FACTORY = new db.sqltypes.SqlTypesAdapterFactory(4);
   /**
    * hh is the 1 to 12 hour field and a is the marker, so 15:05:09 is written as 03:05:09 followed
    * by the PM text of the default locale. Only the time of day survives a round trip.
    */
   public final SimpleDateFormat timeFormat;

   public SqlTimeAdapter() {
      this.timeFormat = new SimpleDateFormat("hh:mm:ss a");
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      Time result;
      if (reader.peek() == JsonToken.NULL) {
         reader.nextNull();
         result = null;
      } else {
         String text = reader.nextString();

         Time parsed;
         try {
            synchronized (this) {
               // A string such as 12:30:00 AM parses to half past midnight. The date fields stay
               // at the format's defaults, the epoch day in the default time zone.
               parsed = new Time(this.timeFormat.parse(text).getTime());
            }
         } catch (ParseException e) {
            StringBuilder message = new StringBuilder("Failed parsing '");
            message.append(text);
            message.append("' as SQL Time; at path ");
            message.append(reader.getPreviousPath());
            throw new JsonSyntaxException(message.toString(), e);
         }

         result = parsed;
      }

      return result;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Time time = (Time) value;
      if (time == null) {
         writer.nullValue();
      } else {
         String formatted;
         synchronized (this) {
            formatted = this.timeFormat.format(time);
         }

         writer.value(formatted);
      }

   }
}
