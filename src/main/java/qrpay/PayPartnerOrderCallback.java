/*
 * Handles the limit-amount query for paying a partner by QR code. The order amount must lie within
 * the returned minimum and maximum, both inclusive. Outside them, a toast names the breached bound
 * and the loading dialog closes. Within them, an order-add request carrying only the preview's
 * seqId is sent on an IO thread, and its result is observed on the main thread by a
 * CallbackObserver for the same activity.
 */
package qrpay;

import app.resources9.ResourceIds;
import app.util.CommonUtils;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.req.PayMerchantOrderAddReq;
import com.galviza.jalrevo.core.bean.rsp.QueryLimitAmountResp;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToPartnerPreviewActivity;
import com.galviza.jalrevo.util.ToastUtils;

import app.callback3.CallbackObserver;
import app.bridge.NetworkClients;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class PayPartnerOrderCallback extends BaseObserver {

    public final PayMoneyToPartnerPreviewActivity activity;

    public PayPartnerOrderCallback(PayMoneyToPartnerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String str) {
        PayMoneyToPartnerPreviewActivity activity = this.activity;
        ToastUtils.showLong(str);
        activity.showLoadingDialog(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        QueryLimitAmountResp queryLimitAmountResp = (QueryLimitAmountResp) obj;
        // A null response closes the dialog silently, while an unsuccessful one toasts its message
        // first.
        if (queryLimitAmountResp == null) {
            this.activity.showLoadingDialog(false);
            return;
        }
        // A null response, an unsuccessful one, or one without data returns early. These paths
        // close the loading dialog.
        if (!queryLimitAmountResp.isSuccess() || queryLimitAmountResp.data == null) {
            ToastUtils.showShort(queryLimitAmountResp.getRespMsg());
            this.activity.showLoadingDialog(false);
            return;
        }
        PayMoneyToPartnerPreviewActivity activity = this.activity;
        // With a maximum of 2000, an order amount of 2500 takes this branch, and the toast shows
        // 2000 formatted with formatCurrency.
        if (activity.orderAmount > queryLimitAmountResp.data.getMaxAmount()) {
            ToastUtils.showLong(activity.getString(ResourceIds.core_msg_amount_below_desc, CommonUtils.formatCurrency(queryLimitAmountResp.data.getMaxAmount(), true)));
            activity.showLoadingDialog(false);
        } else if (activity.orderAmount < queryLimitAmountResp.data.getMinAmount()) {
            ToastUtils.showLong(activity.getString(ResourceIds.core_msg_amount_above_desc, CommonUtils.formatCurrency(queryLimitAmountResp.data.getMinAmount(), true)));
            activity.showLoadingDialog(false);
        } else {
            PayMerchantOrderAddReq payMerchantOrderAddReq = new PayMerchantOrderAddReq();
            // Unlike the business flow, only seqId is copied, so previewInfo must be non-null by
            // this point.
            payMerchantOrderAddReq.seqId = activity.previewInfo.seqId;
            activity.showLoadingDialog(true);
            NetworkClients.INSTANCE.apiService.payMerchantOrderAdd(payMerchantOrderAddReq)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CallbackObserver(activity, 22));
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        PayMoneyToPartnerPreviewActivity activity = this.activity;
        // The disposable is handed to the activity so this query is tracked with its other
        // subscriptions.
        activity.addSubscription(disposable);
    }

}
