/*
 * Watches the created table through a Room observed-query flow and passes its results to
 * CreateViewmodel. onStart reports loading first, catch sends upstream errors to the failure
 * handler, and SuccessCreateCollector receives each emitted result.
 */
@file:JvmName("CreatedItemsFlowLambda")

package app.viewmodel

import androidx.room.RoomSQLiteQuery

import callable.QueryCallable
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.CreateViewmodel
import dao.CreateDao
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import room.flow.ObservedQuery

suspend fun CreatedItemsFlowLambda(viewmodel: CreateViewmodel) {
    val db:CreateDao = viewmodel.repository.dao
    val tableNames = arrayOf("created")
    val query = "SELECT * from created order by time ASC"
    // Zero bind arguments, since the query has no placeholders.
    val sql = RoomSQLiteQuery.acquire(query, 0)
    val callable = QueryCallable(db, sql, 10)
    val flow = ObservedQuery.createFlow(db.database, tableNames, callable)
    flow
        .onStart { LoadingCreateCoroutine(viewmodel, null).invoke(this, null) }
        .catch { exception -> FailureCreateCoroutine(viewmodel, null).invoke(this, exception, null) }
        .collect(SuccessCreateCollector(viewmodel))
}
