/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the native ad
 * loader builder. Its calls can throw RemoteException, as the SDK's do. */
package d4;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.ui;

public final class e0_2 extends n2_2 {
    e0_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener told of a loaded native ad. */
    public void b1(ui listener) throws RemoteException {
        this.listener = listener;
    }

    /** Builds the loader. */
    public m2_2 c() throws RemoteException {
        return new m2_2(this);
    }
}
