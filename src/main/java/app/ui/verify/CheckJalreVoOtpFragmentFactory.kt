/*
 * Creates a new one-time-code fragment and attaches an empty Bundle, so its arguments start out
 * non-null.
 */
package app.ui.verify

import android.os.Bundle
import com.galviza.jalrevo.core.ui.fragment.verify.CheckJalreVoOtpFragment

object CheckJalreVoOtpFragmentFactory {
    @JvmStatic
    fun newInstance(): CheckJalreVoOtpFragment {
        val fragment = CheckJalreVoOtpFragment()
        val bundle = Bundle()
        fragment.arguments = bundle
        return fragment
    }
}
