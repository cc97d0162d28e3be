/*
 * Logs the text through Logger2 at level 3 before each change and as it is applied, and does
 * nothing once the change completes.
 */
package app.credit.callback

import android.text.Editable
import android.text.TextWatcher
import logging.Logger2

class LoggingTextWatcher : TextWatcher {
    override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        Logger2.log("beforeTextChanged: $text", 3)
        text.toString()
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        Logger2.log("onTextChanged: $text", 3)
    }

    override fun afterTextChanged(s: Editable) {

    }
}
