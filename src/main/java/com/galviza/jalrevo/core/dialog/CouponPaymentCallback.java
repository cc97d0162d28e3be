/*
 * Receives the result of applying a chosen coupon to a payment and reports it back to the coupon
 * dialog. The subscription is registered with the dialog so it can be disposed with it. On an
 * accepted result the coupon goes to the dialog's callback and the dialog closes. A rejected
 * result or a failure only shows a toast, leaving the dialog open for another choice.
 */
package com.galviza.jalrevo.core.dialog;

import android.view.View;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.CouponItem;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class CouponPaymentCallback extends BaseObserver {
    public final CoreSelectCouponForPaymentDialog dialog;
    public final CouponItem couponItem;

    public CouponPaymentCallback(CoreSelectCouponForPaymentDialog coreSelectCouponForPaymentDialog, CouponItem couponItem) {
        this.dialog = coreSelectCouponForPaymentDialog;
        this.couponItem = couponItem;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // Hands the subscription to the dialog so it can be cancelled together with the dialog's
        // other requests.
        this.dialog.addSubscription(disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        CommonBeanResult commonBeanResult = (CommonBeanResult) obj;
        CoreSelectCouponForPaymentDialog coreSelectCouponForPaymentDialog = this.dialog;
        // The loading view is hidden on success, on a rejected result and on failure alike.
        CoreSelectCouponForPaymentDialog.getLoadingView(coreSelectCouponForPaymentDialog).setVisibility(View.GONE);
        // The coupon is reported only when the server accepts it; otherwise the server's message
        // is shown and the dialog stays open.
        if (commonBeanResult.isSuccess()) {
            CoreSelectCouponForPaymentDialog.getCallBack(coreSelectCouponForPaymentDialog).onCouponClick(this.couponItem);
            coreSelectCouponForPaymentDialog.dismiss();
        } else {
            ToastUtils.showLong(commonBeanResult.getRespMsg());
        }
    }

    @Override
    public final void onFailure(String str) {
        CoreSelectCouponForPaymentDialog coreSelectCouponForPaymentDialog = this.dialog;
        // Hidden here too so a failed request does not leave the loading view spinning.
        CoreSelectCouponForPaymentDialog.getLoadingView(coreSelectCouponForPaymentDialog).setVisibility(View.GONE);
        ToastUtils.showLong(str);
    }
}
