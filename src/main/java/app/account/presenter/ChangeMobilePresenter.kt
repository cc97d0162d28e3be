/*
 * Runs the change-mobile screen's requests: PIN check, registration check, code verification and
 * security flow. Each method hands a suspend block and two callback objects to the launchers in
 * common.AppUtils2. CallbackDispatcher instances, told apart by their branch number, carry the
 * results to the view.
 */
package app.account.presenter

import app.common.prefs.AppUtils2 as AppUtils
import util.CommonUtils
import com.galviza.jalrevo.account.bean.req.ChangePhoneNoTokenReq
import com.galviza.jalrevo.account.ui.mvp.contract.ChangeMobileContract
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import callbacks.ResultCallback2
import lambdas.ActionDispatcher

class ChangeMobilePresenter : BasePresenter<ChangeMobileContract.View>(), ChangeMobileContract.Presenter {

    /**
     * The block picks the token or no-token PIN endpoint by login state. Branch 0 passes the
     * result to handleCheckPinRsp.
     */
    override fun checkPin(pinCode: String, mobileNumber: String?) {
        common.AppUtils2.launchSuspendRequest(this, view, {
            checkPinRequest(pinCode, mobileNumber)
        }, CallbackDispatcher(this,0), ActionDispatcher(16), false, true)
    }

    /**
     * The block only uses reqSmsCode.phoneNo, to ask whether that number is registered.
     * ResultCallback2 gets both the presenter and the whole request.
     */
    override fun sendSms(reqSmsCode: SmsActionReq) {
        common.AppUtils2.launchSuspendRequest(this, view,
                {
                    checkPhoneRegisteredByReq(reqSmsCode)
                }, ResultCallback2(26, this, reqSmsCode), CallbackDispatcher(this,5), false, true)
    }

    override fun changePhone(reqPhone: ChangePhoneNoTokenReq?, mobileCode: String?) {
        val reqSmsCode = SmsActionReq().apply {
            // Business type 3 is the scenario for the phone change, and the request carries the
            // new number and the entered code. A null reqPhone leaves phoneNo null.
            businessType = 3 //验证码使用场景
            this.phoneNo = reqPhone?.newPhoneNo
            this.smsCode = mobileCode
        }
        // Loading is shown before the launch, and CallbackDispatcher branch 6 hides it again when
        // it gets a message.
        view?.showLoadingView(true)
        common.AppUtils2.launchSuspendRequest(this, view, {
                    verifyChangePhoneSms(reqSmsCode)
                }, ResultCallback2(27, reqPhone, this), CallbackDispatcher(this,6), false, false)
    }

    override fun checkPhoneIsReg(srtPhone: String) {
        common.AppUtils2.launchSuspendRequest(this, view, {
                    checkPhoneRegistered(srtPhone)
                }, ResultCallback2(28, this, srtPhone), ActionDispatcher(17), false, true)
    }

    override fun getSecurityFlow(str: String?) {
        // This uses launchRequest rather than launchSuspendRequest and calls the account service
        // directly.
        common.AppUtils2.launchRequest(this, view, { CommonUtils.getAccountService().getSecurityFlow(false, str, 14) }, CallbackDispatcher(this,7),
                ActionDispatcher(15), true, true)
    }
}
