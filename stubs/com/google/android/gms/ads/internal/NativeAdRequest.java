/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: what a native
 * ad load asks for, the ad unit id and the listener. Made empty, for the fallback loader, it asks
 * for nothing. */
package com.google.android.gms.ads.internal;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

public class NativeAdRequest {
    String adUnitId;
    NativeAdListenerWrapper listener;
}
