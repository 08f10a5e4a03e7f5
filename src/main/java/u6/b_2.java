package u6;

import kotlin.ResultKt;

/**
 * Result helper of the compiled coroutine bodies: x(result) rethrows the failure a resumed
 * coroutine was handed, and returns normally for a value.
 */
public final class b_2 {

    public static void x(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
