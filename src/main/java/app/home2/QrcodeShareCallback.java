/*
 * One observer class serves three QrcodeSharePresenter requests, switched on type. Type 0 is the
 * invitation code, type 1 is the generated QR bitmap, and any other value is the invite URL (the
 * presenter passes 2). The same type decides how onSuccess casts its result and how a failure is
 * reported. A successful invitation code is stored in MMKV under key_invitation_code, which lets
 * later queryInvitationCode calls skip the network.
 */
package app.home2;

import android.graphics.Bitmap;

import com.tencent.mmkv.MMKV;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.base.IBaseView;
import com.galviza.jalrevo.core.bean.CommonBeanResult;
import com.galviza.jalrevo.core.bean.rsp.CommonStringResult;
import com.galviza.jalrevo.core.bean.rsp.InvitationCodeResp;
import com.galviza.jalrevo.ui.mvp.contract.QrcodeShareContract;
import com.galviza.jalrevo.util.ToastUtils;

import app.update.LocationManager2;

import io.reactivex.disposables.Disposable;

public final class QrcodeShareCallback extends BaseObserver {
    /**
     * Chosen by the presenter at construction; it selects the branch in every callback method.
     */
    public final int type;
    public final QrcodeSharePresenter presenter;

    public QrcodeShareCallback(QrcodeSharePresenter presenter, int callbackType) {
        this.type = callbackType;
        this.presenter = presenter;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String errorMsg) {
        int i = this.type;
        // Invitation-code errors go to the view's error state, and only while a view is attached.
        if (i == 0) {
            QrcodeSharePresenter qrcodeSharePresenter = this.presenter;
            IBaseView iBaseView = (IBaseView) qrcodeSharePresenter.view;
            if (iBaseView != null) {
                ((QrcodeShareContract.IView) iBaseView).showError(errorMsg);
            }
        } else if (i == 1) {
            // QR image errors only show a toast, since generateQrcodeImg opens no loading dialog.
            ToastUtils.showLong(errorMsg);
        } else {
            QrcodeSharePresenter qrcodeSharePresenter2 = this.presenter;
            // The invite URL request is the one that opened a loading dialog, so it is closed here
            // before the toast.
            qrcodeSharePresenter2.view.showLoadingDialog(false);
            ToastUtils.showLong(errorMsg);
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSubscribe(Disposable disposable) {
        // All three branches register the subscription the same way.
        int i = this.type;
        if (i == 0) {
            this.presenter.addSubscription(disposable);
        } else if (i == 1) {
            this.presenter.addSubscription(disposable);
        } else {
            this.presenter.addSubscription(disposable);
        }
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object scValue) {
        int i = this.type;
        if (i == 0) {
            CommonBeanResult mInvitationCodeRspCommonBeanResult = (CommonBeanResult) scValue;
            QrcodeSharePresenter qrcodeSharePresenter = this.presenter;
            // If the view is gone, the response is dropped and the code is not cached.
            if (qrcodeSharePresenter.view != null) {
                if (mInvitationCodeRspCommonBeanResult.isSuccess()) {
                    LocationManager2 storage = LocationManager2.getInstance();
                    String invitQrCode = ((InvitationCodeResp) mInvitationCodeRspCommonBeanResult.data).invitQrCode;
                    // Once this is stored, queryInvitationCode shows the code from MMKV without
                    // making a request.
                    storage.mmkv.encode("key_invitation_code", invitQrCode);
                    qrcodeSharePresenter.view.showInvitationCode(((InvitationCodeResp) mInvitationCodeRspCommonBeanResult.data).invitQrCode);
                    return;
                }
                // An unsuccessful response shows its message through the view's error state and
                // caches nothing.
                qrcodeSharePresenter.view.showError(mInvitationCodeRspCommonBeanResult.getRespMsg());
            }
        } else if (i == 1) {
            // Type 1 receives the Bitmap emitted by QrcodeImageGenerator rather than a server
            // response, so there is no success flag to check.
            Bitmap result = (Bitmap) scValue;
            IBaseView iBaseView = (IBaseView) this.presenter.view;
            if (iBaseView != null) {
                ((QrcodeShareContract.IView) iBaseView).showQrcodeImg(result);
            }
        } else {
            CommonStringResult mInviteUrlRspCommonBeanResult = (CommonStringResult) scValue;
            QrcodeSharePresenter qrcodeSharePresenter3 = this.presenter;
            // Closed before the success check, so both outcomes dismiss the dialog opened by
            // getInviteUrl.
            qrcodeSharePresenter3.view.showLoadingDialog(false);
            if (mInviteUrlRspCommonBeanResult.isSuccess()) {
                qrcodeSharePresenter3.view.handleInviteUrl(mInviteUrlRspCommonBeanResult.data);
            } else {
                ToastUtils.showLong(mInviteUrlRspCommonBeanResult.getRespMsg());
            }
        }
    }
}
