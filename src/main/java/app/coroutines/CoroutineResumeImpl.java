/*
 * Handles resumes the same way as the context variant, but takes its coroutine context from the
 * completion continuation.
 */
package app.coroutines;

import app.dom.ApiResponseCallback;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumeImpl extends ContinuationImpl {

    public CoroutineResumeImpl(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ApiResponseCallback.unwrapAndThrow(result);
        return result;
    }
}
