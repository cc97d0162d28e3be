/*
 * Handles the payment-preview response on the business QR payment screen. The loading dialog
 * closes in both handled outcomes. A successful response passes its data to showPreviewPayInfo. A
 * failure or an unsuccessful response toasts the message and calls resetPreviewFields, and the
 * unsuccessful-response path also disables the Next button.
 */
package qrpay;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.ui.activity.qr.PayMoneyToJalreVoBusinessPreviewActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class PayBusinessPreviewCallback extends BaseObserver {

    public final PayMoneyToJalreVoBusinessPreviewActivity activity;

    public PayBusinessPreviewCallback(PayMoneyToJalreVoBusinessPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(String str) {
        PayMoneyToJalreVoBusinessPreviewActivity activity = this.activity;
        activity.showLoadingDialog(false);
        ToastUtils.showLong(str);
        activity.resetPreviewFields();
    }

    @Override
    public final void onSuccess(Object obj) {
        PreviewPayInfoResp previewPayInfoResp = (PreviewPayInfoResp) obj;
        PayMoneyToJalreVoBusinessPreviewActivity activity = this.activity;
        activity.showLoadingDialog(false);
        if (previewPayInfoResp.isSuccess()) {
            activity.showPreviewPayInfo(null, previewPayInfoResp.getData());
        } else {
            int defaultFlag = PayMoneyToJalreVoBusinessPreviewActivity.defaultFlag;
            // With Next disabled, the limit query in PayBusinessPreviewClickListener cannot be
            // started from that button after a rejected preview.
            activity.nextButton.setEnabled(false);
            ToastUtils.showLong(previewPayInfoResp.getRespMsg());
            activity.resetPreviewFields();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        PayMoneyToJalreVoBusinessPreviewActivity activity = this.activity;
        activity.addSubscription(disposable);
    }

}
