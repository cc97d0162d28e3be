/*
 * Handles the reply to an MTN OTP send request. A successful send sets the countdown deadline 60 s
 * ahead and posts the first type-0 DelayedTask tick, which then keeps the resend label updated.
 * Every other outcome, onFailure included, sets the loaded flag on the presenter's activity and
 * shows a toast with the server or failure message.
 */
package app.credit.callback2;

import android.os.SystemClock;

import app.resources7.ResourceIds;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.credit.bean.resp.SendMTNOTPResp;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMTNLoginActivity;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

public final class MtnOtpSendCallback extends BaseObserver {
    public final OcMtnLoginController presenter;

    public MtnOtpSendCallback(OcMtnLoginController ocMtnLoginController) {
        this.presenter = ocMtnLoginController;
    }

    @Override
    public final void onFailure(String str) {
        OcMTNLoginActivity ocMTNLoginActivity = this.presenter.activity;
        ocMTNLoginActivity.showLoadingDialog(false);
        ocMTNLoginActivity.loginPresenter.activity.loaded = true;
        ToastUtils.showLong((CharSequence) str);
    }

    @Override
    public final void onSuccess(Object obj) {
        SendMTNOTPResp sendMTNOTPResp = (SendMTNOTPResp) obj;
        OcMTNLoginActivity ocMTNLoginActivity = this.presenter.activity;
        ocMTNLoginActivity.showLoadingDialog(false);
        if (sendMTNOTPResp.isSuccess()) {
            if (sendMTNOTPResp.isSendOK()) {
                // Start the 60 second resend countdown
                ResendCountdown resendCountdown = ocMTNLoginActivity.routerHelper;
                // Set before posting, so the first tick 500 ms later reads about 59,500 ms
                // remaining and shows 59.
                resendCountdown.resendDeadline = SystemClock.elapsedRealtime() + 60000;
                resendCountdown.handler.postDelayed(new DelayedTask(resendCountdown, 0), 500L);
                ToastUtils.showLong(ResourceIds.cs_str_send_successfully);
                return;
            }
            // loaded is set in every path that does not start a countdown. In the countdown path,
            // DelayedTask sets it once fewer than 1000 ms remain.
            ocMTNLoginActivity.loginPresenter.activity.loaded = true;
            ToastUtils.showLong((CharSequence) sendMTNOTPResp.data.statusMessage);
            return;
        }
        ocMTNLoginActivity.loginPresenter.activity.loaded = true;
        // When isSuccess is false, the toast uses the top-level respMsg rather than
        // data.statusMessage.
        ToastUtils.showLong((CharSequence) sendMTNOTPResp.getRespMsg());
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        this.presenter.activity.addSubscription(disposable);
    }

}
