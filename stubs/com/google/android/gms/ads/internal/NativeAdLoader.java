/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the native ad
 * loader. A load fills for a well-formed ad unit id and tells the listener on the main looper; a
 * failure is only logged, since no failure listener can be set here. */
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdListenerWrapper;


public final class NativeAdLoader {
    private final NativeAdRequest request;

    public NativeAdLoader(NativeAdRequest request) {
        this.request = request;
    }

    /** Loads an ad. */
    public void loadAd(AdRequest adRequest) {
        NativeAdListenerWrapper listener = request.listener;
        String adUnitId = request.adUnitId;
        if (listener == null) {
            AdsLogger.debug("No native ad listener, so no ad is loaded.");
            return;
        }
        LoadAdError error = LoadAdError.check(adUnitId);
        if (error != null) {
            AdsLogger.warn("Failed to load native ad: " + error.getMessage(), null);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onNativeAdLoaded(new NativeAd("Ad " + adUnitId)));
    }
}
