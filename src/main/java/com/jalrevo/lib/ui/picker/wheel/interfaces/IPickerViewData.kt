package com.jalrevo.lib.ui.picker.wheel.interfaces

/**
 * An option of a cascade picker; its children fill the next wheel.
 */
interface IPickerViewData {
    val childList: List<IPickerViewData>?
}
