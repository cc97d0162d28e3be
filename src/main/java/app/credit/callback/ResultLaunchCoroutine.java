/*
 * Two-argument coroutine body whose only job is to start another coroutine in the caller's scope.
 * create copies the activity into a fresh instance and stores the first argument as its scope.
 * invoke chains create with invokeSuspend, which returns Unit as soon as the launch call returns.
 */
package app.credit.callback;

import com.galviza.jalrevo.credit.ui.activity.PayShopPaymentResultActivity;

import coroutines.CoroutineLauncher;
import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that passes the scope it was started in, along with a new
 * PayShopPaymentStatusCheck for the same activity, to CoroutineLauncher.launch.
 */
public final class ResultLaunchCoroutine
extends SuspendLambda
implements Function2 {
    /**
     * Set only in create, so invokeSuspend relies on running on an instance made by create, as
     * invoke does.
     */
    public Object scope;
    public final PayShopPaymentResultActivity activity;

    public ResultLaunchCoroutine(PayShopPaymentResultActivity payShopPaymentResultActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = payShopPaymentResultActivity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        ResultLaunchCoroutine resultLaunchCoroutine = new ResultLaunchCoroutine(this.activity, continuation);
        resultLaunchCoroutine.scope = object;
        return resultLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ResultLaunchCoroutine) this.create(object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // A failed resumption is rethrown before anything is launched.
        ResultKt.throwOnFailure(object);
        // The status check is built with a null continuation and handed to launch rather than run
        // here.
        CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new PayShopPaymentStatusCheck(this.activity, null), 3);
        return Unit.INSTANCE;
    }
}
