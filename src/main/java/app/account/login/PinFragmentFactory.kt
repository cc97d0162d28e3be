/*
 * Creates a LogInWithPinFragment and attaches an empty argument Bundle before returning it.
 */
package app.account.login

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPinFragment

object PinFragmentFactory {
    fun newInstance(): LogInWithPinFragment {
        val args = Bundle()
        val fragment = LogInWithPinFragment()
        fragment.arguments = args
        return fragment
    }
}
