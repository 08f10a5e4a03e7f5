/*
 * Walks its map of names to dependencies one entry at a time. For each it locks the dependency's
 * mutex, copies the registered subscriber into a LinkedHashMap and unlocks. The walk's position
 * lives in a DependencyContinuation, so runState can return on a suspended lock and pick up where
 * it stopped when called again.
 */
package app.repository;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Keeps one Dependency per subscriber name and collects the registered subscribers, reading each
 * one under its dependency's mutex.
 */
public final class Repository {
    /**
     * The iteration order of this map is the order of the result, because the cache is a
     * LinkedHashMap.
     */
    public final Map<State, Dependency> dependencies;

    public Repository(Map<State, Dependency> dependencies) {
        this.dependencies = dependencies;
    }

    /**
     * Suspend-style body of the lookup, called with a new continuation and again by it after each
     * suspended lock. Returns the map from name to subscriber, or the suspension marker.
     */
    public final Object runState(DependencyContinuation continuation) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The sign bit marks a call from the continuation's resume. For example, 0x80000001 reads
        // as resumed, and masking then leaves 1, so the held-lock branch runs.
        boolean resumed = (continuation.stateFlags & Integer.MIN_VALUE) != 0;
        continuation.stateFlags &= Integer.MAX_VALUE;
        if (resumed) {
            // A lock that failed while suspended is rethrown here, before any state is used.
            ResultKt.throwOnFailure(continuation.result);
        } else {
            // A fresh call starts a new cache and iterator, so results from an earlier walk are
            // not reused.
            continuation.entries = this.dependencies;
            continuation.cache = new LinkedHashMap();
            continuation.iterator = this.dependencies.entrySet().iterator();
        }
        while (true) {
            // State 1: the mutex of continuation.state is held.
            if (continuation.stateFlags == 1) {
                continuation.stateFlags = 0;
                try {
                    // The held-lock branch runs both when the lock returned at once (the loop
                    // comes straight back) and after a resume.
                    Dependency dependency = (Dependency) continuation.entries.get(continuation.state);
                    if (dependency.subscriber == null) {
                        throw new IllegalStateException("Subscriber " + continuation.state + " has not been registered.");
                    }
                    continuation.previousValue = continuation.cache.put(continuation.state, dependency.subscriber);
                } finally {
                    // Unlocking in finally releases the mutex even when the
                    // unregistered-subscriber exception is thrown.
                    continuation.mutex.unlock(null);
                }
            }
            if (!continuation.iterator.hasNext()) {
                // An empty dependency map returns an empty cache with no locking.
                return continuation.cache;
            }
            Map.Entry entry = (Map.Entry) continuation.iterator.next();
            continuation.state = (State) entry.getKey();
            continuation.mutex = ((Dependency) entry.getValue()).mutex;
            // State 1 is set before locking, so both a direct return and a later resume land in
            // the branch that reads the subscriber.
            continuation.stateFlags = 1;
            if (continuation.mutex.lock(null, continuation) == suspended) {
                // Returning the marker leaves the mutex request pending; the continuation calls
                // runState again once the lock is granted.
                return suspended;
            }
        }
    }
}
