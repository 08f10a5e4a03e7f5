/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: InterstitialAd. */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * An interstitial ad. The stand-in has no full-screen page of its own, so an ad that is shown
 * closes at once: "shown" and then "dismissed" are posted to the main looper. An ad shows once.
 */
public final class InterstitialAd {
    public final String adUnitId;
    private FullScreenContentCallback callback;
    private boolean shown;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the ad unit; the outcome is posted to the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        // The outcome rests only on the id's format; the SDK requests the ad from its servers.
        LoadAdError error = LoadAdError.check(adUnitId);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (error == null) {
            mainHandler.post(() -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)));
        } else {
            mainHandler.post(() -> loadCallback.onAdFailedToLoad(error));
        }
    }

    /** Sets the callback told of what happens when the ad is shown. */
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void show(Activity activity) {
        FullScreenContentCallback callback = this.callback;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (shown) {
            if (callback != null) {
                mainHandler.post(() -> callback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(1, "The ad has already been shown.")));
            }
            return;
        }
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                mainHandler.post(() -> callback.onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(3, "The app is not in the foreground.")));
            }
            return;
        }
        // Shown and dismissed are posted together; the SDK opens a full-screen ad and reports
        // dismissal when the user closes it.
        shown = true;
        if (callback != null) {
            mainHandler.post(callback::onAdShowedFullScreenContent);
            mainHandler.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
