package app.ui.coupon;

import com.galviza.jalrevo.ui.activity.coupon.CouponPackageResultActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import coroutines.CoroutineLauncher;

/**
 * Suspend lambda run with a CoroutineScope receiver. It hands that scope and a new
 * CouponPackageLoadCoroutine to CoroutineLauncher.launch, then returns without suspending.
 */
public final class CouponPackageLaunchCoroutine extends SuspendLambda implements Function2 {
    public Object scope;
    public final CouponPackageResultActivity activity;

    public CouponPackageLaunchCoroutine(CouponPackageResultActivity couponPackageResultActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = couponPackageResultActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CouponPackageLaunchCoroutine couponPackageLaunchCoroutine = new CouponPackageLaunchCoroutine(this.activity, continuation);
        // The scope is stored because invokeSuspend only gets the resume value. invoke casts
        // the argument to CoroutineScope, so scope always holds one when entered that way.
        couponPackageLaunchCoroutine.scope = obj;
        return couponPackageLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((CouponPackageLaunchCoroutine) create((CoroutineScope) obj, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(obj);
        CoroutineLauncher.launch((CoroutineScope) this.scope, null, null, new CouponPackageLoadCoroutine(this.activity, null), 3);

        return Unit.INSTANCE;
    }
}
