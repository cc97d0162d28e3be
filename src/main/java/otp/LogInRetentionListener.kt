package otp

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithSmsFragment

/**
 * Buttons of the dialog that LogInActivity shows once when the user backs out of the login OTP page.
 * [action] 0 ("wait for OTP") returns the user to the code input; any other value (cancel) leaves the
 * page through the activity's back handling, which no longer stops now that the dialog has been shown.
 */
class LogInRetentionListener(private val fragment: LogInWithSmsFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        if (action == 0) {
            val codeView = fragment.binding?.viewOTC?.binding?.smsCodeView ?: return
            codeView.requestFocus()
            KeyboardUtils.showSoftInput(codeView)
        } else {
            fragment.activity?.onBackPressed()
        }
    }
}
