package androidx.lifecycle;

/**
 * Hands one lifecycle event to a registry; running it again does nothing, so an event that was
 * already run ahead of its turn is not dispatched twice.
 */
public final class w0_2 implements Runnable {

    private final LifecycleRegistry registry;
    private final Lifecycle.Event event;
    private boolean wasExecuted;

    public w0_2(LifecycleRegistry registry, Lifecycle.Event event) {
        this.registry = registry;
        this.event = event;
    }

    @Override
    public void run() {
        if (!wasExecuted) {
            registry.handleLifecycleEvent(event);
            wasExecuted = true;
        }
    }
}
