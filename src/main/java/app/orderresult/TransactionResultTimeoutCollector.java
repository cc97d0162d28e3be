/*
 * Coroutine body that hands each long value it receives to the result header's onActionClick
 * callback. invoke unboxes the Number argument, and create stores it in latestValue on a fresh
 * instance bound to the given continuation. invokeSuspend then reads it back and calls the
 * callback. It never suspends and returns Unit.
 */
package app.orderresult;

import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dom.ApiResponseCallback;

public final class TransactionResultTimeoutCollector extends SuspendLambda implements Function2 {

    public long latestValue;

    public final TransactionResultHeaderModel model;

    public TransactionResultTimeoutCollector(TransactionResultHeaderModel model, Continuation continuation) {
        super(2, continuation);
        this.model = model;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TransactionResultTimeoutCollector transactionResultTimeoutCollector = new TransactionResultTimeoutCollector(this.model, continuation);
        // A non-Number argument throws ClassCastException here; a fractional value such as 3.9 is
        // truncated to 3 by longValue.
        transactionResultTimeoutCollector.latestValue = ((Number) obj).longValue();
        return transactionResultTimeoutCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        long longValue = ((Number) obj).longValue();
        Continuation continuation = (Continuation) obj2;
        return ((TransactionResultTimeoutCollector) create(Long.valueOf(longValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        long latestValue;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(obj);
        latestValue = this.latestValue;
        Function1 function1 = this.model.onActionClick;
        // With no callback set, the value is dropped. With one set, invoking with 5 passes 5L
        // boxed as a Long.
        if (function1 != null) {
            function1.invoke(new Long(latestValue));
        }
        return Unit.INSTANCE;
    }
}
