package com.galviza.jalrevo.custom_view.input

fun interface OnOperatorItemClickListener<T> {
    fun onOperatorItemClick(item: T)
}
