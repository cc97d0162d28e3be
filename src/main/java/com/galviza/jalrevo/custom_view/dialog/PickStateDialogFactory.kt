/*
 * Builds a PickStateDialogFragment by setting its listener, items, selection and title directly.
 */
package com.galviza.jalrevo.custom_view.dialog

object PickStateDialogFactory {
    fun <T> newInstance(areaSelectedListener: PickStateDialogFragment.OnAreaSelectedListener<T>?, items: List<T>?, selectedItem: T? = null, title: String?): PickStateDialogFragment<T> {
        val pickStateDialogFragment = PickStateDialogFragment<T>()
        pickStateDialogFragment.areaSelectedListener = areaSelectedListener
        // Copies items into a new mutable list, so later edits to the caller's list don't reach
        // the fragment; null stays null.
        pickStateDialogFragment.items = items?.toMutableList()
        pickStateDialogFragment.selectedItem = selectedItem
        pickStateDialogFragment.title = title
        return pickStateDialogFragment
    }
}
