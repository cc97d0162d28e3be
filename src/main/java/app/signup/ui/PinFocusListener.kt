package app.signup.ui

import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinFragment
import com.galviza.jalrevo.custom_view.AnimIds
import viewutil.ViewUtils

/**
 * Focus handler of the PIN step's fields with the in-app keyboard: a field that gains the focus
 * keeps the system keyboard closed and opens the step's keyboard panel if it is not shown.
 */
class PinFocusListener(private val fragment: SignUpStepInputPinFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) return
        fragment.activity?.let { KeyboardUtils.hideSoftInput(it) }
        val panel = fragment.binding?.layoutKeyBoard ?: return
        if (!ViewUtils.isShown(panel)) {
            ViewUtils.animateVisibility(panel, true, AnimIds.cv_anim_bottom_in)
        }
    }
}
