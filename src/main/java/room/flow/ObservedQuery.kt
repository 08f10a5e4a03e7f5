/*
 * createFlow uses the flow builder, so it returns a cold flow: nothing in its block runs until
 * collection, and each collector runs the block anew.
 */
package room.flow

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.concurrent.Callable

/**
 * Observed queries (Room's CoroutinesRoom.createFlow): createFlow(db, tableNames, callable) is a
 * flow that runs callable on the database's query executor when collected and again after each
 * change to one of tableNames, emitting each result.
 */
object ObservedQuery {
    @JvmStatic
    fun <R> createFlow(db: RoomDatabase, tableNames: Array<String>, callable: Callable<R>): Flow<R> = flow {
        RoomFlowWrapper(false, db, tableNames, callable)
    }
}
