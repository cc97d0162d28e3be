/*
 * Creates a SignUpStepOtcFragment with an empty Bundle attached, so its arguments are non-null but
 * carry no values.
 */
package app.signup.ui

import android.os.Bundle
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepOtcFragment
import kotlin.jvm.JvmStatic

object SignUpStepOtcCompanion {
    @JvmStatic
    fun newInstance(): SignUpStepOtcFragment {
        val fragment = SignUpStepOtcFragment()
        val args = Bundle()
        fragment.arguments = args
        return fragment
    }
}
