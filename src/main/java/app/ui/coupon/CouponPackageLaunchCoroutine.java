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
 * CouponPackageLoadCoroutine to y.m, then returns without suspending.
 */
public final class CouponPackageLaunchCoroutine extends SuspendLambda implements Function2 {
    public Object p$;
    public final CouponPackageResultActivity this$0;

    public CouponPackageLaunchCoroutine(CouponPackageResultActivity couponPackageResultActivity, Continuation continuation) {
        super(2, continuation);
        this.this$0 = couponPackageResultActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CouponPackageLaunchCoroutine couponPackageResultActivity$onCreate$1 = new CouponPackageLaunchCoroutine(this.this$0, continuation);
        // The scope is kept in p$ because invokeSuspend only gets the resume value. invoke casts
        // the argument to CoroutineScope, so p$ always holds one when entered that way.
        couponPackageResultActivity$onCreate$1.p$ = obj;
        return couponPackageResultActivity$onCreate$1;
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
        CoroutineLauncher.launch((CoroutineScope) this.p$, null, null, new CouponPackageLoadCoroutine(this.this$0, null), 3);

        return Unit.INSTANCE;
    }
}
