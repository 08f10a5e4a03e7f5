package bd;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import launching.CoroutineLauncher;

/**
 * Coroutine builders: x is launch (see CoroutineLauncher), a makes a scope from a context.
 */
public final class i_2 extends CoroutineLauncher {

    public static Job x(CoroutineScope scope, CoroutineContext context, Function2 block, int mask) {
        return launch(scope, context, block, mask);
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
