/*
 * Handles clicks on the confirm-PIN screen, and the action code given at construction picks the
 * behaviour: 1 advances, 0 goes back, and any other value toggles whether the PIN is shown.
 * Advancing writes the encrypted PIN into the activity's login request and then asks
 * LoginNavigation for the next step. A null result submits the login, Int.MAX_VALUE starts
 * identity verification, and any other result is used as a navigation destination id.
 */
package app.account.login

import android.os.Bundle
import android.view.View
import androidx.navigation.NavOptions
import app.account.res.ResourceIds
import app.auth.ui.ActionDispatcher
import app.login.nav.LoginNavigation
import app.util.CommonUtils
import com.galviza.jalrevo.account.ui.fragment.login.LogInConfirmPinFragment
import com.galviza.jalrevo.security.utils.SecurityUtils

class LogInConfirmPinClickListener(private val fragment: LogInConfirmPinFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            // next step
            1 -> {
                // Only pinView1 is read here; if its text is null or the activity is gone, the
                // click ends without storing anything.
                val pin: String = LogInConfirmPinFragment.getPinText(fragment.binding?.pinView1) ?: return
                val activity = fragment.getLogInActivity() ?: return
                //送入LogInReq
                activity.logInReq?.pin = SecurityUtils.encryptPin(pin)
                // Both fields are written, when logInReq is non-null, before the destination is
                // resolved, so every branch below sees the PIN already on the request.
                activity.logInReq?.supplement = true
                //整个下一步的流程
                when (val action = LoginNavigation.resolveLoginDestination(activity, fragment.navController, Bundle())) {
                    null -> activity.submitLogin()
                    // Int.MAX_VALUE is a marker value rather than a destination id; verification
                    // receives an ActionDispatcher built from this fragment and code 12.
                    Int.MAX_VALUE -> {
                        fragment.getLogInActivity()?.startIdentityVerification(ActionDispatcher(fragment, 12))
                    }
                    else -> {
                        // popUpTo with inclusive false clears the screens above the input-mobile
                        // screen but keeps that screen, then pushes the destination with the
                        // fragment's current arguments.
                        val options = NavOptions.Builder()
                            .setPopUpTo(ResourceIds.fragment_login_input_mobile, inclusive = false)
                            .build()
                        fragment.navController?.navigate(action, fragment.arguments, options)
                    }
                }
            }
            // back
            0 -> {
                fragment.getLogInActivity()?.onBackPressed()
            }
            // show or hide the entered pin
            else -> {
                // A rapid repeat click is ignored, so one double tap cannot flip the hidden state
                // twice.
                if (CommonUtils.isRapidClick()) return
                // The flag is flipped first, and that same value is then pushed to both PIN views
                // and to updatePasswordVisibility so all three stay consistent.
                fragment.passwordHidden = !fragment.passwordHidden
                fragment.binding?.pinView1?.setHidden(fragment.passwordHidden)
                fragment.binding?.pinView2?.setHidden(fragment.passwordHidden)
                fragment.updatePasswordVisibility(fragment.passwordHidden)
            }
        }
    }
}
