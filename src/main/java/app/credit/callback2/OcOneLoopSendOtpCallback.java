/*
 * Observer for the request that sends a one-loop OTP code, reaching the activity through the
 * host's target. Either outcome hides the loading dialog. A failed request or a rejected send sets
 * the activity's loaded flag, which lets the resend click go through again. A successful send
 * starts a 60-second resend countdown and shows a success toast. The subscription is registered
 * with the activity when it starts.
 */
package app.credit.callback2;

import android.os.SystemClock;

import com.galviza.jalrevo.credit.bean.resp.SendMTNOTPResp;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcOneLoopActivity;
import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.util.ToastUtils;

import app.remoteconfig.ImageTransitionOptions;
import app.resources7.ResourceIds;

import io.reactivex.disposables.Disposable;

public final class OcOneLoopSendOtpCallback extends BaseObserver {
    public final ImageTransitionOptions host;

    public OcOneLoopSendOtpCallback(ImageTransitionOptions host) {
        this.host = host;
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onFailure(String errMsg) {
        ImageTransitionOptions host = this.host;
        ((OcOneLoopActivity) host.target).showLoadingDialog(false);
        ((OcOneLoopActivity) host.target).loaded = true;
        ToastUtils.showLong(errMsg);
    }

    @Override // com.galviza.jalrevo.core.base.BaseObserver
    public final void onSuccess(Object obj) {
        SendMTNOTPResp resp = (SendMTNOTPResp) obj;
        ImageTransitionOptions host = this.host;
        ((OcOneLoopActivity) host.target).showLoadingDialog(false);
        SendMTNOTPResp.DataBean dataBean = resp.data;
        final OcOneLoopActivity ocOneLoopActivity = (OcOneLoopActivity) host.target;
        ocOneLoopActivity.getClass();
        // Success is checked at two levels: isSuccess for the response itself and isSendOK for the
        // send. Each failure level shows its own message, taken from data.statusMessage or from
        // the response message.
        if (resp.isSuccess()) {
            if (resp.isSendOK()) {
                // Resend countdown of 60 seconds, ticking every 500 ms
                ResendCountdown countdown = ocOneLoopActivity.routerHelper;
                countdown.getClass();
                // The deadline is based on elapsedRealtime, which keeps counting through sleep and
                // ignores wall-clock changes; for example, at elapsed 1,000,000 ms the deadline
                // becomes 1,060,000 ms.
                countdown.resendDeadline = SystemClock.elapsedRealtime() + 60000L;
                countdown.handler.postDelayed(new DelayedTask(countdown, 1), 500L);
                ToastUtils.showLong(ResourceIds.cs_str_send_successfully);
            } else {
                ocOneLoopActivity.loaded = true;
                ToastUtils.showLong(resp.data.statusMessage);
            }
        } else {
            ocOneLoopActivity.loaded = true;
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override // io.reactivex.Observer
    public final void onSubscribe(Disposable disposable) {
        ((OcOneLoopActivity) host.target).addSubscription(disposable);
    }
}
