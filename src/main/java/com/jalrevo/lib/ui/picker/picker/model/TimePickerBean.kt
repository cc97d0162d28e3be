package com.jalrevo.lib.ui.picker.picker.model

/**
 * A wheel entry of the time pickers: the text shown and the value it stands for (a year, month,
 * day, hour, minute or AM/PM).
 */
data class TimePickerBean(val text: String, val value: Int) {
    /**
     * The entry's value as the time field it sets (the hour, the minute or the AM/PM flag), as the
     * time picker's confirm click reads it.
     */
    val time: Long?
        get() = value.toLong()

    override fun toString(): String = text
}
