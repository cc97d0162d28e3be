package app.result;

import kotlin.ResultKt;

/**
 * Checks the value a hand-written coroutine step is resumed with: a failed result rethrows its
 * exception, any other value passes.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void unwrapAndThrow(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
