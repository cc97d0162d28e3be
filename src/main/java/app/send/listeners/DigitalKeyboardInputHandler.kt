/*
 * Routes presses on the digital keyboard into the activity's amount field. The action key calls
 * the activity's transfer step. The digit and delete keys edit the text at the cursor, and each
 * first focuses the field and refreshes the hint when the field lacks focus.
 */
package app.send.listeners

import android.text.Editable
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.send_money.ui.activity.TransferToBaseActivity

class DigitalKeyboardInputHandler(
    private val activity: TransferToBaseActivity<*>,
) : DigitalKeyboardView.DigitalKeyboardClickListener {

    override fun onActionClick() {
        activity.onTransferReady()
    }

    override fun onDeleteClick() {
        if (!activity.getAmountEditText().isFocused()) {
            activity.updateHintVisibility()
            activity.getAmountEditText().requestFocus()
        }
        val text: Editable? = activity.getAmountEditText().getText()
        val selectionStart = activity.getAmountEditText().getSelectionStart()
        // Deletes the one character left of the cursor; empty text or a cursor at 0 leaves the
        // field unchanged.
        if (text != null && text.length > 0 && selectionStart > 0) {
            text.delete(selectionStart - 1, selectionStart)
        }
    }

    override fun onDigitalClick(digital: CharSequence) {
        if (!activity.getAmountEditText().isFocused()) {
            activity.updateHintVisibility()
            activity.getAmountEditText().requestFocus()
        }
        val text: Editable? = activity.getAmountEditText().getText()
        val selectionStart = activity.getAmountEditText().getSelectionStart()
        if (text != null) {
            text.insert(selectionStart, digital)
        }
    }
}
