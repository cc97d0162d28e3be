/*
 * Handles the sign-up code step's PIN entry and send-code events for a SignUpStepOtcFragment.
 * Complete codes and SMS requests go to the fragment's presenter, cast to SignUpOtcPresenter. USSD
 * sends store the slot and code on the fragment before dialing.
 */
package app.signup.ui

import android.text.TextUtils
import app.account.presenter.SignUpOtcPresenter
import app.util.CommonUtils
import app.view.setVisibleOrGone
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepOtcFragment
import com.galviza.jalrevo.core.listener.OnSendCodeListener
import com.galviza.jalrevo.custom_view.PinEntryView

class SignUpOtcListener(private val fragment: SignUpStepOtcFragment) :
    OnSendCodeListener,
    PinEntryView.OnPinEnteredListener {
    override fun onPinEntered(code: String) {
        // Codes under four characters are not submitted: "" does nothing, "12" hides the input
        // error view, and "1234" requests the SMS token.
        if (TextUtils.isEmpty(code) || code.length < 4) {
            if (code.isNotEmpty()) {
                fragment.binding?.viewOTC?.binding?.tvInputError?.setVisibleOrGone(false)
            }
        } else {
            (fragment.presenter as SignUpOtcPresenter?)?.getSmsToken(
                fragment.fullMobileNumber,
                code
            )
        }
    }

    override fun onSend(type: Int, slot: Int, ussdCode: String?) {
        fragment.ussdSlot = slot
        // Only type 4 with a non-empty ussdCode dials USSD; every other case requests an SMS code
        // of the given type.
        if (type == 4 && !TextUtils.isEmpty(ussdCode)) {
            fragment.dialNumber = ussdCode
            val success = CommonUtils.sendUssdRequest(
                fragment.activity, fragment.ussdSlot,
                fragment.dialNumber, 740, fragment
            )
            // The loading dialog opens only when sendUssdRequest reports success.
            if (success) {
                fragment.showLoadingDialog(true)
            }
        } else {
            (fragment.presenter as SignUpOtcPresenter?)?.getSmsCode(type)
        }
    }
}
