/*
 * Handles a popup's dismissal in one of two ways, chosen by type. The target is cast without a
 * check, so a target that does not match its type throws ClassCastException when the popup is
 * dismissed.
 */
package app.credit

import android.widget.PopupWindow
import com.galviza.jalrevo.custom_view.input.InputAutoCompleteTextView

/**
 * Dismiss listener for popups/windows.
 * type 0 = restore window alpha, else = notify the text view.
 */
class DismissListener(
    val target: Any,
    val type: Int
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        when (type) {
            0 -> {
                val activityPopup = target as ActivityPopupWindow
                val lp = activityPopup.activity.window.attributes
                lp.alpha = 1.0f
                // The attributes must be assigned back to the window for the changed alpha to take
                // effect.
                activityPopup.activity.window.attributes = lp
            }
            else -> {
                val card = target as InputAutoCompleteTextView
                card.externalOnDismissListener?.invoke()
            }
        }
    }
}
