/*
 * Handles the risk-control SMS screen. When a code is entered, it goes to the presenter for
 * checking together with the mobile number and the email from viewOTC. When a send request
 * arrives, scene 4 with a dial code starts a USSD request and shows loading on success; every
 * other case asks the presenter to send an SMS code. Both presenter calls pass 13 as their last
 * argument.
 */
package app.account.login

import android.text.TextUtils
import app.account.presenter.LoginPresenter
import app.util.CommonUtils
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithRiskControlSmsFragment
import com.galviza.jalrevo.core.listener.OnSendCodeListener
import com.galviza.jalrevo.custom_view.PinEntryView

class RiskControlSmsListener(private val fragment: LogInWithRiskControlSmsFragment) : OnSendCodeListener, PinEntryView.OnPinEnteredListener {

    override fun onPinEntered(code: String) {
        // Codes shorter than four characters are ignored; if the activity is null, an empty string
        // is sent as the mobile number.
        if (TextUtils.isEmpty(code) || code.length < 4) return
        (fragment.presenter as LoginPresenter?)?.checkSmsCode(fragment.logInActivity.let { activity -> if (activity != null) activity.fullMobileNumber else "" }, fragment.binding?.viewOTC?.email, code, 13)
    }

    override fun onSend(sceneId: Int, simSlot: Int, dialCode: String?) {
        // simSlot is stored before branching, because sendUssdRequest reads it back from the
        // fragment.
        fragment.simSlot = simSlot
        // Scene 4 with an empty or null dial code falls through to the SMS request, like any other
        // scene.
        if (sceneId == 4 && !TextUtils.isEmpty(dialCode)) {
            fragment.dialCode = dialCode!!
            // The loading dialog appears only when sendUssdRequest returns true; 740 is passed as
            // given.
            if (CommonUtils.sendUssdRequest(fragment.logInActivity, fragment.simSlot, fragment.dialCode, 740, fragment)) {
                fragment.showLoadingDialog(true)
            }
        } else {
            (fragment.presenter as LoginPresenter?)?.getSmsCode(fragment.logInActivity.let { context -> if (context != null) context.fullMobileNumber else "" }, fragment.binding?.viewOTC?.email, sceneId, 13)
        }
    }
}
