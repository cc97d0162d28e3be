/*
 * Coroutine body that reports a payment failure from MerchantPaymentActivity. It turns the
 * captured Throwable into a message, hides the loading dialog, shows the message as a toast and
 * finishes all activities. The instance given to invoke is not run itself: create makes a fresh
 * copy bound to the new continuation, and that copy runs invokeSuspend.
 */
package app.merchant.handlers;

import com.galviza.jalrevo.ui.activity.thirdpartymerchant.MerchantPaymentActivity;
import com.galviza.jalrevo.util.ActivityUtils;
import com.galviza.jalrevo.util.ToastUtils;

import com.jalrevo.lib.apm.launchcounter.util.CommonUtils;

import app.dom.ApiResponseCallback;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class MerchantPaymentErrorHandler extends SuspendLambda implements Function2 {
    public final Throwable error;
    public final MerchantPaymentActivity activity;

    public MerchantPaymentErrorHandler(Throwable error, Continuation continuation, MerchantPaymentActivity activity) {
        super(2, continuation);
        this.error = error;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object o, Continuation continuation) {
        return new MerchantPaymentErrorHandler(error, continuation, activity);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((MerchantPaymentErrorHandler) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumption value goes through unwrapAndThrow before any UI work, the same first step
        // that BankListLoader takes.
        ApiResponseCallback.unwrapAndThrow(o);
        String message = CommonUtils.getErrorMessage(error);
        // The body has no suspension point, so it runs to the end in one call and returns Unit.
        activity.showLoadingDialog(false);
        ToastUtils.showLong(message, new Object[0]);
        ActivityUtils.finishAllActivities();
        return Unit.INSTANCE;
    }
}
