package app.viewmodel;


import androidx.room.RoomDatabase;

import com.jalmerio.qrcodepasswordshow.data.local.model.History;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.HistoryViewmodel;

import dao.HistoryDao;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import repository.HistoryRepository;

/**
 * Coroutine body that writes one History row through the view model's repository. It completes
 * with the new row id as a Long.
 */
public final class InsertHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final History history;

    public final HistoryViewmodel viewModel;

    public InsertHistoryCoroutine(HistoryViewmodel historyViewmodel, History history, Continuation continuation) {
        // Arity 2 counts the scope and the continuation.
        super(2, continuation);
        this.history = history;
        this.viewModel = historyViewmodel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InsertHistoryCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance sharing the same view model and row. The incoming value
        // is not read.
        return new InsertHistoryCoroutine(this.viewModel, this.history, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HistoryRepository repository = this.viewModel.repository;
        History history = this.history;
        repository.getClass();
        Intrinsics.checkNotNullParameter(history, "history");
        HistoryDao dao = repository.dao;
        // Inserts inside a database transaction and returns the new row id.
        RoomDatabase database = dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            room.EntityInsertStatement insertAdapter = dao.insertAdapter;
            androidx.sqlite.db.SupportSQLiteStatement statement = insertAdapter.acquireStatement();
            try {
                insertAdapter.bindStatement(statement, history);
                long rowId = statement.executeInsert();
                insertAdapter.releaseStatement(statement);
                // Reached only when the insert returns without throwing; the catch path skips it.
                database.setTransactionSuccessful();
                return new Long(rowId);
            } catch (Throwable throwable) {
                // The statement goes back to the adapter on failure too, then the same error is
                // rethrown.
                insertAdapter.releaseStatement(statement);
                throw throwable;
            }
        } finally {
            // Runs on success and on failure, after the statement has been handed back.
            database.endTransaction();
        }
    }
}
