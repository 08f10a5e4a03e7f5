package db.sqltypes;

import i8.a0_2;

import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends a0_2 {
   public static final l8.a_2 FACTORY = new l8.a_2(5);
   public final a0_2 delegate;

   public SqlTimestampAdapter(a0_2 delegate) {
      this.delegate = delegate;
   }

   @Override
   public final Object b(p8.a_2 reader) {
      // Decoding and null handling are left to the delegate. A null from it stays null.
      Date date = (Date) this.delegate.b(reader);
      Timestamp timestamp;
      if (date != null) {
         timestamp = new Timestamp(date.getTime());
      } else {
         timestamp = null;
      }

      return timestamp;
   }

   @Override
   public final void c(p8.b_2 writer, Object value) {
      Timestamp timestamp = (Timestamp) value;
      // Timestamp extends java.util.Date, so it goes to the delegate unchanged.
      this.delegate.c(writer, timestamp);
   }
}
