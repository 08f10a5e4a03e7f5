/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the SDK's
 * logger, writing through the same "Ads" log as AdsLogger. */
package adutil;

import com.google.android.gms.ads.internal.AdsLogger;

public final class AdLog {

    private AdLog() {
    }

    public static void debug(String message) {
        AdsLogger.debug(message);
    }

    public static void warn(String message) {
        AdsLogger.warn(message, null);
    }

    public static void logException(String message, Throwable throwable) {
        AdsLogger.error(message, throwable);
    }
}
