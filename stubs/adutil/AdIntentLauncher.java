/* Stand-in for the Google Mobile Ads SDK (not served), under the name the app calls: starts the
 * activities an ad click asks for. */
package adutil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class AdIntentLauncher {

    /** openUri's result when the URI's activity was started. */
    public static final int OPENED = 5;
    /** openUri's result when there was no URI to open. */
    public static final int NO_URI = 0;

    private AdIntentLauncher() {
    }

    /**
     * Opens the URI in the activity that views it. ActivityNotFoundException is left to the caller.
     */
    public static int openUri(Context context, Uri uri) {
        if (uri == null) {
            return NO_URI;
        }
        startActivity(context, new Intent(Intent.ACTION_VIEW, uri));
        return OPENED;
    }

    /** Starts the intent, in a new task when the context is not an activity. */
    public static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Marks the intent as a custom tab, so a browser that supports them opens it in one. */
    public static void prepareIntent(Context context, Intent intent) {
        Bundle session = new Bundle();
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(session);
    }
}
