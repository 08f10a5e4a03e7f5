/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: initialization
 * run on a background executor (kind 0: thread pool, kind 1: serial); both kinds initialize alike. */
package d4;

import android.content.Context;

public final class g2_2 implements Runnable {
    private final i2_2 manager;
    private final Context context;

    public g2_2(i2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.f(context);
    }
}
