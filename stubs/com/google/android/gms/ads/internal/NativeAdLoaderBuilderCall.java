/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the call that
 * makes a native ad loader builder for an ad unit (AdLoader.Builder). */
package com.google.android.gms.ads.internal;

import android.content.Context;

import com.google.android.gms.ads.internal.NativeAdLoaderBuilder;
import com.google.android.gms.internal.ads.AdapterCreator;

public final class NativeAdLoaderBuilderCall {
    private final String adUnitId;

    public NativeAdLoaderBuilderCall(AdClientFactory client, Context context, String adUnitId, AdapterCreator adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Makes the builder (an NativeAdLoaderBuilder). */
    public Object create(Context context, boolean remote) {
        return new NativeAdLoaderBuilder(adUnitId);
    }
}
