/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the wrapper
 * that hands a loaded native ad to the app's listener (kind 1, the only kind the app makes). */
package com.google.android.gms.internal.ads;

import k4.b_2;
import k4.c_2;

public final class ui {
    private final b_2 listener;

    public ui(int kind, b_2 listener) {
        this.listener = listener;
    }

    /** Hands over a loaded native ad. */
    public void a(c_2 nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
