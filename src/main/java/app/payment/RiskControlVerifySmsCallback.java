/*
 * Handles the response of the risk-control SMS code verification for RiskControlCheckOtcPresenter.
 * It hides the loading view, then hands a successful result to the view or shows the server's
 * message.
 */
package app.payment;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.rsp.VerifyRiskControlSmsRsp;
import com.galviza.jalrevo.core.ui.mvp.contract.RiskControlCheckOtcContact;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class RiskControlVerifySmsCallback extends BaseObserver<VerifyRiskControlSmsRsp> {

    public final RiskControlCheckOtcPresenter presenter;

    public RiskControlVerifySmsCallback(RiskControlCheckOtcPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // BaseObserver
    public void onSuccess(VerifyRiskControlSmsRsp verifyRiskControlSmsRsp) {
        this.presenter.view.showLoadingView(false);
        if (verifyRiskControlSmsRsp.isSuccess()) {
            // Only a successful response reaches handleCheckResult, and the view receives the
            // whole response object rather than just a flag.
            this.presenter.view.handleCheckResult(verifyRiskControlSmsRsp);
        } else {
            this.presenter.view.showErrorMessage(verifyRiskControlSmsRsp.getRespMsg());
        }
    }

    @Override // BaseObserver
    public void onFailure(String str) {
        // A failure shows the message as a toast and clears loading, without calling
        // showErrorMessage.
        ToastUtils.showLong(str);
        this.presenter.view.showLoadingView(false);

    }

    @Override // BaseObserver
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }
}
