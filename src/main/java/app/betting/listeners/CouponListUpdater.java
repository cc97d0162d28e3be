/*
 * Coroutine body that applies an already fetched coupon list result to the betting root view. The
 * result and the view are captured at construction. create makes a fresh copy bound to a new
 * continuation, and invoke runs that copy once with Unit.
 */
package app.betting.listeners;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.result.ResultChecks;

import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView;
import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.galviza.jalrevo.core.bean.CommonResult;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CouponListUpdater extends SuspendLambda implements Function2 {
    /**
     * Holds the fetched result despite its name, and invokeSuspend expects it to be a
     * CommonListResultV2.
     */
    public final CommonResult coroutines;
    public final ModelBettingRootView rootView;

    public CouponListUpdater(CommonResult commonResult, Continuation continuation, ModelBettingRootView modelBettingRootView) {
        super(2, continuation);
        this.coroutines = commonResult;
        this.rootView = modelBettingRootView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CouponListUpdater(this.coroutines, continuation, this.rootView);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CouponListUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value passes through ResultChecks.unwrapAndThrow before the list is touched.
        ResultChecks.unwrapAndThrow(obj);
        CommonListResultV2 commonListResultV2 = (CommonListResultV2) this.coroutines;
        // A failed result leaves the current coupon list unchanged, and nothing is shown or thrown
        // here.
        if (commonListResultV2.isSuccess()) {
            this.rootView.setCouponList(commonListResultV2.data);
        }
        return Unit.INSTANCE;
    }
}
