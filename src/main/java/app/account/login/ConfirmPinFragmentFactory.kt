/*
 * Builds a LogInConfirmPinFragment and attaches an empty argument Bundle, so its arguments are
 * present before the fragment is shown.
 */
package app.account.login

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.login.LogInConfirmPinFragment

object ConfirmPinFragmentFactory {
    fun newInstance(): LogInConfirmPinFragment {
        val args = Bundle()
        val fragment = LogInConfirmPinFragment()
        fragment.arguments = args
        return fragment
    }
}
