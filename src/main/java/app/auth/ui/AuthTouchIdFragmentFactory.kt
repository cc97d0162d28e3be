/*
 * Creates an AuthTouchIdV2Fragment with an argument Bundle holding the mode, the encrypt flag, and
 * the data and scene strings. The data and scene strings may be null and are stored as given.
 */
package app.auth.ui

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.auth.AuthTouchIdV2Fragment

object AuthTouchIdFragmentFactory {

    fun newInstance(mode: Int, encrypt: Boolean, data: String?, scene: String?): AuthTouchIdV2Fragment {
        return AuthTouchIdV2Fragment().apply {
            arguments = Bundle().apply {
                putInt("extra_mode", mode)
                putBoolean("_encrypt", encrypt)
                putString("extra_data", data)
                putString("extra_scene", scene)
            }
        }
    }
}
