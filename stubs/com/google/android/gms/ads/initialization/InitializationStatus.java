/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: InitializationStatus. */
package com.google.android.gms.ads.initialization;

/** The status handed to init listeners; the stand-in has no mediation adapters to report on. */
public final class InitializationStatus {
}
