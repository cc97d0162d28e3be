/*
 * Coroutine block run for each Pair that a flow emits. invoke makes a fresh copy bound to the same
 * view model, and create stores the Pair in that copy. invokeSuspend then wraps the Pair in a
 * SuccessResult and sets it on orderDetailLiveData.
 */
package app.home.fetch;

import com.galviza.jalrevo.core.base.SuccessResult;
import com.galviza.jalrevo.viewmodule.BalanceViewModel;

import app.dom.ApiResponseCallback;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda that wraps each received {@link Pair} in a {@link SuccessResult} and sets it
 * on the view model's live data.
 */
public final class BalanceStateCollector extends SuspendLambda implements Function2 {

    public final BalanceViewModel viewModel;

    public Object value;

    public BalanceStateCollector(BalanceViewModel viewModel, Continuation continuation) {
        // Arity 2 matches Function2: the emitted Pair and the continuation.
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each emitted value in its own object, so concurrent
        // invocations never share one value field.
        final BalanceStateCollector copy = new BalanceStateCollector(viewModel, continuation);
        copy.value = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BalanceStateCollector) create((Pair) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed result goes through unwrapAndThrow before the live data is touched; no step
        // suspends, so Unit returns at once.
        ApiResponseCallback.unwrapAndThrow(result);
        final Pair pair = (Pair) value;
        viewModel.orderDetailLiveData.setValue(new SuccessResult(pair));
        return Unit.INSTANCE;
    }
}
