/*
 * Continuation that keeps the completion and an explicit coroutine context. When resumed, it
 * passes the result to ApiResponseCallback.unwrapAndThrow, which may throw; otherwise it returns
 * the result unchanged.
 */
package app.coroutines;

import app.dom.ApiResponseCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContextImpl extends ContinuationImpl {

    public CoroutineContextImpl(Continuation completion, CoroutineContext coroutineContext) {
        super(completion, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ApiResponseCallback.unwrapAndThrow(result);
        return result;
    }
}
