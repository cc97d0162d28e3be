/*
 * Handles the reply to a user-coupon query as a Kotlin suspend lambda: create copies the captured
 * item and callback into a fresh instance and stores the incoming CommonResult in result, and
 * invokeSuspend then processes it. Loading is switched off first, whatever the reply holds. Only a
 * reply whose data and list are both non-null replaces the item's couponItems, pushes them to its
 * coupon view, runs the callback and, when at least one coupon came back, opens the coupon list
 * dialog.
 */
package app.callback3;

import app.dom.ApiResponseCallback;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.core.bean.rsp.QueryUserCouponsRsp;
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CouponQueryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final ModelAvailableCouponItem item;
    /**
     * Set only by create; invokeSuspend casts it to QueryUserCouponsRsp, so a CommonResult of
     * another subtype throws ClassCastException, while null just skips the update.
     */
    public Object result;

    public CouponQueryCoroutine(Continuation continuation, ModelAvailableCouponItem modelAvailableCouponItem, Function0 function0) {
        super(2, continuation);
        this.item = modelAvailableCouponItem;
        this.callback = function0;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CouponQueryCoroutine couponQueryCoroutine = new CouponQueryCoroutine(continuation, this.item, this.callback);
        couponQueryCoroutine.result = value;
        return couponQueryCoroutine;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((CouponQueryCoroutine) create((CommonResult) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        QueryUserCouponsRsp queryUserCouponsRsp;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(outcome);
        queryUserCouponsRsp = (QueryUserCouponsRsp) ((CommonResult) this.result);
        // Runs before any null check, so loading is cleared even when the reply is null or empty.
        this.item.getCouponAvailableView().showLoading(false);
        if (queryUserCouponsRsp != null) {
            QueryUserCouponsRsp.DataBean data = queryUserCouponsRsp.getData();
            if (data != null) {
                List<CouponItem> list = data.getList();
                if (list != null) {
                    // Clearing before addAll makes the new list a replacement, not an append; an
                    // empty list leaves couponItems empty.
                    this.item.couponItems.clear();
                    this.item.couponItems.addAll(list);
                    this.item.getCouponAvailableView().setCouponList(this.item.couponItems);
                    // The callback runs after the view has the new list and before the dialog
                    // decision, and only when a list arrived.
                    this.callback.invoke();
                    ArrayList couponItems = this.item.couponItems;
                    // An empty list still updates the view and runs the callback but opens no
                    // dialog.
                    if (couponItems != null && !couponItems.isEmpty()) {
                        this.item.showCouponListDialog();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
