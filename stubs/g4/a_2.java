/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: InterstitialAd. */
package g4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import w3.f_2;
import w3.l_2;
import w3.m_2;

/**
 * An interstitial ad. The stand-in has no full-screen page of its own, so an ad that is shown
 * closes at once: "shown" and then "dismissed" are posted to the main looper. An ad shows once.
 */
public final class a_2 {
    public final String adUnitId;
    private l_2 callback;
    private boolean shown;

    private a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad for the ad unit; the outcome is posted to the main looper. */
    public static void a(Context context, String adUnitId, f_2 request, b_2 loadCallback) {
        m_2 error = m_2.check(adUnitId);
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (error == null) {
            mainHandler.post(() -> loadCallback.onAdLoaded(new a_2(adUnitId)));
        } else {
            mainHandler.post(() -> loadCallback.onAdFailedToLoad(error));
        }
    }

    /** Sets the callback told of what happens when the ad is shown. */
    public void b(l_2 callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void c(Activity activity) {
        l_2 callback = this.callback;
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (shown) {
            if (callback != null) {
                mainHandler.post(() -> callback.onAdFailedToShowFullScreenContent(new w3.a_2(1, "The ad has already been shown.")));
            }
            return;
        }
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                mainHandler.post(() -> callback.onAdFailedToShowFullScreenContent(new w3.a_2(3, "The app is not in the foreground.")));
            }
            return;
        }
        shown = true;
        if (callback != null) {
            mainHandler.post(callback::onAdShowedFullScreenContent);
            mainHandler.post(callback::onAdDismissedFullScreenContent);
        }
    }
}
