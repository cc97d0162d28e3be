package com.galviza.jalrevo.custom_view.input

import android.text.Editable
import android.text.TextWatcher

/**
 * Checks the text against rules after each change: the first rule it breaks is reported with
 * that rule's message; text that keeps all rules is reported as valid. Empty text is not
 * checked.
 */
class RuleTextWatcher(
    private val rules: List<Rule>,
    private val listener: ErrorListener?
) : TextWatcher {

    /**
     * A rule: the text must match pattern; message is the error shown when it does not.
     */
    class Rule(val pattern: Regex, val message: String?)

    interface ErrorListener {
        fun ruleEffective()

        fun ruleInEffective(error: String?)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString().orEmpty()
        if (text.isEmpty()) {
            return
        }
        val broken = rules.firstOrNull { !it.pattern.matches(text) }
        if (broken == null) {
            listener?.ruleEffective()
        } else {
            listener?.ruleInEffective(broken.message)
        }
    }
}
