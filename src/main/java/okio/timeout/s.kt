package okio.timeout

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import room.flow.RoomFlowWrapper
import java.util.concurrent.Callable

/**
 * Observed queries (Room's CoroutinesRoom.createFlow): d(db, tableNames, callable) is a flow that
 * runs callable on the database's query executor when collected and again after each change to
 * one of tableNames, emitting each result.
 */
object s {
    @JvmStatic
    fun <R> d(db: RoomDatabase, tableNames: Array<String>, callable: Callable<R>): Flow<R> = flow {
        RoomFlowWrapper(false, db, tableNames, callable)
    }
}
