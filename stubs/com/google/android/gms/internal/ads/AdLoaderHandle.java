/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the ad
 * loader a kind-19 holder keeps beside its context and URI. */
package com.google.android.gms.internal.ads;

public class AdLoaderHandle {
}
