package app.coroutines;

import app.dom.ApiResponseCallback;

import coroutines.Continuation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextImpl extends Continuation2 {

    public CoroutineContextImpl(Continuation completion, CoroutineContext coroutineContext) {
        super(completion, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ApiResponseCallback.unwrapAndThrow($result);
        return $result;
    }
}
