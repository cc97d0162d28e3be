/*
 * Delivers a generated receive-money QR bitmap to ReceiveMoneyPresenter's view. With setAmount it
 * calls showSetAmountQrcodeImg with the bitmap and the originating request, otherwise it calls
 * showQrcodeImg. Failures are logged and passed to the view's onFail. Each view call is skipped
 * when no view is attached.
 */
package app.home2;

import android.graphics.Bitmap;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.req.QrcodeGenerateReq;
import com.galviza.jalrevo.ui.mvp.contract.ReceiveMoneyContract;

import logging.Logger2;

import io.reactivex.disposables.Disposable;

public final class ReceiveMoneyQrcodeCallback extends BaseObserver {
    public final ReceiveMoneyPresenter presenter;
    /**
     * Selects the view method that receives the bitmap; only when it is true is req passed along.
     */
    public final boolean setAmount;
    /**
     * The request the bitmap was generated for; it is used only in the set-amount case.
     */
    public final QrcodeGenerateReq req;

    public ReceiveMoneyQrcodeCallback(ReceiveMoneyPresenter presenter, boolean setAmount, QrcodeGenerateReq req) {
        this.presenter = presenter;
        this.setAmount = setAmount;
        this.req = req;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String errorMsg) {
        Logger2.e(errorMsg);
        IBaseView iBaseView = (IBaseView) this.presenter.view;
        if (iBaseView != null) {
            ((ReceiveMoneyContract.IView) iBaseView).onFail(errorMsg);
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSubscribe(Disposable disposable) {
        this.presenter.addSubscription(disposable);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object result) {
        // The result is a Bitmap, not a response wrapper, so there is no success flag to check.
        Bitmap qrcodeBitmap = (Bitmap) result;
        if (this.setAmount) {
            IBaseView iBaseView = (IBaseView) this.presenter.view;
            if (iBaseView != null) {
                ((ReceiveMoneyContract.IView) iBaseView).showSetAmountQrcodeImg(qrcodeBitmap, this.req);
                return;
            }
            return;
        }
        IBaseView iBaseView2 = (IBaseView) this.presenter.view;
        if (iBaseView2 != null) {
            ((ReceiveMoneyContract.IView) iBaseView2).showQrcodeImg(qrcodeBitmap);
        }
    }
}
