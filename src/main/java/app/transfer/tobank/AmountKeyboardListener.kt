/*
 * Turns taps on a digit keypad into edits of the amount field. Digits are inserted and deletions
 * applied at the cursor, after first moving focus to the field. The action key hands off to the
 * activity's payment verification request.
 */
package app.transfer.tobank

import com.jalrevo.lib.ui.edit.AmountEditText
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity

internal class AmountKeyboardListener(
    private val amountEditText: AmountEditText?,
    private val activity: TransferToBankInputAmountActivity,
) : DigitalKeyboardView.DigitalKeyboardClickListener {
    override fun onDigitalClick(digital: CharSequence) {
        if (amountEditText != null && !amountEditText.isFocused) {
            amountEditText.requestFocus()
        }
        val text = amountEditText?.getText()
        // With no field, the cursor falls back to 0, but nothing is inserted because the text is
        // then null as well.
        val inputEdit = amountEditText?.getSelectionStart() ?: 0
        if (text != null) {
            text.insert(inputEdit, digital)
        }
    }

    override fun onDeleteClick() {
        if (amountEditText != null && !amountEditText.isFocused) {
            amountEditText.requestFocus()
        }
        val text = amountEditText?.getText()
        val inputEdit = amountEditText?.getSelectionStart() ?: 0
        // Removes the one character just left of the cursor, so at position 0 or on empty text
        // nothing changes.
        if (text != null && text.isNotEmpty() && inputEdit > 0) {
            text.delete(inputEdit - 1, inputEdit)
        }
    }

    override fun onActionClick() {
        activity.requestPaymentVerification()
    }
}
