/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: InterstitialAdLoadCallback. */
package g4;

import w3.m_2;

public abstract class b_2 {
    public abstract void onAdLoaded(a_2 interstitialAd);

    public abstract void onAdFailedToLoad(m_2 loadAdError);
}
