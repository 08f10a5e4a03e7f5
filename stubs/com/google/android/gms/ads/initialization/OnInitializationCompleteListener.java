/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: OnInitializationCompleteListener. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
