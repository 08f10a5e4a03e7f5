/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: InterstitialAdLoadCallback. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Both methods are abstract here, whereas the SDK gives both callbacks empty bodies.
 */
public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(InterstitialAd interstitialAd);

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
