package app.coroutines;

import app.dom.ApiResponseCallback;

import coroutines.e_2;

import kotlin.coroutines.Continuation;

public final class CoroutineResumeImpl extends e_2 {

    public CoroutineResumeImpl(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ApiResponseCallback.unwrapAndThrow($result);
        return $result;
    }
}
