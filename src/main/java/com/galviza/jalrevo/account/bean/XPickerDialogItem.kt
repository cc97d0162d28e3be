/*
 * Adapts an id and display name pair to the picker library's IPickerItem interface.
 */
package com.galviza.jalrevo.account.bean

import com.jalrevo.lib.ui.picker.picker.interfac.IPickerItem

class XPickerDialogItem(private val itemId: String, private val itemName: String) : IPickerItem {

    override fun getItemId(): String = itemId

    override fun getItemName(): String = itemName
}
