/*
 * On gaining focus, asks the fragment to update its check boxes with null and true, then enables
 * the button only when the text field holds text; losing focus does nothing.
 */
package app.valrebex.dialog

import android.view.View
import android.widget.EditText
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.valrebex.ui.dialog.WhyTurnOffSaveDialogFragment

class InputFocusChangeListener(
    val fragment: WhyTurnOffSaveDialogFragment,
    val button: PpButton?,
    val editText: EditText,
) : View.OnFocusChangeListener {

    override fun onFocusChange(
        v: View,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            fragment.updateCheckBoxes(null, true)
            button?.isEnabled = editText.text.isNotEmpty()
        }
    }
}
