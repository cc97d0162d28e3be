package moneydialogs

import android.transition.TransitionManager
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.jalrevo.lib.ui.button.PpButton

/**
 * Result observer of the cash box sheets: any emission ends the button's loading state and
 * dismisses the sheet, the same way the auto-save sheet handles closeReasonLiveData. With a root,
 * the change is animated.
 */
class ImeDeleteKeyEventListener(
    val dialog: DialogFragment,
    val root: ViewGroup?,
    val button: PpButton,
    val kind: Int
) : Observer<Any?>, (Any?) -> Unit {

    /** The payment method result of the withdraw intercept sheet: no root to animate. */
    constructor(button: PpButton, dialog: DialogFragment, loadingButton: PpButton) :
        this(dialog, null, loadingButton, 4)

    override fun onChanged(value: Any?) = invoke(value)

    /** The same handling for the function form the sheets wrap in `Observer(...)`. */
    override fun invoke(value: Any?) {
        root?.let { TransitionManager.beginDelayedTransition(it) }
        button.setLoading(false)
        dialog.dismissAllowingStateLoss()
    }
}
