package com.galviza.jalrevo.send_money.ui.view

import android.text.Editable
import android.text.TextWatcher

/**
 * The transfer note is one line (the keyboard's action key closes it): line breaks typed or
 * pasted into it are removed.
 */
class NoteTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        var index = s.indexOf('\n')
        while (index >= 0) {
            s.delete(index, index + 1)
            index = s.indexOf('\n')
        }
    }
}
