/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the call that
 * makes a native ad loader builder for an ad unit (AdLoader.Builder). */
package d4;

import android.content.Context;
import android.support.v4.media.b_2;

import com.google.android.gms.internal.ads.vl;

public final class j_2 {
    private final String adUnitId;

    public j_2(b_2 client, Context context, String adUnitId, vl adapterCreator) {
        this.adUnitId = adUnitId;
    }

    /** Makes the builder (an e0_2). */
    public Object d(Context context, boolean remote) {
        return new e0_2(adUnitId);
    }
}
