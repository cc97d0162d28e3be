/*
 * Builds an AuthPswFragment whose argument Bundle carries the given mode and type as integers
 * under the keys extra_mode and extra_type.
 */
package app.auth.ui

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.auth.AuthPswFragment

object AuthPswFragmentFactory {

    fun newInstance(mode: Int, type: Int): AuthPswFragment {
        return AuthPswFragment().apply {
            arguments = Bundle().apply {
                putInt("extra_mode", mode)
                putInt("extra_type", type)
            }
        }
    }
}
