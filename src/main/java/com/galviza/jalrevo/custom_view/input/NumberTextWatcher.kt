package com.galviza.jalrevo.custom_view.input

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches a number field: every change is reported, and once the text is a complete number
 * (only digits, at least minLength of them) it is reported for validation.
 */
class NumberTextWatcher(
    private val callback: InputCallback?,
    private val minLength: Int = 1
) : TextWatcher {

    interface InputCallback {
        fun onInputChangeNotify(editable: Editable?)

        fun onValidate(editable: Editable?)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        callback?.onInputChangeNotify(s)
        val text = s?.toString().orEmpty()
        if (text.length >= minLength && text.all { it.isDigit() }) {
            callback?.onValidate(s)
        }
    }
}
