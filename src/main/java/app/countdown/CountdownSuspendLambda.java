/*
 * A coroutine body taking a long value that does nothing beyond passing its resumption result to
 * unwrapAndThrow and completing with Unit.
 */
package app.countdown;

import app.dom.ApiResponseCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CountdownSuspendLambda extends SuspendLambda implements Function2 {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CountdownSuspendLambda(2, completion);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a Number, else ClassCastException, and null throws
        // NullPointerException; it is re-boxed as a Long only to pass to create, which ignores it.
        long longValue = ((Number) value).longValue();
        return ((CountdownSuspendLambda) create(Long.valueOf(longValue), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        return Unit.INSTANCE;
    }

    public CountdownSuspendLambda(int i, Continuation continuation) {
        super(i, continuation);
    }
}
