/* Stand-in for Firebase Crashlytics (not served), under the name the app calls: the work started
 * for a crash, with its controller and whether it was asked for on demand. */
package crashlytics;

public final class CrashTask {

    public final CrashController controller;
    public final boolean isOnDemand;

    public CrashTask(CrashController controller, boolean isOnDemand) {
        this.controller = controller;
        this.isOnDemand = isOnDemand;
    }
}
