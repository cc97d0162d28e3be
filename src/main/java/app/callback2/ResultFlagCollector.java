/*
 * Accepts a Boolean and a continuation and completes with Unit without reading the flag or
 * touching the held activity.
 */
package app.callback2;

import com.galviza.jalrevo.cash_in.ui.activity.WithdrawAgentPaymentResultActivity;

import app.dom.ApiResponseCallback;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResultFlagCollector extends SuspendLambda implements Function2 {
    public final WithdrawAgentPaymentResultActivity activity;

    public ResultFlagCollector(WithdrawAgentPaymentResultActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming value is dropped here; only the activity carries over to the new instance.
        return new ResultFlagCollector(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        return ((ResultFlagCollector) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // No work follows, so the body ends after this call and never suspends.
        ApiResponseCallback.unwrapAndThrow(obj);
        return Unit.INSTANCE;
    }
}
