/*
 * Checks the withdrawal amount amount2 against the limits the server returns. If the amount fits,
 * it either creates a new cash-out order, whose reply goes to CreateOrderCallback, or reuses the
 * stored orderNo2 and calls payByOrder at once. currentUser has to be non-null when a new order is
 * built, while previewInfo may be null. Both out-of-range branches and onFailure hide the loading
 * dialog.
 */
package app.callback2;

import rechargeapi.RechargeApiHolder;
import app.resources9.CoreResourceRefs;
import app.util.CommonUtils;

import android.text.TextUtils;

import com.galviza.jalrevo.cash_in.bean.request.CreateCashOutOrderReq;
import com.galviza.jalrevo.cash_in.network.IRechargeService;
import com.galviza.jalrevo.cash_in.ui.activity.ConfirmAndPayWithdrawOrderActivity;
import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class QueryLimitCallback extends BaseObserver {
    public final ConfirmAndPayWithdrawOrderActivity activity;

    public QueryLimitCallback(ConfirmAndPayWithdrawOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object output) {
        QueryLimitAmountResp response = (QueryLimitAmountResp) output;
        // A null reply or null data does nothing further here.
        if (response != null && response.data != null) {
            // Both bounds are inclusive. With a maximum of 5000, an amount of 5000 passes and 5001
            // is rejected with the formatted limit in the toast.
            if (activity.amount2 > response.data.getMaxAmount()) {
                ToastUtils.showLong(activity.getString(CoreResourceRefs.core_msg_amount_below_desc, CommonUtils.formatCurrency(response.data.getMaxAmount(), true)));
                activity.showLoadingDialog(false);
            } else if (activity.amount2 < response.data.getMinAmount()) {
                ToastUtils.showLong(activity.getString(CoreResourceRefs.core_msg_amount_above_desc, CommonUtils.formatCurrency(response.data.getMinAmount(), true)));
                activity.showLoadingDialog(false);
            } else {
                // When orderNo2 is empty a new order is requested. Otherwise the stored number is
                // copied to orderNo and paid without a new request.
                if (TextUtils.isEmpty(activity.orderNo2)) {
                    CreateCashOutOrderReq req = new CreateCashOutOrderReq();
                    req.currency = BaseApplication.getCurrency();
                    req.orderTitle = "title";
                    req.payerAccountId = activity.currentUser.getBalanceAccountId();
                    req.payerMemberId = activity.currentUser.getMemberId();
                    req.totalAmount = activity.amount2;
                    req.remark = activity.extraMessage;
                    // Account types 1 and 6 are set only when BaseApplication.isAO() is true.
                    // Otherwise they keep the request's defaults.
                    if (BaseApplication.isAO()) {
                        req.payerAccountType = 1;
                        req.payeeAccountType = 6;
                    }
                    req.payeeName = activity.currentUser.getFullName();
                    // Without a preview, the points, fee, tax and receive amount fields keep their
                    // defaults, and the order carries only totalAmount and the user fields.
                    if (activity.previewInfo != null) {
                        req.loyaltyPoint = activity.previewInfo.deductionPoint;
                        req.loyaltyAmount = activity.previewInfo.deductionPointAmount;
                        req.returnPoint = activity.previewInfo.returnPoint;
                        req.businessAmount = activity.previewInfo.payAmount;
                        req.payFee = activity.previewInfo.fee;
                        req.vat = activity.previewInfo.vat;
                        req.reciveFee = activity.previewInfo.payeeFee;
                        req.reciveTaxFee = activity.previewInfo.payeeVat;
                        req.platformFee = activity.previewInfo.platformFee;
                        req.platformTaxFee = activity.previewInfo.platformVat;
                        req.reciveAmount = activity.previewInfo.payeeAmount;
                        req.seqId = activity.previewInfo.seqId;
                    }
                    IRechargeService rechargeService = RechargeApiHolder.instance.service;
                    // The request runs on the io scheduler and its reply is delivered on the main
                    // thread, where CreateOrderCallback touches the activity's views.
                    rechargeService.createCashOutOrder(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CreateOrderCallback(activity));
                } else {
                    activity.orderNo = activity.orderNo2;
                    activity.payByOrder();
                }
            }
        }
    }

    @Override
    public void onFailure(String msg) {
        // Like the limit checks above, this path calls showLoadingDialog(false).
        ToastUtils.showLong(msg);
        activity.showLoadingDialog(false);
    }
}
