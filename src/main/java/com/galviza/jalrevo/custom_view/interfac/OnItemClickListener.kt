package com.galviza.jalrevo.custom_view.interfac

fun interface OnItemClickListener {
    fun onItemClick(item: Any?)
}
