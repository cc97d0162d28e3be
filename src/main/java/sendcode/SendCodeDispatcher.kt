package sendcode

import android.text.TextUtils
import com.galviza.jalrevo.account.ui.activity.ResetPinActivity
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.listener.OnSendCodeListener

/**
 * Send-code listener of a code view; kind picks the screen. Kind 9 is the reset-PIN page: a USSD
 * request with a dial code goes out through the call permission on the chosen SIM, any other
 * channel asks the presenter for a four-digit code on that channel.
 */
class SendCodeDispatcher(private val target: Any, private val kind: Int) : OnSendCodeListener {

    override fun onSend(type: Int, slot: Int, mobile: String?) {
        when (kind) {
            9 -> {
                val activity = target as ResetPinActivity
                activity.otcType = type
                // The SIM slot is kept for the USSD request and its permission retry.
                activity.otcRequestPhonePermissionRationaleResId = slot
                if (type == SmsActionReq.SEND_TYPE_USSD && !TextUtils.isEmpty(mobile)) {
                    activity.requestPhonePermission(mobile)
                } else {
                    val req = SmsActionReq()
                    val securityFlow = activity.securityFlowRsp
                    // Same business type as the code check: 3 for the change-mobile flow (action
                    // 14), 1 for reset PIN.
                    req.businessType = if (securityFlow != null && securityFlow.action == 14) {
                        SmsActionReq.SMS_TYPE_CHANGE_MOBILE
                    } else {
                        SmsActionReq.SMS_TYPE_RESET_PIN
                    }
                    req.phoneNo = activity.mobileNumber
                    req.voiceSms = type
                    req.codeCount = 4
                    req.email = securityFlow?.email
                    activity.mPresenter.sendSms(req)
                }
            }
            else -> throw IllegalStateException("SendCodeDispatcher: no send action for kind $kind")
        }
    }
}
