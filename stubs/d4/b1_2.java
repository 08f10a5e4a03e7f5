/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the settings
 * service of the ads SDK. Its calls can throw RemoteException, as the SDK's do. */
package d4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.vl;

public final class b1_2 {
    private h2_2 initCallback;

    /** Registers the callback told when initialization finishes. */
    public void x1(h2_2 callback) throws RemoteException {
        initCallback = callback;
    }

    /** Sets the mediation adapter creator; the stand-in has no adapters to create. */
    public void z0(vl adapterCreator) throws RemoteException {
    }

    /** Sets the request configuration; the stand-in's loads do not depend on it. */
    public void p1(t2_2 configuration) throws RemoteException {
    }

    /** Initializes. There is nothing to start, so completion is posted to the main looper at once. */
    void initialize() {
        h2_2 callback = initCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::onInitialized);
        }
    }
}
