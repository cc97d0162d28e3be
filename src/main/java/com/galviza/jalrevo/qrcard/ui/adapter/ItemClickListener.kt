package com.galviza.jalrevo.qrcard.ui.adapter

import android.view.View
import com.galviza.jalrevo.valrebex.ui.adapter.BaseViewHolder

/**
 * Row click of the QR card lists: hands the row's item (null for rows without one) to the
 * holder's item listener.
 */
class ItemClickListener(
    private val holder: BaseViewHolder<*>,
    private val item: Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.onItemClickListener?.onItemClick(item)
    }
}
