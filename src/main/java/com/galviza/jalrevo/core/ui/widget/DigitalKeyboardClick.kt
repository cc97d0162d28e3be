package com.galviza.jalrevo.core.ui.widget

/**
 * Key presses of [DigitalKeyboardView], one call per kind of key.
 */
interface DigitalKeyboardClick {
    fun onClickNumber(number: Char)

    fun onClickDecimalPoint()

    fun onClickDelete()

    fun onClickAction()
}
