package com.galviza.jalrevo.custom_view.viewholder

import android.view.View

/**
 * Row click: stores [data] on the holder and passes the click on with the row's adapter position.
 */
class ViewHolderClickListener<T>(
    private val holder: BaseRVViewHolder<T>,
    private val data: T?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.data = data
        holder.onItemClickListener?.invoke(v, data, holder.bindingAdapterPosition)
    }
}
