/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: AdView. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

/**
 * A banner view. The ad unit id and the size may each be set once. The app sets no listener, so
 * the outcome of a load is posted to the main looper and kept as the view's content description.
 */
public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    /** Loads an ad. */
    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        // The outcome rests only on the id's format and goes to the content description; the SDK
        // requests an ad from its servers and tells the AdListener.
        final LoadAdError error = LoadAdError.check(adUnitId);
        final String outcome = error == null ? "Ad loaded: " + adUnitId : "Ad failed to load: " + error.getMessage();
        new Handler(Looper.getMainLooper()).post(() -> setContentDescription(outcome));
    }
}
