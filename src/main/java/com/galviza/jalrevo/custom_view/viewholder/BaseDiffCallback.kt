package com.galviza.jalrevo.custom_view.viewholder

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback over two lists (a null list counts as empty); subclasses say which rows are
 * the same item and unchanged.
 */
abstract class BaseDiffCallback<T>(
    oldList: List<T>?,
    newList: List<T>?,
) : DiffUtil.Callback() {
    val oldList: List<T> = oldList ?: emptyList()
    val newList: List<T> = newList ?: emptyList()

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
