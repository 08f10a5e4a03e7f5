/*
 * Pairs a mutex with an optional subscriber, comparing, hashing and printing by both fields.
 */
package app.repository;

import kotlin.jvm.internal.Intrinsics;

import subscribers.SessionSubscriber;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexImpl;

public final class Dependency {
    public final Mutex mutex;
    /**
     * Starts null and may be reassigned; doing so changes equals and hashCode, so an instance must
     * not change while it is a hash key.
     */
    public SessionSubscriber subscriber;

    public Dependency(MutexImpl mutex) {
        this.mutex = mutex;
        this.subscriber = null;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Dependency)) return false;
        Dependency that = (Dependency) other;
        Mutex thatMutex = that.mutex;
        if (!Intrinsics.areEqual(mutex, thatMutex)) return false;
        SessionSubscriber thatSubscriber = that.subscriber;
        if (!Intrinsics.areEqual(subscriber, thatSubscriber)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // With mutex hash h and no subscriber the result is 31h; a subscriber adds its own hash.
        int result = mutex.hashCode() * 31;
        SessionSubscriber subscriber = this.subscriber;
        return result + (subscriber == null ? 0 : subscriber.hashCode());
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")";
    }
}
