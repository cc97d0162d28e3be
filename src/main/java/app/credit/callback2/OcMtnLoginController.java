package app.credit.callback2;

import app.cache.CreditRepository;
import com.galviza.jalrevo.credit.bean.req.SendMTNOTPReq;
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMTNLoginActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class OcMtnLoginController {

    public final OcMTNLoginActivity activity;

    public OcMtnLoginController(OcMTNLoginActivity ocMTNLoginActivity) {
        this.activity = ocMTNLoginActivity;
    }

    /**
     * Shows the loading dialog and clears loaded before sending. Resend clicks stay inert until
     * the flag is set again. MtnOtpSendCallback handles the result on the main thread.
     */
    public static void sendOtp(OcMtnLoginController controller, String applyId) {
        OcMTNLoginActivity ocMTNLoginActivity = controller.activity;
        ocMTNLoginActivity.showLoadingDialog(true);
        ocMTNLoginActivity.loginPresenter.activity.loaded = false;
        SendMTNOTPReq sendMTNOTPReq = new SendMTNOTPReq();
        sendMTNOTPReq.applyId = applyId;
        CreditRepository.ApiInstanceHolder.getInstance().api.sendMTNOTP(sendMTNOTPReq).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MtnOtpSendCallback(controller));
    }
}
