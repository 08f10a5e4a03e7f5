/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the holder of
 * the SDK's client utilities (yv0). */
package com.google.android.gms.internal.ads;

public final class ns {
    public static final yv0 b = new yv0();
}
