/*
 * Handles the response of the risk-control OTP request for RiskControlCheckOtcPresenter. It clears
 * the loading indicator, then either shows a toast built from the phone number held by
 * LocationManager2 or passes the server's message to the view.
 */
package app.payment;

import app.util.AppCommonUtils;
import app.update.LocationManager2;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.ui.mvp.contract.RiskControlCheckOtcContact;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class RiskControlCheckOtcCallback extends BaseObserver<CommonResult> {

    public final RiskControlCheckOtcPresenter presenter;

    public RiskControlCheckOtcCallback(RiskControlCheckOtcPresenter presenter) {
        this.presenter = presenter;
    }

    @Override // BaseObserver
    public void onSuccess(CommonResult commonRsp) {
        // Loading is turned off before the outcome is inspected, so it clears whether or not the
        // server reports success.
        this.presenter.view.showLoadingView(false);
        if (commonRsp.isSuccess()) {
            // Format the success message using AppCommonUtils
            ToastUtils.showLong(
                    AppCommonUtils.getOtpSentTips(
                            0,
                            LocationManager2.getInstance().getPhoneNumber(),
                            null
                    )
            );
        } else {
            // A response that is not successful goes to the view's error display rather than to a
            // toast.
            this.presenter.view.showErrorMessage(commonRsp.getRespMsg());
        }
    }

    @Override // BaseObserver
    public void onFailure(String str) {
        // A transport failure is shown as a toast directly and does not go through
        // showErrorMessage.
        ToastUtils.showLong(str);
        this.presenter.view.showLoadingView(false);

    }

    @Override // BaseObserver
    public void onSubscribe(Disposable disposable) {
        presenter.addSubscription(disposable);
    }
}
