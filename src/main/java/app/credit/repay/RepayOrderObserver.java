/*
 * Handles the result of creating a credit repay order for RepayPreviewPresenter2. The subscription
 * is registered with the presenter, and the loading dialog is hidden on both success and failure.
 * A successful response with data makes the view launch payment. Three specific response codes
 * show a confirm-only message dialog, and other failures show a long toast.
 */
package app.credit.repay;

import android.view.Gravity;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp;
import com.galviza.jalrevo.credit.contract.OcPrePayPreviewContract;
import com.galviza.jalrevo.util.ToastUtils;

import app.dialog3.MessageDialog;
import app.dialog3.DialogBuilder;
import app.resources9.CoreResourceRefs;

import io.reactivex.disposables.Disposable;

public final class RepayOrderObserver extends BaseObserver<OcOrderRsp> {

    public final RepayPreviewPresenter2 presenter;

    public RepayOrderObserver(RepayPreviewPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the request's disposable to the presenter so it is held alongside the presenter's
        // other subscriptions.
        this.presenter.addSubscription(d);
    }

    @Override
    public void onSuccess(OcOrderRsp rsp) {
        OcOrderRsp info = rsp;

        RepayPreviewPresenter2 presenter = this.presenter;
        presenter.activity.showLoadingDialog(false);
        // Both checks matter: a success flag with null data falls to the error branches and shows
        // the response message.
        if (info.isSuccess() && info.getData() != null) {
            ((OcPrePayPreviewContract.IPreviewView) presenter.view).launchPay(info);
        } else if ("CFRONT_800045".equals(info.getRespCode())
                || "CFRONT_800046".equals(info.getRespCode())
                || "CFRONT_800047".equals(info.getRespCode())) {
            DialogBuilder builder = new DialogBuilder(presenter.activity);
            // The title is an empty string run through trimText, and the message is the server's
            // own text.
            builder.title = MessageDialog.trimText("");
            builder.message = info.getRespMsg();
            builder.gravity = Gravity.START;
            builder.positiveText = presenter.activity.getString(CoreResourceRefs.core_confirm);
            // The confirm button gets no listener of its own.
            builder.positiveListener = null;
            MessageDialog saveShortcutDialog = builder.create();

            // Outside taps do not close the dialog, but the back key can because it stays
            // cancelable.
            saveShortcutDialog.setCanceledOnTouchOutside(false);
            saveShortcutDialog.setCancelable(true);
            saveShortcutDialog.show();
        } else {
            ToastUtils.showLong(info.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errMsg) {
        RepayPreviewPresenter2 repayPresenter = this.presenter;

        repayPresenter.activity.showLoadingDialog(false);
        ToastUtils.showLong(errMsg);
    }
}
