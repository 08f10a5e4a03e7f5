package operation

import operation.f_2
import operation.g_2

object OperationQueueDefaults {
    // Supplies the default false for the flush argument
    fun f_2.enqueue(operation: g_2, flush: Boolean = false) {
        enqueue(operation, flush)
    }

    /**
     * The default for flush is false, and the Boolean result of the underlying call is passed
     * back.
     */
    suspend fun f_2.enqueueAndWait(operation: g_2, flush: Boolean = false): Boolean {
        return enqueueAndWait(operation, flush)
    }
}
