/*
 * Handles the reply to the repayment preview query started by RepayPreviewPresenter. Both outcomes
 * first hide the loading dialog the presenter opened. A failed call, an unsuccessful response or a
 * response without data shows a long toast. Only a successful response that has data reaches the
 * view's showPreviewInfo.
 */
package app.credit.repay;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.credit.contract.CLRepayPreviewContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class RepayPreviewCallback extends BaseObserver {
    public final RepayPreviewPresenter presenter;

    public RepayPreviewCallback(RepayPreviewPresenter repayPreviewPresenter) {
        this.presenter = repayPreviewPresenter;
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
        // A reply marked unsuccessful, or one without data, falls back to the server message.
        if (!previewPayInfoResp.isSuccess() || previewPayInfoResp.getData() == null) {
            ToastUtils.showLong(previewPayInfoResp.getRespMsg());
        } else {
            ((CLRepayPreviewContract.ICLRepayPreviewView) this.presenter.view).showPreviewInfo(previewPayInfoResp.getData());
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Registered with the presenter so that the request is disposed with its other
        // subscriptions.
        this.presenter.addSubscription(disposable);
    }
}
