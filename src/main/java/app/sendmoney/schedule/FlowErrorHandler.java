/*
 * Runs as a three-argument suspend lambda in the shape of a flow error handler, taking a
 * collector, a throwable and a continuation. invoke ignores the collector and the throwable,
 * builds a new instance and runs invokeSuspend. invokeSuspend only passes its argument through
 * unwrapAndThrow and returns Unit, so the error ends here without anything being emitted.
 */
package app.sendmoney.schedule;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

import coroutines.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

public final class FlowErrorHandler extends SuspendLambda implements Function3 {

    public FlowErrorHandler(int arity, Continuation continuation) {
        super(arity, continuation);
    }


    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        FlowCollector flowCollector = (FlowCollector) obj;
        Throwable throwable = (Throwable) obj2;
        // A fresh instance with arity 3 is made on each call; the received throwable is not
        // stored, so it has no effect on the result.
        FlowErrorHandler handler = new FlowErrorHandler(3, (Continuation) obj3);
        return handler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        return Unit.INSTANCE;
    }
}
