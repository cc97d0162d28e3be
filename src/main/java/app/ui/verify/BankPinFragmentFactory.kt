/*
 * Returns a new CheckBankPinFragment with no arguments; @JvmStatic lets Java callers use it
 * without the object instance.
 */
package app.ui.verify

import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankPinFragment

object BankPinFragmentFactory {
    @JvmStatic
    fun newInstance(): CheckBankPinFragment {
        return CheckBankPinFragment()
    }
}
