package com.jalrevo.lib.bridgewrapper.picker.bean

import androidx.annotation.Keep
import com.jalrevo.lib.ui.picker.wheel.interfaces.IPickerViewData

/**
 * A cascade picker asked for by a page: its title, the options, and the option picked first.
 */
@Keep
data class CascadePickerBean(
    val title: String?,
    val data: List<CascadePickerItem>?,
    val selectedIndex: Int = 0
)

/**
 * One option: the text shown, the value sent back, and the options of the next wheel.
 */
@Keep
data class CascadePickerItem(
    val text: String?,
    val value: String?,
    val children: List<CascadePickerItem>?
) : IPickerViewData {
    override val childList: List<IPickerViewData>?
        get() = children

    override fun toString(): String = text ?: ""
}
