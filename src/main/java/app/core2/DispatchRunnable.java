/*
 * Wraps a lifecycle event in a Runnable that delivers it to its registry at most once, which lets
 * the same runnable be both posted and run directly.
 */
package app.core2;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

/**
 * Hands one lifecycle event to a registry; running it again does nothing, so an event that was
 * already run ahead of its turn is not dispatched twice.
 */
public final class DispatchRunnable implements Runnable {

    private final LifecycleRegistry registry;
    private final Lifecycle.Event event;
    /**
     * Starts false and becomes true only after a dispatch completes.
     */
    private boolean wasExecuted;

    public DispatchRunnable(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event);
            // The flag is set after the call, so if handleLifecycleEvent throws, a later run tries
            // again.
            wasExecuted = true;
        }
    }
}
