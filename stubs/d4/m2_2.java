/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the native ad
 * loader. A load fills for a well-formed ad unit id and tells the listener on the main looper; a
 * failure is only logged, since no failure listener can be set here. */
package d4;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.ui;

import f4.h0_2;

public final class m2_2 {
    private final n2_2 request;

    public m2_2(n2_2 request) {
        this.request = request;
    }

    /** Loads an ad. */
    public void a(AdRequest adRequest) {
        ui listener = request.listener;
        String adUnitId = request.adUnitId;
        if (listener == null) {
            h0_2.e("No native ad listener, so no ad is loaded.");
            return;
        }
        LoadAdError error = LoadAdError.check(adUnitId);
        if (error != null) {
            h0_2.h("Failed to load native ad: " + error.getMessage(), null);
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.a(new NativeAd("Ad " + adUnitId)));
    }
}
