/*
 * Builds a ChangeMobileStep2Fragment with an empty arguments Bundle, so its arguments are never
 * null.
 */
package changemobile

import android.os.Bundle

import com.galviza.jalrevo.account.ui.fragment.changemobile.ChangeMobileStep2Fragment

object ChangeMobileStep2Factory {

    @JvmStatic
    fun newInstance(): ChangeMobileStep2Fragment = ChangeMobileStep2Fragment().apply {
        arguments = Bundle().apply {}
    }

}
