package results;

import kotlin.ResultKt;

public final class Results {

    /** Rethrows the exception when the value is a failed result. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
