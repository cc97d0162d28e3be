package com.jalrevo.lib.ui.picker.wheel.listener

/**
 * Told the index a wheel settles on.
 */
interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
