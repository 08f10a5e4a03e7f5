/*
 * Adapts a Handler to Executor: execute posts the task, so it runs later on the handler's looper
 * instead of on the calling thread.
 */
package taskexecutor;

import android.os.Handler;

import java.util.concurrent.Executor;

import app.core2.DataHolder;

/** Runs each task on the main thread through the handler the holder keeps in second. */
public final class MainThreadExecutor implements Executor {

    private final DataHolder holder;

    public MainThreadExecutor(int kind, DataHolder holder) {
        this.holder = holder;
    }

    /**
     * The cast happens on every call, so a holder whose second is not a Handler fails here with
     * ClassCastException, not at construction.
     */
    @Override
    public void execute(Runnable command) {
        ((Handler) holder.second).post(command);
    }
}
