/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: the settings
 * manager behind MobileAds.initialize and setRequestConfiguration. */
package d4;

import android.content.Context;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;

/** One per process. The caller starts initialization and queues its listeners under lock a. */
public final class i2_2 {
    private static i2_2 instance;

    /** Lock over b, c and e. */
    public final Object a = new Object();
    /** Initialization has started and not yet finished. */
    public boolean b;
    /** Initialization has finished. */
    public boolean c;
    /** Lock over f and h. */
    public final Object d = new Object();
    /** Listeners waiting for initialization to finish. */
    public final ArrayList<OnInitializationCompleteListener> e = new ArrayList<>();
    /** The settings service, made by b(). */
    public b1_2 f;
    /** The current request configuration. */
    public RequestConfiguration h = new RequestConfiguration(-1, -1, null, new ArrayList<>(), RequestConfiguration.PublisherPrivacyPersonalizationState.DEFAULT);

    public static synchronized i2_2 d() {
        if (instance == null) {
            instance = new i2_2();
        }
        return instance;
    }

    /** The initialization status. */
    public InitializationStatus c() {
        return new InitializationStatus();
    }

    /** Makes the settings service if there is none yet. */
    public void b(Context context) {
        if (f == null) {
            f = new b1_2();
        }
    }

    /** Initializes on the calling thread. */
    public void f(Context context) {
        f.initialize();
    }
}
