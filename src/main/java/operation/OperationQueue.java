package operation;

import com.onesignal.core.internal.operations.Operation;

import kotlin.coroutines.Continuation;

public interface OperationQueue {
    void enqueue(Operation operation, boolean flag);

    /**
     * Kotlin suspend shape: resumes with a Boolean through the continuation.
     */
    Object enqueueAndWait(Operation operation, boolean flag, Continuation<? super Boolean> continuation);
}
