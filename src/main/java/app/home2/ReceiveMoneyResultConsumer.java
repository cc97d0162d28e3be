/*
 * Delivers the results of ReceiveMoneyPresenter's two local image jobs to its view on the main
 * thread. Variant 0 treats the value as the generated QR bitmap and calls showQrcodeImg. Any other
 * variant treats it as a String and calls showSaveResult; the presenter passes 1 for this case.
 * Nothing is shown when the view is null.
 */
package app.home2;

import android.graphics.Bitmap;

import com.galviza.jalrevo.ui.mvp.contract.ReceiveMoneyContract;

import io.reactivex.functions.Consumer;

public final class ReceiveMoneyResultConsumer implements Consumer {
    public final int variant;
    public final ReceiveMoneyPresenter presenter;

    public ReceiveMoneyResultConsumer(ReceiveMoneyPresenter receiveMoneyPresenter, int variant) {
        this.variant = variant;
        this.presenter = receiveMoneyPresenter;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object t) {
        int variant = this.variant;
        ReceiveMoneyPresenter owner = this.presenter;
        switch (variant) {
            case 0:
                Bitmap qrcodeBitmap = (Bitmap) t;
                ReceiveMoneyContract.IView receiveMoneyView = owner.view;
                if (receiveMoneyView != null) {
                    receiveMoneyView.showQrcodeImg(qrcodeBitmap);
                    return;
                }
                return;
            default:
                // A value that is not a String throws ClassCastException here.
                String resultDir = (String) t;
                ReceiveMoneyContract.IView receiveMoneyView2 = owner.view;
                if (receiveMoneyView2 != null) {
                    receiveMoneyView2.showSaveResult(resultDir);
                    return;
                }
                return;
        }
    }
}
