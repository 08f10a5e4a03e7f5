/* Stand-in for Firebase Crashlytics (not served), under the name the app calls: the controller's
 * tasks. */
package crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ControllerTasks {

    private ControllerTasks() {
    }

    /** Logs each waiting app exception as an analytics event; the task is complete when they are. */
    public static Task<Void> logAppExceptionEvents(CrashController controller) {
        synchronized (controller) {
            controller.loggedAppExceptionEvents.addAll(controller.appExceptionMarkers);
            controller.appExceptionMarkers.clear();
        }
        return Tasks.forResult(null);
    }
}
