/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the
 * initialization-done callback of the settings manager. */
package d4;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

public final class h2_2 {
    private final i2_2 manager;

    public h2_2(i2_2 manager) {
        this.manager = manager;
    }

    /** Marks initialization finished and tells, then forgets, the queued listeners. */
    void onInitialized() {
        ArrayList<OnInitializationCompleteListener> listeners;
        synchronized (manager.a) {
            manager.b = false;
            manager.c = true;
            listeners = new ArrayList<>(manager.e);
            manager.e.clear();
        }
        InitializationStatus status = manager.c();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
