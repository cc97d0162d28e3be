/*
 * Handles the reply to a preview query made through RepayExtendPreviewPresenter. Each outcome
 * first hides the loading dialog of the presenter's activity. Failures, unsuccessful responses and
 * responses without data end in a long toast showing the message. Only a successful response that
 * has data is passed to the view's showPreviewInfo.
 */
package app.credit.repay;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.credit.contract.OcRepayExtendPreviewContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class OcExtendPreviewCallback extends BaseObserver {
    public final RepayExtendPreviewPresenter presenter;

    public OcExtendPreviewCallback(RepayExtendPreviewPresenter repayExtendPreviewPresenter) {
        this.presenter = repayExtendPreviewPresenter;
    }

    @Override
    public void onFailure(String respMsg) {
        this.presenter.activity.showLoadingDialog(false);
        ToastUtils.showLong(respMsg);
    }

    @Override
    public void onSuccess(Object obj) {
        PreviewPayInfoResp previewPayInfoResp = (PreviewPayInfoResp) obj;
        this.presenter.activity.showLoadingDialog(false);
        // Checking the data as well as isSuccess keeps a successful but empty reply from reaching
        // the view as null.
        if (!previewPayInfoResp.isSuccess() || previewPayInfoResp.getData() == null) {
            ToastUtils.showLong(previewPayInfoResp.getRespMsg());
        } else {
            ((OcRepayExtendPreviewContract.IPreviewView) this.presenter.view).showPreviewInfo(previewPayInfoResp.getData());
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registered with the presenter so this request is disposed along with its other
        // subscriptions.
        this.presenter.addSubscription(disposable);
    }
}
