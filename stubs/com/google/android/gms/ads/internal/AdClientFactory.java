/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the ad client
 * factory that NativeAdLoaderBuilderCall takes. The stand-in builds its loaders in place, so it
 * holds nothing. */
package com.google.android.gms.ads.internal;

public final class AdClientFactory {
}
