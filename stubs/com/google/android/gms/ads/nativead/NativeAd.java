/* Stand-in for the Google Mobile Ads SDK (not served), under the names the app calls: NativeAd and NativeAd.OnNativeAdLoadedListener. */
package com.google.android.gms.ads.nativead;

/** A loaded native ad; the stand-in's ad has a headline only. */
public final class NativeAd {
    private final String headline;

    public NativeAd(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
