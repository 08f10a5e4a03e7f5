package app.viewmodel;

import com.jalmerio.qrcodepasswordshow.ui.viewmodel.HistoryViewmodel;
import com.jalmerio.qrcodepasswordshow.utils.APIState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Two-argument coroutine taking a flow collector and a continuation. The collector is not read;
 * the body only sets the view model's state.
 */
public final class LoadingHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HistoryViewmodel viewModel;

    public LoadingHistoryCoroutine(HistoryViewmodel historyViewmodel, Continuation continuation) {
        // Arity 2 counts the collector and the continuation.
        super(2, continuation);
        this.viewModel = historyViewmodel;
    }

    @Override
    public final Object invoke(Object collector, Object completion) {
        return ((LoadingHistoryCoroutine) create((FlowCollector) collector, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingHistoryCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Uses the shared LOADING singleton, so no new state object per call.
        this.viewModel.state.setValue(APIState.LOADING.INSTANCE);
        return Unit.INSTANCE;
    }
}
