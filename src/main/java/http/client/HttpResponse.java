/*
 * Immutable result of an HTTP call, holding the status code, the response text and any throwable.
 * The second constructor fills defaults from a bit mask before delegating to the first.
 */
package http.client;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HttpResponse {
   private final String payload;
   private final int statusCode;
   private final Throwable throwable;

   public HttpResponse(int statusCode, String payload, Throwable throwable) {
      this.statusCode = statusCode;
      this.payload = payload;
      this.throwable = throwable;
   }

   // Bit 4 of the mask means the throwable was left at its default, null.
   public HttpResponse(int statusCode, String payload, Throwable throwable, int defaultsMask, DefaultConstructorMarker marker) {
      this(statusCode, payload, (defaultsMask & 4) != 0 ? null : throwable);
   }

   public final String getPayload() {
      return this.payload;
   }

   public final int getStatusCode() {
      return this.statusCode;
   }

   public final Throwable getThrowable() {
      return this.throwable;
   }

   /**
    * Success means exactly 200, 201, 202 or 304. For example, 204 yields false, as does any 3xx
    * code other than 304, or a response built with code 0.
    */
   public final boolean isSuccess() {
      int code = this.statusCode;
      boolean success;
      if (code != 200 && code != 202 && code != 304 && code != 201) {
         success = false;
      } else {
         success = true;
      }

      return success;
   }
}
