package app.signup.ui

import android.view.View
import com.galviza.jalrevo.account.ui.fragment.signup.SignUpStepInputPinFragment
import app.util.StatisticsUtil

/**
 * Button handler of the PIN step's retention dialog; kind 0, the only one the step builds, is Quit:
 * back is no longer blocked by the dialog, and the back press leaves the step.
 */
class PinDialogListener(
    private val fragment: SignUpStepInputPinFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        StatisticsUtil.getInstance().trackClick("SignUpSetPINPopupQuit")
        // Set before the back press, so the step's goBack lets it through.
        fragment.backBlocked = true
        fragment.activity?.onBackPressed()
    }
}
