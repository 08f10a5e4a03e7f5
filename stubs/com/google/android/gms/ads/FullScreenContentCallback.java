/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: FullScreenContentCallback. */
package com.google.android.gms.ads;

/** Events of a full-screen ad being shown; each is posted to the main looper. */
public abstract class FullScreenContentCallback {
    /**
     * Lacks the SDK's onAdImpression and onAdClicked callbacks.
     */
    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
