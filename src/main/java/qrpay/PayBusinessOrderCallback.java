/*
 * Second step of paying a business by QR code: it handles the limit-amount query started by the
 * preview screen's Next button. The order amount is checked against the returned maximum and
 * minimum. Out of range, a toast names the breached limit and the loading dialog closes. In range,
 * an order-add request is built from the activity's preview data, QR code string and selected
 * payment method, then sent on an IO thread, with results observed on the main thread by a
 * CallbackObserver for the same activity.
 */
package qrpay;

import app.resources9.ResourceIds;
import app.util.CommonUtils;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.core.bean.req.PayJalreVoBusinessOrderAddReq;
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToJalreVoBusinessPreviewActivity;
import com.galviza.jalrevo.util.ToastUtils;

import app.callback3.CallbackObserver;
import app.bridge.NetworkClients;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class PayBusinessOrderCallback extends BaseObserver {

    public final PayMoneyToJalreVoBusinessPreviewActivity activity;

    public PayBusinessOrderCallback(PayMoneyToJalreVoBusinessPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String str) {
        PayMoneyToJalreVoBusinessPreviewActivity activity = this.activity;
        ToastUtils.showLong(str);
        activity.showLoadingDialog(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        QueryLimitAmountResp queryLimitAmountResp = (QueryLimitAmountResp) obj;
        // A null response, an unsuccessful one, or one without data returns early. These paths
        // close the loading dialog.
        if (queryLimitAmountResp == null) {
            this.activity.showLoadingDialog(false);
            return;
        }
        if (!queryLimitAmountResp.isSuccess() || queryLimitAmountResp.data == null) {
            ToastUtils.showShort(queryLimitAmountResp.getRespMsg());
            this.activity.showLoadingDialog(false);
            return;
        }
        PayMoneyToJalreVoBusinessPreviewActivity activity = this.activity;
        // Both bounds are inclusive. With a maximum of 5000 and a minimum of 100, amounts 100 and
        // 5000 pass, 5001 fails the max check and 99 fails the min check.
        if (activity.orderAmount > queryLimitAmountResp.data.getMaxAmount()) {
            ToastUtils.showLong(activity.getString(ResourceIds.core_msg_amount_below_desc, CommonUtils.formatCurrency(queryLimitAmountResp.data.getMaxAmount(), true)));
            activity.showLoadingDialog(false);
        } else if (activity.orderAmount < queryLimitAmountResp.data.getMinAmount()) {
            ToastUtils.showLong(activity.getString(ResourceIds.core_msg_amount_above_desc, CommonUtils.formatCurrency(queryLimitAmountResp.data.getMinAmount(), true)));
            activity.showLoadingDialog(false);
        } else {
            PayJalreVoBusinessOrderAddReq payMerchantOrderAddReq = new PayJalreVoBusinessOrderAddReq();
            payMerchantOrderAddReq.currency = BaseApplication.getCurrency();
            // previewData is dereferenced without a check, so it must already hold a preview
            // result. The fee, VAT, point and seqId fields are copied from it unchanged.
            PreviewPayInfoResp.DataBean dataBean = activity.previewData;
            payMerchantOrderAddReq.deductAmount = dataBean.deductionPointAmount;
            payMerchantOrderAddReq.deductPoint = dataBean.deductionPoint;
            payMerchantOrderAddReq.payAmount = dataBean.payAmount;
            payMerchantOrderAddReq.qrCode = activity.qrCodeString;
            payMerchantOrderAddReq.payFee = dataBean.fee;
            payMerchantOrderAddReq.payeeAmount = dataBean.payeeAmount;
            payMerchantOrderAddReq.payeeFee = dataBean.payeeFee;
            payMerchantOrderAddReq.payeeVat = dataBean.payeeVat;
            payMerchantOrderAddReq.platformFee = dataBean.platformFee;
            payMerchantOrderAddReq.platformVat = dataBean.platformVat;
            // senderAccountId stays unset without a selected method, although the Next button only
            // starts this flow once one is selected.
            if (activity.selectedPayMethod != null) {
                payMerchantOrderAddReq.senderAccountId = activity.selectedPayMethod.accountId;
            }
            payMerchantOrderAddReq.redeemPoint = dataBean.returnPoint;
            payMerchantOrderAddReq.seqId = dataBean.seqId;
            // The loading dialog opened by the Next click stays shown, and is requested again
            // here, while the order-add request runs.
            activity.showLoadingDialog(true);
            NetworkClients.INSTANCE.apiService.payMerchantOrderAdd(payMerchantOrderAddReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackObserver(activity, 20));
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The disposable is handed to the activity so this query is tracked with its other
        // subscriptions.
        PayMoneyToJalreVoBusinessPreviewActivity activity = this.activity;
        activity.addSubscription(disposable);
    }

}
