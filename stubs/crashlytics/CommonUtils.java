/* Stand-in for Firebase Crashlytics (not served), under the name the app calls: resource lookups. */
package crashlytics;

import android.content.Context;

public final class CommonUtils {

    private CommonUtils() {
    }

    /** The id of the app's resource with this name and type, 0 when there is none. */
    public static int getResourcesIdentifier(Context context, String name, String type) {
        // Crashlytics looks in the package of the app icon's resource instead.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
