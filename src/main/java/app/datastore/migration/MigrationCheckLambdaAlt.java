/*
 * Same shape as its sibling lambda: invoke creates a new instance via create, runs invokeSuspend
 * with Unit, and answers Boolean.TRUE unless the body throws. The body forwards its incoming
 * result to ApiResponseCallback.unwrapAndThrow and never returns the suspension marker.
 */
package app.datastore.migration;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class MigrationCheckLambdaAlt extends SuspendLambda implements Function2 {

    @Override
    public Object invoke(Object scope, Object continuation) {
        ((MigrationCheckLambdaAlt) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Boolean.TRUE;
    }

    /**
     * The scope value is dropped; each call yields a separate instance bound to the caller's
     * continuation.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MigrationCheckLambdaAlt(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(result);
        return Boolean.TRUE;
    }

    public MigrationCheckLambdaAlt(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
