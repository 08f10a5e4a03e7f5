/*
 * Carries the locals a suspended Repository.runState call needs between resumptions. On resume it
 * stores the result, flags the state and hands itself back to runState.
 */
package app.repository;

import kotlin.coroutines.Continuation;

import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class DependencyContinuation extends ContinuationImpl {
    public Iterator iterator;
    public State state;
    public Mutex mutex;
    public Map cache;
    public Object previousValue;
    public Object result;
    public int stateFlags;
    public Map entries;

    public final Repository owner;

    public DependencyContinuation(Repository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumption and leaves the lower 31 bits intact.
        this.stateFlags |= Integer.MIN_VALUE;
        return owner.runState(this);
    }
}
