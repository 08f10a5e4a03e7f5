/*
 * Runs as a Kotlin suspend lambda state machine: on its first entry it asks the push SDK for the
 * notification permission, and when the request suspends it is resumed later with the answer.
 * Label 0 is the first entry, label 1 the resumption, and any other label is an error.
 */
package app;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import push.PushSdk;

/**
 * Startup body launched by MyApp once push is initialised: asks for the notification permission
 * through the push SDK and suspends until the user answers.
 */
public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Tells invokeSuspend where to continue: 0 before the request, 1 after it.
     */
    public int label;

    public StartupCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    /**
     * The value argument is ignored, because the body needs no captured input.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartupCoroutine(continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // A fresh instance is made for each invocation, so the label always starts at 0.
        return ((StartupCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0:
                // Rethrows a failure that was passed in before any work is done.
                ResultKt.throwOnFailure(result);
                // The label is set to 1 before the call, so a resume after suspension goes to case
                // 1 and does not ask again.
                label = 1;
                // The marker is returned up to the caller to suspend; any other result means the
                // request finished at once and the body completes.
                if (PushSdk.getInstance().requestPermission(false, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
                break;
            case 1:
                // On resume, a failed permission request is rethrown here; a success falls through
                // to return Unit.
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
