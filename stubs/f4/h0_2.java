/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the SDK's logger. */
package f4;

import android.util.Log;

public final class h0_2 {
    private static final String TAG = "Ads";

    public static void e(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void k(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
