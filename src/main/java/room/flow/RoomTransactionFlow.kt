/*
 * Emits the callable's result into this collector once at start, then again for each later signal
 * on the channel handed to QueryObserver. A loop launched on Room's query or transaction executor
 * runs the query. It passes results back through a rendezvous channel, which emitAll forwards
 * downstream.
 */
package room.flow

import androidx.room.RoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext

internal suspend fun <T> FlowCollector<T>.RoomTransactionFlow(inTransaction: Boolean, db: RoomDatabase, tableNames: Array<String>, suppliedCallable: Callable<T>) {
    val signal = Channel<Unit>(Channel.CONFLATED)
    val observer = QueryObserver(signal, tableNames)
    // The preloaded signal makes the first query run at once, before any table change. Conflation
    // merges pending signals into a single rerun.
    signal.trySend(Unit)
    // Context element lookup; the result is not used here
    coroutineContext[TransactionElement.Key]
    val dispatcher = if (inTransaction) {
        // Cached in backingFieldMap, so later flows reuse one dispatcher per executor.
        db.backingFieldMap.getOrPut("TransactionDispatcher") { db.transactionExecutor.asCoroutineDispatcher() }
    } else {
        db.backingFieldMap.getOrPut("QueryDispatcher") { db.queryExecutor.asCoroutineDispatcher() }
    } as CoroutineDispatcher
    coroutineScope {
        val results = Channel<T>()
        launch(dispatcher) { RoomCollectLoop(db, observer, signal, suppliedCallable, results) }
        emitAll(results)
    }
}
