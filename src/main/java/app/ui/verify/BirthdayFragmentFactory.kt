/*
 * Creates a CheckBirthdayFragment whose arguments hold the integer type under extra_type and the
 * message under extra_message.
 */
package app.ui.verify

import android.os.Bundle
import com.galviza.jalrevo.core.ui.fragment.verify.CheckBirthdayFragment

object BirthdayFragmentFactory {
    @JvmStatic
    fun newInstance(type: Int, message: String?): CheckBirthdayFragment {
        val fragment = CheckBirthdayFragment()
        val args = Bundle()
        args.putInt("extra_type", type)
        args.putString("extra_message", message)
        fragment.arguments = args
        return fragment
    }
}
