package app.signup.ui

import android.view.View
import android.widget.EditText

/**
 * Focus handler of a PIN field typed with the in-app keyboard: a field that gains the focus
 * becomes the keyboard's field, and, when showOnFocus is set, the keyboard opens.
 */
class PinFocusChangeListener(
    private val showOnFocus: Boolean,
    private val keyboardHelper: KeyboardHelper
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) return
        (view as? EditText)?.let { keyboardHelper.editText = it }
        if (showOnFocus) {
            keyboardHelper.showKeyboard()
        }
    }
}
