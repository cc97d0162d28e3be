package com.galviza.jalrevo.custom_view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder that keeps the item it was last clicked with and hands clicks to [onItemClickListener].
 */
open class BaseRVViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var data: T? = null
    var onItemClickListener: ((view: View, data: T?, position: Int) -> Unit)? = null
}
