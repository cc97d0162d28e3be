package com.jalrevo.lib.ui.picker.wheel.adapter

/**
 * The items a wheel shows.
 */
interface WheelAdapter {
    fun getItemsCount(): Int

    fun getItem(index: Int): Any?

    fun indexOf(o: Any): Int
}
