package app.signup.ui

import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinFragment
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.security.utils.SecurityUtils
import app.login.nav.PinLengthConfig
import app.update.LocationManager2

/**
 * Click handler of the PIN step (the two-field form); kind 0, the only one the step builds, is its
 * Next button: the two PINs must match and pass the PIN rules, then the encrypted PIN goes with
 * the sign-up request to pre-sign-up (the result reaches handlePreSignUpResult).
 */
class PinClickListener(
    private val fragment: SignUpStepInputPinFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        KeyboardUtils.hideSoftInput(fragment.activity)
        val binding = fragment.binding ?: return
        val pin = binding.inputPin1.editContent
        if (!TextUtils.equals(pin, binding.inputPin2.editContent)) {
            binding.inputPin2.setBottomText(fragment.getString(R.string.ac_msg_password_not_same))
            return
        }
        // Each rejecting rule leads to the same invalid-PIN error on the first field.
        if (PinLengthConfig.isForbiddenAllDigitPsw(pin) ||
            PinLengthConfig.isForbiddenSequencePsw(pin) ||
            PinLengthConfig.getForbiddenMediumPswDigitCount(pin) <= 0
        ) {
            binding.inputPin1.setBottomText(fragment.getString(R.string.ac_msg_invalid_psw))
            return
        }
        val signUpReq = fragment.getSignUpActivity()?.signUpReq ?: return
        // The PIN is encrypted before it is stored on the request, so the request never holds the
        // plain text.
        signUpReq.pin = SecurityUtils.encryptPin(pin)
        signUpReq.fcmToken = LocationManager2.getFcmToken()
        signUpReq.countryCode = BaseApplication.getCountryLocale()
        signUpReq.currency = BaseApplication.getCurrency()
        signUpReq.gaid = LocationManager2.getInstance().getGaid()
        signUpReq.registerCode = signUpReq.invitQrCode
        fragment.showLoadingDialog(true)
        fragment.presenter.preSignUp(signUpReq)
    }
}
