/*
 * Handles the reply to an order request made through RepayExtendPreviewPresenter. The loading
 * dialog is hidden first. A successful response with data then starts payment through the view's
 * launchPay. Three specific response codes are shown in a message dialog that has only a confirm
 * button. Every other outcome, including a transport failure, is reported with a long toast.
 */
package app.credit.repay;

import android.content.Context;
import android.view.Gravity;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.credit.bean.resp.OcOrderRsp;
import com.galviza.jalrevo.credit.contract.OcRepayExtendPreviewContract;
import com.galviza.jalrevo.util.ToastUtils;

import app.dialog3.DialogBuilders;
import app.dialog3.MessageDialog;
import app.resources9.CoreResourceRefs;

import io.reactivex.disposables.Disposable;

public final class OcOrderPreviewCallback extends BaseObserver {
    public final RepayExtendPreviewPresenter presenter;

    public OcOrderPreviewCallback(RepayExtendPreviewPresenter repayExtendPreviewPresenter) {
        this.presenter = repayExtendPreviewPresenter;
    }

    @Override
    public void onFailure(String respMsg) {
        this.presenter.activity.showLoadingDialog(false);
        ToastUtils.showLong(respMsg);
    }

    @Override
    public void onSuccess(Object obj) {
        OcOrderRsp ocOrderRsp = (OcOrderRsp) obj;
        this.presenter.activity.showLoadingDialog(false);
        // launchPay receives the whole response, not only its data.
        if (ocOrderRsp.isSuccess() && ocOrderRsp.getData() != null) {
            ((OcRepayExtendPreviewContract.IPreviewView) this.presenter.view).launchPay(ocOrderRsp);
        } else if ("CFRONT_800045".equals(ocOrderRsp.getRespCode()) || "CFRONT_800046".equals(ocOrderRsp.getRespCode()) || "CFRONT_800047".equals(ocOrderRsp.getRespCode())) {
            // These three codes get a dialog instead of a toast, so the message stays on screen
            // until it is confirmed or cancelled; the activity serves as the Context.
            Context context = this.presenter.activity;
            DialogBuilders builder = new DialogBuilders(context);
            builder.title = MessageDialog.trimText("");
            builder.message = ocOrderRsp.getRespMsg();
            builder.gravity = Gravity.START;
            builder.positiveText = context.getString(CoreResourceRefs.core_confirm);
            builder.positiveListener = null;
            MessageDialog create = builder.create();
            // Taps outside the dialog are ignored while back still cancels it, so the dialog is
            // not closed by a stray touch.
            create.setCanceledOnTouchOutside(false);
            create.setCancelable(true);
            create.show();
        } else {
            // Covers an unsuccessful reply with any other code, and also a successful reply that
            // has no data.
            ToastUtils.showLong(ocOrderRsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registered with the presenter so this request is disposed along with its other
        // subscriptions.
        this.presenter.addSubscription(disposable);
    }
}
