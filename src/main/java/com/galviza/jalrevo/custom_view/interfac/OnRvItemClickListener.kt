package com.galviza.jalrevo.custom_view.interfac

import android.view.View

fun interface OnRvItemClickListener {
    fun onItemClick(itemView: View, position: Int)
}
