package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.f_2;

import org.jetbrains.annotations.NotNull;

public abstract class RestrictedSuspendLambda extends ContinuationBase {
    public RestrictedSuspendLambda(Continuation continuation) {
        super(continuation);
        if (continuation != null && continuation.getContext() != f_2.b) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        return f_2.b;
    }
}
