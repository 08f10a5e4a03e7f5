package b9;

import com.onesignal.IOneSignal;
import com.onesignal.OneSignal;

/**
 * Entry to the push SDK. a() is the SDK's own instance, the one OneSignal's static calls use.
 */
public final class b_2 {
    public static IOneSignal a() {
        return (IOneSignal) OneSignal.INSTANCE.getServices();
    }
}
