/*
 * A coroutine body that applies the outcome of a coupon-claim query to a ModelAvailableCouponItem.
 * create copies the held result and item into a fresh instance, and invoke builds that instance
 * and runs invokeSuspend at once. invokeSuspend binds the response data to the item. It never
 * returns the suspended marker, so the whole step finishes in one pass.
 */
package app.callback3;

import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.rsp.QueryCouponClaimBodyData;
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem;

import coroutines.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CouponClaimResultHandler extends SuspendLambda implements Function2 {

    public final CommonResult result;
    public final ModelAvailableCouponItem item;

    public CouponClaimResultHandler(CommonResult commonResult, Continuation continuation, ModelAvailableCouponItem modelAvailableCouponItem) {
        super(2, continuation);
        this.result = commonResult;
        this.item = modelAvailableCouponItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CouponClaimResultHandler(result, continuation, item);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The Unit passed here only fills the resume-value slot that invokeSuspend checks for a
        // failure.
        return ((CouponClaimResultHandler) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure, before the result is read.
        ResultKt.throwOnFailure(obj);
        CommonResult commonResult = result;
        // The result must be a CommonBeanResult for these casts. A null result, a failed one, or a
        // success with null data binds nothing, and the item keeps what it showed.
        if (commonResult != null && ((CommonBeanResult) commonResult).isSuccess()) {
            QueryCouponClaimBodyData data = null;
            if ((commonResult != null ? (QueryCouponClaimBodyData) ((CommonBeanResult) commonResult).data : null) != null) {
                if (commonResult != null) {
                    data = (QueryCouponClaimBodyData) ((CommonBeanResult) commonResult).data;
                }
                // bindCouponData is static and takes the item as an explicit argument.
                ModelAvailableCouponItem.bindCouponData(item, data);
            }
        }
        return Unit.INSTANCE;
    }
}
