/*
 * Creates a LogInInputMobileFragment and attaches an empty argument Bundle before returning it.
 */
package app.account.login

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment

object InputMobileFragmentFactory {
    fun newInstance(): LogInInputMobileFragment {
        val args = Bundle()
        val fragment = LogInInputMobileFragment()
        fragment.arguments = args
        return fragment
    }
}
