/*
 * AsyncTimeout.class is the lock that guards the shared head and queue, so takeNext and the head
 * check run under it. timedOut runs after the lock is released, so a slow callback such as closing
 * a socket does not hold the lock.
 */
package worker;

import okio.timeout.AsyncTimeout;

/**
 * Daemon thread that fires timeouts: it takes each expired AsyncTimeout off the queue and calls its
 * timedOut(). Once the queue has stayed empty for the idle period it clears the head and ends, so
 * the next enter starts a new watchdog.
 */
public final class WatchdogThread extends Thread {
    public WatchdogThread() {
        super("Okio Watchdog");
        // Daemon, so a watchdog still waiting never keeps the JVM alive on its own; this must be
        // set before the thread starts.
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            // An InterruptedException is swallowed and the loop carries on, so interrupting the
            // thread does not stop it.
            try {
                AsyncTimeout timedOut;
                synchronized (AsyncTimeout.class) {
                    timedOut = AsyncTimeout.takeNext();
                    // takeNext hands back head itself as the signal to stop, and head is cleared
                    // under the same lock so no other thread sees a stale watchdog.
                    if (timedOut == AsyncTimeout.head) {
                        AsyncTimeout.head = null;
                        return;
                    }
                }
                // A null result fires nothing, and the loop asks again.
                if (timedOut != null) {
                    timedOut.timedOut();
                }
            } catch (InterruptedException ignored) {
            }
        }
    }
}
