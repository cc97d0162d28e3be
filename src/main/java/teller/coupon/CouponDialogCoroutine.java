/*
 * Applies a fetched coupon list to a ModelAvailableCouponAndPointItem and opens or refreshes its
 * coupon list dialog. For a non-null list, the item gets the count and list, the onFinished
 * callback runs, and a dialog is used only when the list is non-empty and the context is a live
 * Activity. A dialog that is already showing is reused by swapping in the new coupons. Otherwise a
 * new BillerCouponListDialog is created with the item as its callback, filled and shown.
 */
package teller.coupon;

import app.util.AppCommonUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.galviza.jalrevo.core.bean.CommonListResultV2;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.teller.ui.dialog.BillerCouponListDialog;
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import coroutines.SuspendLambda;
import kotlin.ResultKt;

public final class CouponDialogCoroutine extends SuspendLambda implements Function2 {
    public final CommonResult result;
    public final ModelAvailableCouponAndPointItem item;
    public final Function0 onFinished;

    public CouponDialogCoroutine(CommonResult commonResult, Continuation continuation, ModelAvailableCouponAndPointItem modelAvailableCouponAndPointItem, Function0 function0) {
        super(2, continuation);
        this.result = commonResult;
        this.item = modelAvailableCouponAndPointItem;
        this.onFinished = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CouponDialogCoroutine(this.result, continuation, this.item, this.onFinished);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CouponDialogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons var2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        CommonListResultV2 listResult = (CommonListResultV2) this.result;
        // A null result and a result with null data are treated alike: no update, no callback and
        // no dialog.
        List coupons = listResult == null ? null : listResult.data;
        // This runs before the null check, so setCouponsVisible(false) happens for every result,
        // even an empty or missing one.
        item.setCouponsVisible(false);
        if (coupons != null) {
            item.updateCoupons(coupons.size(), coupons);
            // onFinished runs for an empty list too, and always before any dialog is created or
            // refreshed.
            this.onFinished.invoke();

            if (!coupons.isEmpty()) {
                Context context = item.getContext();
                // Without a live Activity context, the item's coupons are still updated but no
                // dialog is built or refreshed.
                if (context instanceof Activity && AppCommonUtils.isActivityAlive((Activity) context) && !coupons.isEmpty()) {
                    // Refresh the dialog if it is already showing, otherwise open a new one
                    if (item.couponListDialog != null) {
                        Dialog couponListDialog = item.couponListDialog;
                        // A dialog that exists but is no longer showing is not reused; it is
                        // replaced by a new one below.
                        if (couponListDialog.isShowing()) {
                            BillerCouponListDialog listDialog = item.couponListDialog;
                            if (listDialog != null) {
                                listDialog.setCoupons(coupons);
                            }

                            BillerCouponListDialog dialog = item.couponListDialog;
                            if (dialog != null) {
                                dialog.updateCoupons();
                            }

                            // The early return keeps the refresh path from also building and
                            // showing a second dialog.
                            return Unit.INSTANCE;
                        }
                    }

                    // The new dialog is stored on the item, so a later result finds it and
                    // refreshes it while it is still showing.
                    item.couponListDialog = new BillerCouponListDialog(context);
                    // The item itself receives the dialog's callbacks.
                    item.couponListDialog.setCallBack(item);

                    BillerCouponListDialog listDialog = item.couponListDialog;
                    if (listDialog != null) {
                        listDialog.setCoupons(coupons);
                    }

                    BillerCouponListDialog dialog = item.couponListDialog;
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
