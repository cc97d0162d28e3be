/*
 * Hands a fetched banner list to a ModelActivityBannerWithCoupon. The stored result is cast to
 * CommonListResultV2, and showBanners is called only when the result reports success; on failure
 * nothing happens. create copies the result and view into a fresh instance bound to the new
 * continuation. invoke builds that instance and runs its body at once, and the body never
 * suspends.
 */
package teller.coupon;

import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.ResultKt;

public final class BannerCouponCoroutine extends SuspendLambda implements Function2 {
    public final CommonResult result;
    public final ModelActivityBannerWithCoupon coupon;

    public BannerCouponCoroutine(CommonResult commonResult, Continuation continuation, ModelActivityBannerWithCoupon modelActivityBannerWithCoupon) {
        super(2, continuation);
        this.result = commonResult;
        this.coupon = modelActivityBannerWithCoupon;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BannerCouponCoroutine(this.result, continuation, this.coupon);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but never read; only the continuation shapes the new
        // instance.
        return ((BannerCouponCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value carries a failure, it is rethrown before the view is touched.
        ResultKt.throwOnFailure(obj);
        // The stored result must be a non-null CommonListResultV2; otherwise the cast or isSuccess
        // throws.
        CommonListResultV2 result = (CommonListResultV2) this.result;
        if (result.isSuccess()) {
            this.coupon.showBanners(result);
        }

        return Unit.INSTANCE;
    }
}
