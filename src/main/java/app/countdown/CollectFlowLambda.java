/*
 * Wraps a Function0 as a two-argument coroutine body that runs the block once and completes with
 * Unit without suspending.
 */
package app.countdown;

import app.dom.ApiResponseCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class CollectFlowLambda extends SuspendLambda implements Function2 {
    public final Function0 block;

    public CollectFlowLambda(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.block = function0;
    }

    /**
     * Each call builds a fresh instance that shares the same block; the value argument is not
     * stored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CollectFlowLambda(this.block, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The first argument must be a FlowCollector, or the cast throws ClassCastException.
        CollectFlowLambda collectFlowLambda = (CollectFlowLambda) create((FlowCollector) value, (Continuation) continuation);
        return collectFlowLambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The block runs only if unwrapAndThrow returns normally for the incoming result.
        ApiResponseCallback.unwrapAndThrow(result);
        this.block.invoke();
        return Unit.INSTANCE;
    }
}
