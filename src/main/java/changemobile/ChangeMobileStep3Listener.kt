/*
 * Handles the callbacks of the third change-mobile step for a ChangeMobileStep3Fragment. A
 * completed PIN builds a ChangePhoneNoTokenReq from the hosting ChangeMobileActivity's token and
 * old number plus the fragment's phoneNumber. That request goes to the fragment's presenter along
 * with the code. A send-code result either asks for call permission or sends an SMS code.
 */
package changemobile

import android.text.TextUtils

import app.account.presenter.ChangeMobilePresenter

import com.galviza.jalrevo.account.bean.req.ChangePhoneNoTokenReq
import com.galviza.jalrevo.account.ui.activity.ChangeMobileActivity
import com.galviza.jalrevo.account.ui.fragment.changemobile.ChangeMobileStep3Fragment
import com.galviza.jalrevo.core.listener.OnSendCodeListener
import com.galviza.jalrevo.custom_view.PinEntryView
import com.blankj.utilcode.util.KeyboardUtils

class ChangeMobileStep3Listener(private val fragment: ChangeMobileStep3Fragment) :
    PinEntryView.OnPinEnteredListener,
    OnSendCodeListener {
    override fun onPinEntered(code: String) {
        with(fragment) {
            // Codes shorter than four characters are ignored, so a partial PIN sends no request.
            if (!TextUtils.isEmpty(code) && code.length >= 4) {
                KeyboardUtils.hideSoftInput(activity)
                val changePhoneNoTokenReq = ChangePhoneNoTokenReq()
                changePhoneNoTokenReq.securityVerifyToken = (activity as ChangeMobileActivity?)?.token
                changePhoneNoTokenReq.newPhoneNo = phoneNumber
                changePhoneNoTokenReq.oldPhoneNo = (activity as ChangeMobileActivity?)?.oldNumber
                presenter?.changePhone(changePhoneNoTokenReq, code)
            }
        }
    }


    override fun onSend(resultCode: Int, permission: Int, message: String?) {
        // Both values are written to the fragment before branching, so they are set whichever path
        // runs.
        fragment.permissionCode = permission
        fragment.flowType = resultCode
        when {
            // Result code 4 with a message asks for call permission using that message. Any other
            // case, including 4 with an empty or null message, refreshes the SMS hint and sends
            // the code.
            resultCode == 4 && !TextUtils.isEmpty(message) -> {
                fragment.requestCallPermission(message!!)
            }

            else -> {
                fragment.updateSmsHint()
                fragment.sendSmsCode(resultCode)
            }
        }
    }

}
