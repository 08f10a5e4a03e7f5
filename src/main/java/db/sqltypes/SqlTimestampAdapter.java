/*
 * Serializes java.sql.Timestamp by reusing a java.util.Date adapter. Reading converts the
 * delegate's Date into a Timestamp with the same millisecond value. Writing hands the Timestamp
 * straight to the delegate, which accepts it because Timestamp extends Date.
 */
package db.sqltypes;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter {
   public static final db.sqltypes.SqlTypesAdapterFactory FACTORY = new db.sqltypes.SqlTypesAdapterFactory(5);
   public final TypeAdapter delegate;

   public SqlTimestampAdapter(TypeAdapter delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object read(JsonReader reader) throws IOException {
      Date date = (Date) this.delegate.read(reader);
      Timestamp timestamp;
      // A null from the delegate stays null rather than becoming a Timestamp.
      if (date != null) {
         timestamp = new Timestamp(date.getTime());
      } else {
         timestamp = null;
      }

      return timestamp;
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Timestamp timestamp = (Timestamp) value;
      this.delegate.write(writer, timestamp);
   }
}
