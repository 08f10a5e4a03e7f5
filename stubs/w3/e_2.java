/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: AdLoader. */
package w3;

import android.content.Context;

import d4.m2_2;

/** Loads native ads through the loader its builder made. */
public final class e_2 {
    private final m2_2 loader;

    public e_2(Context context, m2_2 loader) {
        this.loader = loader;
    }

    /** Loads an ad. */
    public void a(f_2 request) {
        loader.a(request);
    }
}
