/*
 * Creates a LogInWithPinFragment with an empty argument Bundle, giving the same result as
 * PinFragmentFactory despite the reversed creation order.
 */
package app.account.login

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.login.LogInWithPinFragment

object PinLoginFragmentFactory {
    fun newInstance(): LogInWithPinFragment {
        val fragment = LogInWithPinFragment()
        val args = Bundle()
        fragment.arguments = args
        return fragment
    }
}
