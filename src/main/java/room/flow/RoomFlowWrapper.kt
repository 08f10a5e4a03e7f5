/*
 * Public entry point that forwards to the internal RoomTransactionFlow, emitting query results
 * into the receiving collector.
 */
package room.flow

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.Callable

suspend fun <T> FlowCollector<T>.RoomFlowWrapper(inTransaction: Boolean, db: RoomDatabase, tableNames: Array<String>,suppliedCallable: Callable<T>){
    RoomTransactionFlow(inTransaction, db, tableNames, suppliedCallable)
}
