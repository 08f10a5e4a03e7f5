/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the wrapper
 * that hands a loaded native ad to the app's listener (kind 1, the only kind the app makes). */
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdListenerWrapper {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public NativeAdListenerWrapper(int kind, NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    /** Hands over a loaded native ad. */
    public void onNativeAdLoaded(NativeAd nativeAd) {
        listener.onNativeAdLoaded(nativeAd);
    }
}
