/*
 * Connects a digit keyboard to an amount field. Digit keys insert at the caret, delete removes the
 * character before the caret, and the action key submits the order only when the activity's amount
 * check passes. Digit and delete first give the field focus if it lacks it, then read its
 * selection.
 */
package app.callback2

import com.jalrevo.lib.ui.edit.AmountEditText
import com.galviza.jalrevo.cash_in.ui.activity.WithdrawInputAmountActivity
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView

internal class AmountKeyboardListener(
    private val amountEdit: AmountEditText?,
    private val activity: WithdrawInputAmountActivity
) : DigitalKeyboardView.DigitalKeyboardClickListener {
    override fun onActionClick() {
        if (activity.validateAmount()) {
            activity.submitBizOrder()
        }
    }

    override fun onDeleteClick() {
        amountEdit?.let {
            if (amountEdit.isFocused.not()) {
                amountEdit.requestFocus()
            }
        }
        val edit = amountEdit?.text
        val index = amountEdit?.selectionStart ?: 0
        // Say the caret is at 3 in "1250": delete(2, 3) removes the '5' and leaves "120". An empty
        // field or a caret at 0 changes nothing.
        if (null != edit && edit.isNotEmpty() && index > 0) {
            edit.delete(index - 1, index)
        }
    }

    override fun onDigitalClick(digital: CharSequence) {
        amountEdit?.let {
            if (amountEdit.isFocused.not()) {
                amountEdit.requestFocus()
            }
        }
        val edit = amountEdit?.text
        // A null field falls back to index 0, but edit is then null too, so nothing is inserted.
        val index = amountEdit?.selectionStart ?: 0
        edit?.insert(
            index,
            digital
        )
    }
}
