/* Stand-in for Firebase Crashlytics (not served), under the name the app calls: sends the stored
 * crash reports. The stand-in has no transport: a sent report moves from pendingReports to
 * sentReports. */
package crashlytics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public final class ReportingCoordinator {

    /** Session ids of the stored reports. */
    public final List<String> pendingReports = new ArrayList<>();
    /** Session ids of the reports sent. */
    public final List<String> sentReports = new ArrayList<>();

    /**
     * Sends the stored reports of the session, or all of them when sessionId is null, on the
     * executor; the task completes when they are sent.
     */
    public Task<Void> sendReports(String sessionId, Executor executor) {
        return Tasks.call(executor, () -> {
            synchronized (this) {
                Iterator<String> reports = pendingReports.iterator();
                while (reports.hasNext()) {
                    String report = reports.next();
                    if (sessionId == null || sessionId.equals(report)) {
                        sentReports.add(report);
                        reports.remove();
                    }
                }
            }
            return null;
        });
    }
}
