/*
 * Switches the host activity to its safe-PIN fragment, with the flag chosen by the action code.
 * Action 0 passes false, action 1 passes false after turning touch-ID login off, and any other
 * value passes true. Only a PinSafeWithPatternActivity host is switched, but action 1 still
 * changes the setting for any host.
 */
package app.auth.ui

import android.view.View
import com.galviza.jalrevo.account.ui.activity.PinSafeWithPatternActivity
import com.galviza.jalrevo.account.ui.fragment.auth.VerifyFingerPrintFragment
import util.CommonUtils

class FingerPrintClickListener(private val fragment: VerifyFingerPrintFragment,
    private val action: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // StartAuthenticationCoroutine builds this listener with action 1 for its
        // changed-fingerprint dialog.
        when (action) {
            0 -> {
                if (fragment.activity is PinSafeWithPatternActivity) {
                    (fragment.activity as PinSafeWithPatternActivity).showSafePinFragment(false)
                }
            }
            1 -> {
                // Turns touch id login off before falling back to PIN
                CommonUtils.setTouchIdLoginEnabledForUser(false)
                if (fragment.activity is PinSafeWithPatternActivity) {
                    (fragment.activity as PinSafeWithPatternActivity).showSafePinFragment(false)
                }
            }
            else -> {
                if (fragment.activity is PinSafeWithPatternActivity) {
                    (fragment.activity as PinSafeWithPatternActivity).showSafePinFragment(true)
                }
            }
        }
    }
}
