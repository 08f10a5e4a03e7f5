/*
 * Finishes the held activity on a dialog button click, on a dialog cancel, or when run as a
 * Runnable. Both dialog callbacks delegate to run, so all three paths behave the same and ignore
 * their arguments.
 */
package app.qrscan;

import android.app.Activity;
import android.content.DialogInterface;

public final class FinishActivityListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener, Runnable {
    public final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        run();
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialog) {
        run();
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.finish();
    }
}
