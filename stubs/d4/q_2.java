/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the holder of
 * the SDK's flag reader. */
package d4;

import com.google.android.gms.internal.ads.df;

public final class q_2 {
    public static final q_2 d = new q_2();

    /** Reads flags: c.a(flag). */
    public final df c = new df();
}
