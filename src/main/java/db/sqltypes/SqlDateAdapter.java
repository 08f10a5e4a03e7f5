package db.sqltypes;

import i8.a0_2;
import i8.q_2;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Reads and writes java.sql.Date as text in the pattern "MMM d, yyyy". Month names follow the
 * default locale in effect when the adapter is built.
 */
public final class SqlDateAdapter extends a0_2 {
   public static final l8.a_2 FACTORY = new l8.a_2(3);
   public final SimpleDateFormat dateFormat;

   public SqlDateAdapter() {
      this.dateFormat = new SimpleDateFormat("MMM d, yyyy");
   }

   @Override
   public final Object b(p8.a_2 reader) {
      Date result;
      if (reader.m0() == 9) {
         reader.i0();
         result = null;
      } else {
         String text = reader.k0();

         Date parsed;
         try {
            // SimpleDateFormat is not thread-safe, so parse and format share this lock.
            synchronized (this) {
               parsed = new Date(this.dateFormat.parse(text).getTime());
            }
         } catch (ParseException e) {
            // Text that does not match the pattern fails here. The message includes the reader's
            // path so the bad field can be located.
            StringBuilder message = new StringBuilder("Failed parsing '");
            message.append(text);
            message.append("' as SQL Date; at path ");
            message.append(reader.Q(true));
            throw new q_2(message.toString(), e);
         }

         result = parsed;
      }

      return result;
   }

   @Override
   public final void c(p8.b_2 writer, Object value) {
      Date date = (Date) value;
      if (date == null) {
         writer.Q();
      } else {
         String formatted;
         synchronized (this) {
            formatted = this.dateFormat.format(date);
         }

         writer.f0(formatted);
      }

   }
}
