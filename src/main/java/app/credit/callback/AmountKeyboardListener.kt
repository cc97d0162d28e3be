/*
 * Forwards taps on the on-screen digit keyboard to the amount field: digits go in at the cursor,
 * delete removes the character just before it, and the action key submits the order only after the
 * activity validates the amount. If the field is null, digit and delete taps are ignored.
 */
package app.credit.callback

import com.jalrevo.lib.ui.edit.AmountEditText
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.credit.ui.activity.PayShopInputAmountActivity

class AmountKeyboardListener(
    private val amountEditText: AmountEditText?,
    private val activity: PayShopInputAmountActivity,
) : DigitalKeyboardView.DigitalKeyboardClickListener {

    override fun onDigitalClick(digital: CharSequence) {
        // Focus is requested first so the field's cursor is the one being edited.
        val e = amountEditText?.run {
            if (!isFocused) {
                requestFocus()
            }
            text
        } ?: return
        e.insert(amountEditText.selectionStart, digital)
    }

    override fun onDeleteClick() {
        val e = amountEditText?.run {
            if (!isFocused) {
                requestFocus()
            }
            text
        } ?: return
        val start = amountEditText.selectionStart
        // With the cursor at 3, the character from 2 to 3 is removed. At 0 or on empty text,
        // nothing is removed.
        if (e.isNotEmpty() && start > 0) {
            e.delete(amountEditText.selectionStart - 1, amountEditText.selectionStart)
        }
    }

    override fun onActionClick() {
        if (activity.validateAmount()) {
            activity.submitOrder()
        }
    }
}
