/*
 * Sends taps on the custom digital keyboard into the amount field. Digits are inserted at the
 * cursor, and delete removes the character before it. The action key submits, but only once limit
 * data is loaded. Each edit first requests focus for the field.
 */
package app.sendmoney2

import com.jalrevo.lib.ui.edit.AmountEditText
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity

class AmountKeypadListener(
    private val amountEditText: AmountEditText?,
    private val activity: TransferToJalreVoInputAmountActivity
) : DigitalKeyboardView.DigitalKeyboardClickListener {

    override fun onDigitalClick(digital: CharSequence) {
        if (amountEditText?.isFocused == false) {
            amountEditText.requestFocus()
        }
        val editable = amountEditText?.text
        // When the edit text is null, the index falls back to 0, but the editable is null too, so
        // nothing is inserted.
        var index = amountEditText?.selectionStart ?: 0
        editable?.insert(index, digital)
    }

    override fun onDeleteClick() {
        if (amountEditText?.isFocused == false) {
            amountEditText.requestFocus()
        }

        val editable = amountEditText?.text
        var selectionStart = amountEditText?.selectionStart ?: 0
        // With the cursor at 0 or an empty field, nothing is deleted.
        if (!editable.isNullOrEmpty() && selectionStart > 0)
            editable.delete(selectionStart - 1, selectionStart)
    }

    override fun onActionClick() = activity.run {
        // Submitting waits for limit data, the same condition that OnTextInput needs before it
        // enables the controls.
        if (balanceLimitData != null) {
            activity.submit(activity.payMode)
        }
    }
}
