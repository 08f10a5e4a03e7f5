/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the mediation
 * adapter creator. The stand-in has no mediation adapters. */
package com.google.android.gms.internal.ads;

public final class AdapterCreator {
}
