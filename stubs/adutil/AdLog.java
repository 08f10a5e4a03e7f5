/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the SDK's
 * logger, writing through the same "Ads" log as f4.h0_2. */
package adutil;

import f4.h0_2;

public final class AdLog {

    private AdLog() {
    }

    public static void debug(String message) {
        h0_2.e(message);
    }

    public static void warn(String message) {
        h0_2.h(message, null);
    }

    public static void logException(String message, Throwable throwable) {
        h0_2.k(message, throwable);
    }
}
