/*
 * Holds a single-thread scheduled executor that runs a FinishActivityListener for the activity
 * once the countdown ends. Each call to onActivity cancels the pending task and schedules a new
 * one, so only one countdown is ever pending.
 */
package app.qrscan;

import android.app.Activity;

import app.qrscan.DaemonThreadFactory;
import app.qrscan.FinishActivityListener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Inactivity timer: finishes the activity once five minutes pass without onActivity. It starts
 * counting when made; the owner cancels future and shuts executor down when it is destroyed.
 */
public final class InactivityTimer {
    /**
     * 5 * 60 gives 300 seconds.
     */
    private static final long INACTIVITY_DELAY_SECONDS = 5 * 60;

    public final Activity activity;
    public final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory());
    public ScheduledFuture<?> future;

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        // Calling onActivity from the constructor starts the first countdown at once.
        onActivity();
    }

    /** Starts the five minutes again. */
    public void onActivity() {
        if (future != null) {
            // Passing true interrupts the task if it has already started on the executor thread.
            future.cancel(true);
            future = null;
        }
        // For example, a call at minute 4 pushes the finish from minute 5 to minute 9.
        future = executor.schedule(new FinishActivityListener(activity), INACTIVITY_DELAY_SECONDS, TimeUnit.SECONDS);
    }
}
