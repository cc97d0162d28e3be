/*
 * Drives the sign-up code step. getSmsCode disables the send button, builds a code request from
 * the view's number and email, and launches it. A message from SmsTokenCallback branch 0 enables
 * the button again. getSmsToken checks the entered code, and branches 1 and 2 report a token or a
 * failure.
 */
package app.account.presenter

import app.common.prefs.AppUtils2 as AppUtils
import com.galviza.jalrevo.account.ui.mvp.contract.SignUpStepOtcContract
import com.galviza.jalrevo.core.base.BasePresenter
import com.galviza.jalrevo.core.bean.req.SmsActionReq

class SignUpOtcPresenter : BasePresenter<SignUpStepOtcContract.View>(), SignUpStepOtcContract.Presenter {

    override fun getSmsCode(voice: Int) {
        view?.updateSendSmsButton(false)
        // With no view, mobile and email are null and still go into the request.
        val mobile = view?.fullMobileNumber
        //request sms code for register action
        val reqSignUpCode = SmsActionReq().apply {
            // Business type 4 is the sign-up scenario. The code length is 4, and voice is passed
            // through to choose a voice SMS.
            businessType = 4//验证码使用场景
            phoneNo = mobile
            voiceSms = voice//是否使用语音短信
            codeCount = 4//验证码长度
            email = view?.email//可空
        }
        common.AppUtils2.launchSuspendRequest(this, view, {
            sendSmsV2(reqSignUpCode)
        }, MultiActionFunction(1, this, reqSignUpCode), SmsTokenCallback(this, 0), false, false)
    }

    override fun getSmsToken(mobile: String?, code: String) {
        val reqCheckSmsCode = SmsActionReq().apply {
            // This uses the same business type 4 as getSmsCode, so the check names the same
            // scenario as the code that was sent.
            businessType = 4//验证码使用场景
            phoneNo = mobile
            smsCode = code
        }
        common.AppUtils2.launchSuspendRequest(this, view, {
            verifySignUpSms(reqCheckSmsCode)
        }, SmsTokenCallback(this, 1), SmsTokenCallback(this, 2), false, true)
    }

    companion object
}
