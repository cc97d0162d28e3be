/*
 * Two-argument coroutine body for the payment result screen that completes at once. create makes a
 * fresh instance for the activity and does not keep the first argument. invokeSuspend only
 * rethrows a failed resumption before returning Unit.
 */
package app.credit.callback;

import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ResultLoadingCoroutine
extends SuspendLambda
implements Function2 {
    public final PayShopPaymentResultActivity activity;

    public ResultLoadingCoroutine(PayShopPaymentResultActivity payShopPaymentResultActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = payShopPaymentResultActivity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ResultLoadingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A new instance bound to the caller's continuation is created before running, so the
        // receiver's own continuation is not reused.
        return ((ResultLoadingCoroutine) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        return Unit.INSTANCE;
    }
}
