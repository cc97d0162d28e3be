/*
 * Drives login from the password screen. invoke is a two-argument callback that takes an email and
 * a face-capability flag and decides whether to submit the login. onPinEntered runs on each
 * password entry. Once the entry reaches the full length, it stores the password on the activity
 * with pinType 10 and resolves the next step. It then either submits the login directly or asks
 * the presenter to check the password against the mobile number for that destination.
 */
package app.account.login

import android.os.Bundle
import android.text.TextUtils
import app.account.presenter.LoginPresenter
import app.login.nav.LoginNavigation
import app.login.nav.PinLengthConfig
import app.util.StatisticsUtil as Analytics
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPswFragment
import com.galviza.jalrevo.core.callback.Argument2Callback
import com.galviza.jalrevo.custom_view.PinEntryView
import com.blankj.utilcode.util.KeyboardUtils

class PasswordLoginListener(private val fragment: LogInWithPswFragment) : Argument2Callback<Any?, Any?>, PinEntryView.OnPinEnteredListener {
    override fun invoke(p1: Any?, p2: Any?) {
        // p1 may be null or a String, but p2 must be a non-null Boolean for this cast to succeed.
        val email = p1 as String?
        val canUseFace = p2 as Boolean
        // A non-empty email always submits. An empty one submits only if canUseFace is true and
        // preCheckRsp exists with needNameVerify exactly false. For example, a null preCheckRsp
        // gives null != false, which is true, so the method returns.
        if (TextUtils.isEmpty(email)) {
            if (!canUseFace) {
                return
            }
            val activity = fragment.logInActivity ?: return
            if (activity.preCheckRsp?.needNameVerify != false) {
                return
            }
        }
        fragment.logInActivity?.submitLogin()
    }

    override fun onPinEntered(pin: String) {
        // Partial input of any other length returns silently; only exactly
        // PinLengthConfig.passwordLength characters proceed.
        if (TextUtils.isEmpty(pin) || pin.length != PinLengthConfig.passwordLength) return
        KeyboardUtils.hideSoftInput(fragment.activity)
        val activity = fragment.logInActivity ?: return
        activity.setLoginPassword(pin)
        activity.logInReq?.pinType = 10
        Analytics.getInstance().trackClickElement("JalreVoLogin_VerifyType", "VerifyType", "password")
        // The fragment's own arguments are passed along, so values given to this screen reach
        // resolveLoginDestination; null means no extra step, and login is submitted at once.
        when (val action = LoginNavigation.resolveLoginDestination(fragment.logInActivity, fragment.navController, fragment.arguments)) {
            null -> activity.submitLogin()
            else -> (fragment.presenter as LoginPresenter?)?.checkPassword(pin, fragment.logInActivity?.let { activity -> activity.fullMobileNumber }, action)
        }
    }
}
