package app.ui.verify;

import android.os.SystemClock;

import com.galviza.jalrevo.core.base.BaseObserver;
import com.galviza.jalrevo.core.bean.CommonResult;
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBettingWithdrawOtpFragment;
import com.galviza.jalrevo.util.ToastUtils;

import io.reactivex.disposables.Disposable;

/**
 * The betting withdraw OTP send (BettingOtpClickListener's resend): the loading dialog closes; a
 * sent code starts the resend countdown on the time label (its tag is the start time the
 * countdown task reads); a failure shows its message.
 */
public final class BettingOtpSendObserver extends BaseObserver<Object> {
    public final CheckBettingWithdrawOtpFragment fragment;

    public BettingOtpSendObserver(CheckBettingWithdrawOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        fragment.showLoadingDialog(false);
        CommonResult result = (CommonResult) data;
        if (!result.isSuccess()) {
            ToastUtils.showShort(result.getRespMsg());
            return;
        }
        if (fragment.timeCountView != null && fragment.countDownHelper != null) {
            fragment.timeCountView.setTag(SystemClock.elapsedRealtime());
            fragment.countDownHelper.run();
        }
    }

    @Override
    public void onFailure(String message) {
        fragment.showLoadingDialog(false);
        ToastUtils.showShort(message);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        fragment.addSubscription(disposable);
    }
}
