/*
 * Stand-in for the OneSignal push SDK's start (the app starts it in MyApp). The real
 * OneSignal 5.1.20 is on the class path, but under Robolectric its initWithContext calls
 * api.onesignal.com at once (remote params, user creation) and keeps retrying in background
 * threads, so runs and tests may not start it. This stand-in makes no network call: it records
 * the application and the app id, and answers the notification-permission request from the
 * permission state, as it has no prompt of its own to show.
 */
package push;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import kotlin.coroutines.Continuation;

public final class PushSdk {
    private static final PushSdk INSTANCE = new PushSdk();

    private volatile Context context;
    private volatile String appId;

    private PushSdk() {
    }

    public static PushSdk getInstance() {
        return INSTANCE;
    }

    /** Starts push for the application with the app id; true once started. */
    public boolean initWithContext(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.appId = appId;
        return true;
    }

    /** The application push was started with, or null before initWithContext. */
    public Context getContext() {
        return context;
    }

    /** The app id push was started with, or null before initWithContext. */
    public String getAppId() {
        return appId;
    }

    /**
     * Asks for the notification permission and answers whether notifications may be shown. As
     * in the SDK, push must have been started first.
     */
    public Object requestPermission(boolean fallbackToSettings, Continuation<? super Boolean> continuation) {
        Context context = this.context;
        if (context == null) {
            throw new IllegalStateException("Must call 'initWithContext' before use");
        }
        // Both arguments are ignored and the answer comes back at once, never suspending, whereas
        // OneSignal's may suspend while its prompt shows and, with fallbackToSettings, open the
        // settings screen.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
