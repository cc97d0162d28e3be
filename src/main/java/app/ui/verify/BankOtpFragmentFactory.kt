/*
 * Creates a CheckBankOtpFragment whose arguments hold the given message under extra_message; a
 * null message is stored as null.
 */
package app.ui.verify

import android.os.Bundle
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBankOtpFragment

object BankOtpFragmentFactory {
    @JvmStatic
    fun newInstance(message: String?): CheckBankOtpFragment {
        val fragment = CheckBankOtpFragment()
        val args = Bundle()
        args.putString("extra_message", message)
        fragment.arguments = args
        return fragment
    }
}
