/*
 * Coroutine body that applies the outcome of a coupon claim to the coupon views. On a successful
 * result it tells the list view which couponId was claimed and hides the single coupon view.
 * Otherwise it shows the server's response message as a short toast, if there is one. create
 * copies all four captured values into a new instance per continuation, and invoke runs it at once
 * with Unit.
 */
package app.callback3;

import android.text.TextUtils;
import android.view.View;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.dom.ApiResponseCallback;

import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponItemView;
import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponListItemView;
import com.galviza.jalrevo.util.ToastUtils;

import coroutines.SuspendLambda;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ClaimCouponResultHandler extends SuspendLambda implements Function2 {
    public final CommonResult result;
    public final ModelClaimCouponListItemView listView;
    public final String couponId;
    public final ModelClaimCouponItemView couponView;

    public ClaimCouponResultHandler(CommonResult commonResult, Continuation continuation, ModelClaimCouponListItemView modelClaimCouponListItemView, String couponId, ModelClaimCouponItemView modelClaimCouponItemView) {
        super(2, continuation);
        this.result = commonResult;
        this.listView = modelClaimCouponListItemView;
        this.couponId = couponId;
        this.couponView = modelClaimCouponItemView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClaimCouponResultHandler(this.result, continuation, this.listView, this.couponId, this.couponView);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scope, Object completion) {
        return ((ClaimCouponResultHandler) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        CommonResult commonResult;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ApiResponseCallback.unwrapAndThrow(outcome);
        commonResult = this.result;
        if (commonResult != null && commonResult.isSuccess()) {
            this.listView.onClaimCouponSuccess(this.couponId);
            // GONE takes the claimed coupon out of the layout entirely, so it no longer uses any
            // space.
            this.couponView.setVisibility(View.GONE);
        } else {
            String message = null;
            // A null result, or a null or empty message, skips the toast, so a failure without a
            // message makes no visible change.
            if (!TextUtils.isEmpty(commonResult != null ? commonResult.getRespMsg() : null)) {
                CommonResult currentResult = this.result;
                // The message is read again from the field, and this null check keeps a null
                // result from being dereferenced.
                if (currentResult != null) {
                    message = currentResult.getRespMsg();
                }
                ToastUtils.showShort(message, new Object[0]);
            }
        }
        return Unit.INSTANCE;
    }
}
