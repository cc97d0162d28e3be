/*
 * Keeps WhyTurnOffSaveDialogFragment in step with a text box: each change refreshes a length
 * counter, stores the text on the fragment and enables submit only when the text is non-empty.
 */
package app.valrebex.dialog

import android.text.Editable
import android.widget.TextView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.SimpleTextWatcher
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment
import app.text.UtilHelpers

class WhyTurnOffTextWatcher(
    val countView: TextView,
    val fragment: WhyTurnOffSaveDialogFragment,
    val submitButton: PpButton,
) :
    SimpleTextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val length = s!!.length
        // Twelve characters show as "12/100".
        countView.text = UtilHelpers.concatIntAndString(length, "/100")
        // Any typing, even clearing the box, sets the fragment's selected index to 4.
        fragment.selectedIndex = 4
        fragment.otherReasonText = s.toString()
        submitButton.isEnabled = length > 0
    }

    override fun afterTextChanged(s: Editable?) {
    }

}
