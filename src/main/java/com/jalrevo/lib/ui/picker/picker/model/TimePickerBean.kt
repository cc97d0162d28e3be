package com.jalrevo.lib.ui.picker.picker.model

/**
 * A wheel entry of the time pickers: the text shown and the value it stands for (a year, month,
 * day, hour, minute or AM/PM).
 */
data class TimePickerBean(val text: String, val value: Int) {
    override fun toString(): String = text
}
