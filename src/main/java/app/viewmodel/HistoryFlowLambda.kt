/*
 * Watches the history table through a Room observed-query flow and passes its results to
 * HistoryViewmodel. Loading is reported on start, upstream errors go to FailureHistoryCoroutine,
 * and each emitted result goes to SuccessHistoryCollector.
 */
@file:JvmName("HistoryFlowLambda")

package app.viewmodel

import androidx.room.RoomSQLiteQuery

import callable.QueryCallable
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.HistoryViewmodel
import dao.HistoryDao
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import room.flow.ObservedQuery

suspend fun HistoryFlowLambda(viewmodel:HistoryViewmodel){
    val db:HistoryDao = viewmodel.repository.dao
    val tableNames = arrayOf("history")
    val query = "SELECT * from history ORDER BY time ASC"
    val sql = RoomSQLiteQuery.acquire(query, 0)
    val callable = QueryCallable(db, sql, 11)
    val flow = ObservedQuery.createFlow(db.database, tableNames, callable)
    // onStart runs before the query's first emission, so the loading state is set before any
    // result arrives.
    flow.
    onStart { LoadingHistoryCoroutine(viewmodel, null).invoke(this, null) }
        .catch { exception ->
            FailureHistoryCoroutine(viewmodel, null).invoke(this, exception, null)
        }
        .collect(SuccessHistoryCollector(viewmodel))
}
