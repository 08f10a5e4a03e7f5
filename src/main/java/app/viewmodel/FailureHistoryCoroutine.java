package app.viewmodel;

import com.jalmerio.qrcodepasswordshow.ui.viewmodel.HistoryViewmodel;
import com.jalmerio.qrcodepasswordshow.utils.APIState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Three-argument coroutine taking a collector, an error and a continuation. Each call stores the
 * error on a fresh instance before its body runs.
 */
public final class FailureHistoryCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Throwable throwable;

    public final HistoryViewmodel viewModel;

    public FailureHistoryCoroutine(HistoryViewmodel historyViewmodel, Continuation continuation) {
        // Arity 3 counts the collector, the error and the continuation.
        super(3, continuation);
        this.viewModel = historyViewmodel;
    }

    @Override
    public final Object invoke(Object collector, Object error, Object completion) {
        FlowCollector flowCollector = (FlowCollector) collector;
        Throwable throwable = (Throwable) error;
        Continuation continuation = (Continuation) completion;
        FailureHistoryCoroutine failureHistoryCoroutine = new FailureHistoryCoroutine(this.viewModel, continuation);
        // Must be set before invokeSuspend, which reads it. The instance invoke is called on never
        // holds an error of its own.
        failureHistoryCoroutine.throwable = throwable;
        return failureHistoryCoroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // A new FAILURE wraps each error.
        this.viewModel.state.setValue(new APIState.FAILURE(this.throwable));
        return Unit.INSTANCE;
    }
}
