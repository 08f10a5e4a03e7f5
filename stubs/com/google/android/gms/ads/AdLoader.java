/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: AdLoader. */
package com.google.android.gms.ads;

import android.content.Context;

import d4.m2_2;

/** Loads native ads through the loader its builder made. */
public final class AdLoader {
    private final m2_2 loader;

    public AdLoader(Context context, m2_2 loader) {
        this.loader = loader;
    }

    /** Loads an ad. */
    public void loadAd(AdRequest request) {
        loader.a(request);
    }
}
