package db.sqltypes;

import i8.a0_2;
import i8.q_2;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Times use a 12-hour clock with an AM/PM marker. "hh" runs 01 to 12, and only the marker tells
 * morning from afternoon.
 */
public final class SqlTimeAdapter extends a0_2 {
   public static final l8.a_2 FACTORY = new l8.a_2(4);
   public final SimpleDateFormat timeFormat;

   public SqlTimeAdapter() {
      this.timeFormat = new SimpleDateFormat("hh:mm:ss a");
   }

   @Override
   public final Object b(p8.a_2 reader) {
      Time result;
      if (reader.m0() == 9) {
         reader.i0();
         result = null;
      } else {
         String text = reader.k0();

         Time parsed;
         try {
            // SimpleDateFormat is not thread-safe, so parse and format share one lock on this
            // adapter.
            synchronized (this) {
               parsed = new Time(this.timeFormat.parse(text).getTime());
            }
         } catch (ParseException e) {
            // An unparseable value is reported with its text and the reader's path rather than
            // returning null.
            StringBuilder message = new StringBuilder("Failed parsing '");
            message.append(text);
            message.append("' as SQL Time; at path ");
            message.append(reader.Q(true));
            throw new q_2(message.toString(), e);
         }

         result = parsed;
      }

      return result;
   }

   @Override
   public final void c(p8.b_2 writer, Object value) {
      Time time = (Time) value;
      if (time == null) {
         writer.Q();
      } else {
         String formatted;
         synchronized (this) {
            formatted = this.timeFormat.format(time);
         }

         writer.f0(formatted);
      }

   }
}
