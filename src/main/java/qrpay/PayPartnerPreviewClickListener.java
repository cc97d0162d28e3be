/*
 * Dispatches clicks on the partner QR payment preview screen by view id, mirroring the business
 * variant but with its own payee account type and transaction type values. Next runs the
 * limit-amount query handled by PayPartnerOrderCallback, the bank card row opens the payment
 * method picker, and the coupon row queries coupons for previewInfo.
 */
package qrpay;

import app.bridge.NetworkClients;
import app.resources12.ViewIds;
import app.util.CommonUtils;

import android.view.View;

import com.galviza.jalrevo.core.base.BaseApplication;
import com.galviza.jalrevo.core.bean.req.QueryLimitAmountV2Req;
import com.galviza.jalrevo.core.network.PayApiService;
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToPartnerPreviewActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class PayPartnerPreviewClickListener implements View.OnClickListener {

    public final PayMoneyToPartnerPreviewActivity activity;

    public PayPartnerPreviewClickListener(PayMoneyToPartnerPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        PayMoneyToPartnerPreviewActivity activity = this.activity;
        if (id == ViewIds.acapbo_next_btn) {
            int defaultFlag = PayMoneyToPartnerPreviewActivity.defaultFlag;
            // Next needs a selected payment method and is then throttled by
            // CommonUtils.isRapidClick, so a quick double tap sends one query.
            if (activity.selectedPayMethod == null) {
                ToastUtils.showShort("please select a payment method");
            } else if (!CommonUtils.isRapidClick()) {
                String qrType = String.valueOf(17);
                String payerAccountType = String.valueOf(activity.selectedPayMethod.senderAccountType);
                // The loading dialog opens before the request, and PayPartnerOrderCallback closes
                // it on its failure and rejection paths.
                activity.showLoadingDialog(true, false);
                QueryLimitAmountV2Req queryLimitAmountReq = new QueryLimitAmountV2Req();
                queryLimitAmountReq.countryCode = BaseApplication.getCountryLocale();
                queryLimitAmountReq.currency = BaseApplication.getCurrency();
                queryLimitAmountReq.transType = "87";
                queryLimitAmountReq.payeeAccountType = qrType;
                // payerAccountType is the selected method's senderAccountType as a string, which
                // relies on the null check above.
                queryLimitAmountReq.payerAccountType = payerAccountType;
                NetworkClients.INSTANCE.apiService.queryLimitAmountV2(queryLimitAmountReq)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PayPartnerOrderCallback(activity));
            }
        } else if (id == ViewIds.acapbo_bank_card_item) {
            int defaultFlag = PayMoneyToPartnerPreviewActivity.defaultFlag;
            activity.showPayMethodDialog();
        } else if (id == activity.couponItem.getId()) {
            activity.queryCoupons2(activity.previewInfo);
        }
    }

}
