/*
 * Binds status filter options, showing each option's name with an icon that stays visible only
 * while the option is selected.
 */
package com.galviza.jalrevo.core.adapter

import android.widget.TextView
import app.resources9.LayoutIds
import app.resources12.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.rsp.TransactionFilterResp

class TransactionStatusFilterPopAdapter :
    BaseQuickAdapter<TransactionFilterResp.FilterBean, BaseViewHolder>(LayoutIds.core_item_history_status_choose) {
    override fun convert(holder: BaseViewHolder, item: TransactionFilterResp.FilterBean) {
        holder.getView<TextView>(ViewIds.tvContent).text = item.name
        // The icon is hidden when isSelected is false, so rebinding after a change clears it.
        holder.setGone(ViewIds.iivIcon, !item.isSelected)
    }
}
