package com.galviza.jalrevo.custom_view.dialog

/**
 * @param onClick callback after the button is clicked
 */
class DialogButton @JvmOverloads constructor(
    @JvmField val text: CharSequence?,
    @JvmField val onClick: () -> Unit = { }
)
