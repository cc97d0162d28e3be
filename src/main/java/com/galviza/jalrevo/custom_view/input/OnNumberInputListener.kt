package com.galviza.jalrevo.custom_view.input

/**
 * Phone number input events: each edit, the end of editing, and a number picked from the
 * suggestions.
 */
interface OnNumberInputListener {
    fun onNumberEditing(number: String?)

    fun onNumberEditComplete(number: String?)

    fun onSelectNumber(item: InputMobileImpl)
}
