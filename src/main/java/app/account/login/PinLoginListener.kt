/*
 * Drives login from the PIN screen. invoke applies the same email and face-flag rule as the
 * password listener before submitting. onPinEntered clears any error text and accepts only a
 * full-length PIN. It stores that PIN on the activity with pinType 1, then either submits the
 * login or asks the presenter to check the encrypted PIN for the resolved destination.
 */
package app.account.login

import android.os.Bundle
import android.text.TextUtils
import app.login.nav.LoginNavigation
import app.login.nav.PinLengthConfig
import app.account.presenter.LoginPresenter
import app.util.StatisticsUtil as Analytics
import app.view.setVisibleOrGone
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPinFragment
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.blankj.utilcode.util.KeyboardUtils

class PinLoginListener(private val fragment: LogInWithPinFragment) : PinEntryView.OnPinEnteredListener, Argument2Callback<Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?) {
        // p1 may be null or a String, but p2 must be a non-null Boolean for this cast to succeed.
        val email = p1 as String?
        val canUseFace = p2 as Boolean
        // With an empty email, the login is submitted only when canUseFace is true and preCheckRsp
        // exists with needNameVerify exactly false; a non-empty email always submits.
        if (TextUtils.isEmpty(email)) {
            if (!canUseFace) {
                return
            }
            val activity = fragment.getLoginActivity() ?: return
            if (activity.preCheckRsp?.needNameVerify != false) {
                return
            }
        }
        fragment.getLoginActivity()?.submitLogin()
    }

    override fun onPinEntered(pin: String) {
        // The error is hidden before the length check, so every keystroke clears an earlier error,
        // even while the PIN is still incomplete.
        fragment.binding?.errorText?.setVisibleOrGone(false)
        // Only a PIN of exactly PinLengthConfig.pinLength characters continues.
        if (TextUtils.isEmpty(pin) || pin.length != PinLengthConfig.pinLength) return
        KeyboardUtils.hideSoftInput(fragment.activity)
        Analytics.getInstance().trackClickElement("JalreVoLogin_VerifyType", "VerifyType", "pin")
        val activity = fragment.getLoginActivity() ?: return
        // setEncryptedPin receives the raw pin, while checkPin below receives
        // SecurityUtils.encryptPin(pin).
        activity.setEncryptedPin(pin)
        activity.logInReq?.pinType = 1
        // A fresh empty Bundle is passed here, so this screen's arguments do not affect the
        // resolved destination.
        when (val action = LoginNavigation.resolveLoginDestination(fragment.getLoginActivity(), fragment.navController, Bundle())) {
            null -> activity.submitLogin()
            else -> (fragment.presenter as LoginPresenter?)?.checkPin(SecurityUtils.encryptPin(pin), fragment.getLoginActivity()?.let { activity -> activity.fullMobileNumber }, action)
        }
    }
}
