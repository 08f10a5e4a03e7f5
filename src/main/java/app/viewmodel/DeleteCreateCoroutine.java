package app.viewmodel;

import androidx.room.RoomDatabase;

import com.jalmerio.qrcodepasswordshow.data.local.model.Create;
import com.jalmerio.qrcodepasswordshow.ui.viewmodel.CreateViewmodel;

import dao.CreateDao;
import dao.DeleteAdapter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import repository.CreateRepository;

/**
 * Coroutine body that removes one Create row through the view model's repository. It completes
 * with Unit rather than a count.
 */
public final class DeleteCreateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Create create;

    public final CreateViewmodel viewModel;

    public DeleteCreateCoroutine(CreateViewmodel createViewmodel, Create create, Continuation continuation) {
        // Arity 2 counts the scope and the continuation.
        super(2, continuation);
        this.create = create;
        this.viewModel = createViewmodel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteCreateCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each start gets a fresh instance sharing the same view model and row. The incoming value
        // is not read.
        return new DeleteCreateCoroutine(this.viewModel, this.create, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CreateRepository repository = this.viewModel.repository;
        Create create = this.create;
        repository.getClass();
        Intrinsics.checkNotNullParameter(create, "create");
        CreateDao dao = repository.dao;
        // Deletes inside a database transaction.
        RoomDatabase database = dao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            DeleteAdapter deleteAdapter = dao.deleteAdapter;
            androidx.sqlite.db.SupportSQLiteStatement statement = deleteAdapter.acquireStatement();
            try {
                deleteAdapter.bindStatement(statement, create);
                statement.executeUpdateDelete();
                deleteAdapter.releaseStatement(statement);
                // Reached only when the delete returns without throwing; the catch path skips it.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } catch (Throwable throwable) {
                // The statement goes back to the adapter on failure too, then the same error is
                // rethrown.
                deleteAdapter.releaseStatement(statement);
                throw throwable;
            }
        } finally {
            // Runs on success and on failure, after the statement has been handed back.
            database.endTransaction();
        }
    }
}
