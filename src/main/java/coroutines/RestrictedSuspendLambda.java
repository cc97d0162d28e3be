/*
 * Base for coroutine bodies that may run only without a coroutine context. The constructor accepts
 * a null continuation or one whose context is EmptyCoroutineContext.INSTANCE, and throws
 * IllegalArgumentException for any other; getContext always reports the empty context.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.jetbrains.annotations.NotNull;

public abstract class RestrictedSuspendLambda extends ContinuationBase {
    public RestrictedSuspendLambda(Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != EmptyCoroutineContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
