package operation

import com.onesignal.core.internal.operations.Operation

object OperationQueueDefaults {
    // Supplies the default false for the flush argument
    fun OperationQueue.enqueue(operation: Operation, flush: Boolean = false) {
        enqueue(operation, flush)
    }

    /**
     * The default for flush is false, and the Boolean result of the underlying call is passed
     * back.
     */
    suspend fun OperationQueue.enqueueAndWait(operation: Operation, flush: Boolean = false): Boolean {
        return enqueueAndWait(operation, flush)
    }
}
