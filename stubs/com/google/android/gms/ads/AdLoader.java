/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: AdLoader. */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.NativeAdLoader;

/** Loads native ads through the loader its builder made. */
public final class AdLoader {
    private final NativeAdLoader loader;

    public AdLoader(Context context, NativeAdLoader loader) {
        this.loader = loader;
    }

    /** Loads an ad. */
    public void loadAd(AdRequest request) {
        loader.loadAd(request);
    }
}
