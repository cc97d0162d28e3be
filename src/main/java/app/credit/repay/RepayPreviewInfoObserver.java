/*
 * Receives the repay preview-info response for RepayPreviewPresenter2. It registers its
 * subscription with the presenter and hides the loading dialog on any outcome. A response that
 * succeeds with data is shown on the view; anything else shows the message as a toast.
 */
package app.credit.repay;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp;
import com.galviza.jalrevo.credit.contract.OcPrePayPreviewContract;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class RepayPreviewInfoObserver extends BaseObserver<PreviewPayInfoResp> {

    public final RepayPreviewPresenter2 presenter;

    public RepayPreviewInfoObserver(RepayPreviewPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.presenter.addSubscription(d);
    }

    @Override
    public void onSuccess(PreviewPayInfoResp respInfo) {
        RepayPreviewPresenter2 presenter = this.presenter;
        presenter.activity.showLoadingDialog(false);

        // A success flag with null data is treated as a failure and toasts the response message.
        if (respInfo.isSuccess() && respInfo.getData() != null) {
            ((OcPrePayPreviewContract.IPreviewView) presenter.view).showPreviewInfo(respInfo.getData());
        } else {
            ToastUtils.showLong(respInfo.getRespMsg());
        }
    }

    @Override
    public void onFailure(String errMsg) {
        RepayPreviewPresenter2 preview = this.presenter;

        preview.activity.showLoadingDialog(false);
        ToastUtils.showLong(errMsg);
    }
}
