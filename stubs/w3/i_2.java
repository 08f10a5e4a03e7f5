/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: AdView. */
package w3;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * A banner view. The ad unit id and the size may each be set once. The app sets no listener, so
 * the outcome of a load is posted to the main looper and kept as the view's content description.
 */
public final class i_2 extends FrameLayout {
    private String adUnitId;
    private g_2 adSize;

    public i_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        if (this.adUnitId != null) {
            throw new IllegalStateException("The ad unit ID can only be set once on AdView.");
        }
        this.adUnitId = adUnitId;
    }

    public void setAdSize(g_2 adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    /** Loads an ad. */
    public void a(f_2 request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        final m_2 error = m_2.check(adUnitId);
        final String outcome = error == null ? "Ad loaded: " + adUnitId : "Ad failed to load: " + error.getMessage();
        new Handler(Looper.getMainLooper()).post(() -> setContentDescription(outcome));
    }
}
