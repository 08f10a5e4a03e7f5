/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the SDK's
 * client utilities. The app only reads the instance; the adaptive size arithmetic is its own. */
package com.google.android.gms.internal.ads;

public final class yv0 {
}
