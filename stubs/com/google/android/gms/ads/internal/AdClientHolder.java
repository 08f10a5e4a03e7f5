/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the holder of
 * the ad client factory. */
package com.google.android.gms.ads.internal;

public final class AdClientHolder {
    public static final AdClientHolder INSTANCE = new AdClientHolder();

    public final AdClientFactory clientFactory = new AdClientFactory();
}
