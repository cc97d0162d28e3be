/*
 * Presenter for the PIN reset screen that starts four account service requests through shared
 * launch helpers. Each call passes the current view, a request lambda, a success handler, an error
 * handler and two flags. The SMS calls use launchSuspendRequest, and the verify-list and
 * security-flow calls use launchRequest.
 */
package app.account.presenter

import util.CommonUtils
import app.common.prefs.AppUtils2
import com.galviza.jalrevo.account.ui.mvp.contract.ResetPinContract
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.req.SmsActionReq

/**
 * Each request pairs a ResetPinResponseHandler case (0, 1 or 2) with its own ErrorMessageHandler
 * code (26 to 29).
 */
class ResetPinPresenter() : BasePresenter<ResetPinContract.View>(), ResetPinContract.Presenter {
    /**
     * Verifies the SMS code the user entered. Failures show a long toast through code 26.
     */
    override fun checkSmsCode(req: SmsActionReq) {
        common.AppUtils2.launchSuspendRequest(
            this,
            view as ResetPinContract.View?,
            { CommonUtils.getAccountService().checkSmsCodeV2(req) },
            ResetPinResponseHandler(this, 0),
            ErrorMessageHandler(26), false, true
        )
    }

    /**
     * The same request object goes to MultiActionFunction(0), so the callback sees what was sent.
     */
    override fun sendSms(req: SmsActionReq) {
        // This is the only call whose last flag is false, and the only one whose success handler
        // also keeps the presenter and the request.
        common.AppUtils2.launchSuspendRequest(
            this,
            view as ResetPinContract.View?,
            { CommonUtils.getAccountService().sendSmsNewV2(req) },
            MultiActionFunction(0, this, req),
            ErrorMessageHandler(27), false, false
        )

    }


    /**
     * Both mobile-based calls accept a null mobile and forward it as is.
     */
    override fun getResetPinVerifyList(mobile: String?) {
        common.AppUtils2.launchRequest(
            this,
            view as ResetPinContract.View?,
            { CommonUtils.getAccountService().getResetPinVerifyList(mobile) },
            ResetPinResponseHandler(this, 1),
            ErrorMessageHandler(28), false, true
        )
    }

    /**
     * This is the only call that passes true as the first flag. Code 29 reaches
     * ErrorMessageHandler's else branch, so its error input must be a non-null String.
     */
    override fun getSecurityFlow(mobile: String?) {
        common.AppUtils2.launchRequest(
            this,
            view as ResetPinContract.View?,
            { CommonUtils.getAccountService().getSecurityFlow(false, mobile, 14) },
            ResetPinResponseHandler(this, 2),
            ErrorMessageHandler(29), true, true
        )
    }
}
