/* Stand-in for Firebase Crashlytics (not served), under the name the app calls: the crash
 * controller, with the app exceptions not yet logged as analytics events, the events logged, and
 * the coordinator that sends stored reports. */
package crashlytics;

import java.util.ArrayList;
import java.util.List;

public final class CrashController {

    /** Times of the app exceptions waiting to be logged. */
    public final List<Long> appExceptionMarkers = new ArrayList<>();
    /** Times of the app exceptions logged as analytics events. */
    public final List<Long> loggedAppExceptionEvents = new ArrayList<>();
    public final ReportingCoordinator reportingCoordinator;

    public CrashController(ReportingCoordinator reportingCoordinator) {
        this.reportingCoordinator = reportingCoordinator;
    }
}
