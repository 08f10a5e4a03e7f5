/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the holder of
 * the ad client factory. */
package d4;

import android.support.v4.media.b_2;

public final class o_2 {
    public static final o_2 f = new o_2();

    public final b_2 b = new b_2();
}
