/*
 * Dispatches clicks on the business QR payment preview screen by view id. Next starts the
 * limit-amount check, the bank card row opens the payment method picker, and the coupon row
 * queries coupons for the current preview data. The Next path begins the chain that continues in
 * PayBusinessOrderCallback and ends with the order-add request.
 */
package qrpay;

import app.bridge.NetworkClients;
import app.resources12.ViewIds;
import app.util.CommonUtils;

import android.view.View;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToJalreVoBusinessPreviewActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PayBusinessPreviewClickListener implements View.OnClickListener {

    public final PayMoneyToJalreVoBusinessPreviewActivity activity;

    public PayBusinessPreviewClickListener(PayMoneyToJalreVoBusinessPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        PayMoneyToJalreVoBusinessPreviewActivity activity = this.activity;
        if (id == ViewIds.acapbo_next_btn) {
            int defaultFlag = PayMoneyToJalreVoBusinessPreviewActivity.defaultFlag;
            // Without a selected payment method, Next only toasts. With one, clicks that
            // CommonUtils.isRapidClick flags are ignored, so a quick double tap sends a single
            // limit query.
            if (activity.selectedPayMethod == null) {
                ToastUtils.showShort("please select a payment method");
            } else if (!CommonUtils.isRapidClick()) {
                String qrType = String.valueOf(1);
                String payerAccountType = String.valueOf(activity.selectedPayMethod.senderAccountType);
                // PayBusinessOrderCallback closes this dialog on its failure and rejection paths.
                // In the in-range case it stays shown for the order-add request.
                activity.showLoadingDialog(true, false);
                QueryLimitAmountV2Req queryLimitAmountReq = new QueryLimitAmountV2Req();
                queryLimitAmountReq.countryCode = BaseApplication.getCountryLocale();
                queryLimitAmountReq.currency = BaseApplication.getCurrency();
                queryLimitAmountReq.transType = "c0";
                queryLimitAmountReq.payeeAccountType = qrType;
                queryLimitAmountReq.payerAccountType = payerAccountType;
                NetworkClients.INSTANCE.apiService.queryLimitAmountV2(queryLimitAmountReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PayBusinessOrderCallback(activity));
            }
        } else if (id == ViewIds.acapbo_bank_card_item) {
            int defaultFlag = PayMoneyToJalreVoBusinessPreviewActivity.defaultFlag;
            activity.showPayMethodDialog();
        } else if (id == activity.couponItem.getId()) {
            activity.queryCoupons2(activity.previewData);
        }
    }

}
