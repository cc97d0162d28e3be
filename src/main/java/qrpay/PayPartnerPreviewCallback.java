/*
 * Handles the payment-preview response on the partner QR payment screen. A successful response
 * passes its data to showPreviewPayInfo. An unsuccessful one toasts the message and disables the
 * Next button, and onFailure toasts and closes the dialog without touching the button. Unlike the
 * business variant, no preview fields are reset.
 */
package qrpay;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToPartnerPreviewActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class PayPartnerPreviewCallback extends BaseObserver {

    public final PayMoneyToPartnerPreviewActivity activity;

    public PayPartnerPreviewCallback(PayMoneyToPartnerPreviewActivity activity) {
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
        PreviewPayInfoResp previewPayInfoResp = (PreviewPayInfoResp) obj;
        PayMoneyToPartnerPreviewActivity activity = this.activity;
        activity.showLoadingDialog(false);
        if (previewPayInfoResp.isSuccess()) {
            activity.showPreviewPayInfo(null, previewPayInfoResp.getData());
        } else {
            ToastUtils.showLong(previewPayInfoResp.getRespMsg());
            int defaultFlag = PayMoneyToPartnerPreviewActivity.defaultFlag;
            // With Next disabled, PayPartnerPreviewClickListener cannot start the limit query from
            // that button.
            activity.nextButton.setEnabled(false);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        PayMoneyToPartnerPreviewActivity activity = this.activity;
        activity.addSubscription(disposable);
    }

}
