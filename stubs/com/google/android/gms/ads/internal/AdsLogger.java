/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the SDK's logger. */
package com.google.android.gms.ads.internal;

import android.util.Log;

public final class AdsLogger {
    private static final String TAG = "Ads";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
