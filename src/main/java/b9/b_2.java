package b9;

import push.PushSdk;

/**
 * Entry to the push SDK. a() is the SDK's own instance. The real OneSignal SDK cannot start here
 * (it calls its servers at once), so this hands on to the stand-in in stubs/push.
 */
public final class b_2 {
    public static PushSdk a() {
        return PushSdk.getInstance();
    }
}
