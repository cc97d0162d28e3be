package com.galviza.jalrevo.custom_view.interfac

fun interface OnCopyListener {
    fun onCopy(content: CharSequence)
}
