/*
 * Gson calls create for each type it needs an adapter for; this factory answers with a new adapter
 * only when the requested raw type equals its kind's class exactly.
 */
package db.sqltypes;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Hands Gson the java.sql adapters. The kind picks the type served: 3 java.sql.Date, 4 Time,
 * 5 Timestamp (read and written through Gson's adapter for java.util.Date). Any other type gets
 * null, so Gson asks its other factories.
 */
public final class SqlTypesAdapterFactory implements TypeAdapterFactory {
   public final int kind;

   public SqlTypesAdapterFactory(int kind) {
      this.kind = kind;
   }

   @Override
   public final TypeAdapter create(Gson gson, TypeToken typeToken) {
      Class rawType = typeToken.getRawType();
      switch (this.kind) {
         case 3:
            return rawType == Date.class ? new SqlDateAdapter() : null;
         case 4:
            return rawType == Time.class ? new SqlTimeAdapter() : null;
         // Every kind other than 3 and 4 lands here: kind 5, or any other value, serves Timestamp.
         // A subclass of the target class never matches, since the test is ==.
         default:
            return rawType == Timestamp.class ? new SqlTimestampAdapter(gson.getAdapter(java.util.Date.class)) : null;
      }
   }
}
