/*
 * A timeout whose expiry is tracked by a watchdog rather than by the thread doing the I/O. Pending
 * instances form one linked queue, sorted by remaining time and hanging off a static sentinel
 * head, and all of it is guarded by the AsyncTimeout.class monitor. enter() computes an absolute
 * nanoTime expiry and inserts the node, creating the sentinel and starting a WatchdogThread on
 * first use. takeNext() is the consumer side, removing nodes whose time has passed. exit() or
 * intercept() later calls cancel(), which reports a timeout when the node has already been removed
 * from the queue.
 */
package okio.timeout;

import okio.Timeout;

import worker.WatchdogThread;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class AsyncTimeout extends Timeout {
    public static final long IDLE_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60L);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS);
    /**
     * Sentinel node that never carries a timeout of its own. Its next field is the
     * soonest-expiring pending timeout, and it stays null until the first enter() with a timeout
     * or deadline.
     */
    public static AsyncTimeout head;
    public boolean inQueue;
    public AsyncTimeout next;
    /**
     * An absolute System.nanoTime() value, valid only while inQueue is true.
     */
    public long timeoutAt;

    /**
     * Must be called while holding the AsyncTimeout.class monitor, because Object.wait requires
     * it. It returns the expired node after unlinking it, null when the caller should simply call
     * again, or head itself after a full idle period with an empty queue.
     */
    public static AsyncTimeout takeNext() throws InterruptedException {
        AsyncTimeout node = head.next;
        AsyncTimeout result = null;
        long nanoTime = System.nanoTime();
        if (node == null) {
            AsyncTimeout.class.wait(IDLE_TIMEOUT_MILLIS);
            // Returns the sentinel only if the queue is still empty and at least 60 seconds really
            // passed. An early wake-up returns null instead.
            if (head.next == null && System.nanoTime() - nanoTime >= IDLE_TIMEOUT_NANOS) {
                return head;
            }
            return null;
        }
        long waitNanos = node.timeoutAt - nanoTime;
        if (waitNanos > 0) {
            // Waits until the front node is due, split into milliseconds and leftover nanoseconds;
            // for example 2,500,000 ns becomes wait(2, 500000). It returns null afterwards, since
            // another node may have been inserted in front meanwhile.
            AsyncTimeout.class.wait(waitNanos / 1000000, (int) (waitNanos % 1000000));
        } else {
            head.next = node.next;
            node.next = null;
            result = node;
        }
        return result;
    }

    public final void enter() {
        if (this.inQueue) {
            throw new IllegalStateException("Unbalanced enter/exit");
        }
        // With neither a timeout nor a deadline the node is not queued at all, and inQueue stays
        // false, so a later cancel() reports no timeout.
        long timeoutNanos = timeoutNanos();
        boolean hasDeadline = hasDeadline();
        if (timeoutNanos == 0 && !hasDeadline) {
            return;
        }
        this.inQueue = true;
        synchronized (AsyncTimeout.class) {
            if (head == null) {
                head = new AsyncTimeout();
                new WatchdogThread().start();
            }
            long now = System.nanoTime();
            if (timeoutNanos != 0 && hasDeadline) {
                // Uses whichever limit comes first. A 5 s timeout with a deadline 3 s away gives
                // timeoutAt = now + 3 s.
                this.timeoutAt = Math.min(timeoutNanos, deadlineNanoTime() - now) + now;
            } else if (timeoutNanos != 0) {
                this.timeoutAt = timeoutNanos + now;
            } else {
                if (!hasDeadline) {
                    throw new AssertionError();
                }
                this.timeoutAt = deadlineNanoTime();
            }
            long remaining = this.timeoutAt - now;
            AsyncTimeout prev = head;
            AsyncTimeout node;
            // Keep the queue sorted by time remaining
            while (true) {
                node = prev.next;
                // Compares remaining times relative to now instead of raw timeoutAt values, which
                // keeps the ordering correct even if nanoTime wraps around. Equal times go after
                // existing nodes.
                if (node == null || remaining < node.timeoutAt - now) {
                    break;
                }
                prev = node;
            }
            this.next = node;
            prev.next = this;
            // Only an insert at the front changes the earliest expiry, so only then is the waiting
            // watchdog woken to recompute how long it waits.
            if (prev == head) {
                AsyncTimeout.class.notify();
            }
        }
    }

    public final IOException intercept(IOException e) {
        if (!cancel()) {
            return e;
        }
        return newTimeoutException(e);
    }

    // Removes this from the queue; returns true if it was no longer queued, i.e. it timed out
    public final boolean cancel() {
        // A node that was never queued reports no timeout; clearing inQueue here lets enter() be
        // called again afterwards.
        if (!this.inQueue) {
            return false;
        }
        this.inQueue = false;
        synchronized (AsyncTimeout.class) {
            for (AsyncTimeout node = head; node != null; node = node.next) {
                if (node.next == this) {
                    node.next = this.next;
                    this.next = null;
                    return false;
                }
            }
            // Not finding the node in the queue means it was already unlinked, as takeNext does
            // when the time has passed, so the node counts as timed out.
            return true;
        }
    }

    public void timedOut() {
    }

    public InterruptedIOException newTimeoutException(IOException iOException) {
        InterruptedIOException interruptedIOException = new InterruptedIOException("timeout");
        if (iOException != null) {
            interruptedIOException.initCause(iOException);
        }
        return interruptedIOException;
    }

    public final void exit(boolean throwOnTimeout) throws InterruptedIOException {
        // The exception is thrown only when the node timed out and the caller asked for it;
        // exit(false) just unqueues it.
        if (cancel() && throwOnTimeout) {
            throw newTimeoutException(null);
        }
    }
}
