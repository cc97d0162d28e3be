package app.vellelix

import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.credit.ui.activity.vellelix.CLRepaymentActivity

class RepaymentKeyboardListener(private val activity: CLRepaymentActivity) : DigitalKeyboardView.DigitalKeyboardClickListener {

    override fun onActionClick() {
        activity.repay()
    }

    /**
     * A collapsed selection removes the character before the cursor, and a range removes the
     * range. Nothing is deleted when the text is empty or a bare cursor is at 0.
     */
    override fun onDeleteClick() {
        if (activity.amountInput != null) {
            val selectionStart = activity.amountInput?.selectionStart ?: 0
            val selectionEnd = activity.amountInput?.selectionEnd ?: 0
            if (activity.amountInput?.text!!.length > 0 &&
                (selectionStart > 0 || selectionStart != selectionEnd)
            ) {
                if (selectionStart == selectionEnd) {
                    activity.amountInput?.text!!.delete(selectionStart - 1, selectionStart)
                } else {
                    activity.amountInput?.text!!.delete(selectionStart, selectionEnd)
                }
            }
        }
    }

    override fun onDigitalClick(digital: CharSequence) {
        if (activity.amountInput != null) {
            // Digits are inserted at the selection start, and any selected range stays in place.
            activity.amountInput?.text?.insert(activity.amountInput?.selectionStart ?: 0, digital)
        }
    }
}
