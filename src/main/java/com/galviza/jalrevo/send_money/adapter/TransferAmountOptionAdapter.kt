/*
 * Shows a list of preset transfer amounts, each held as a Long and printed in its row as a whole
 * number through the shared formatter.
 */
package com.galviza.jalrevo.send_money.adapter

import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 金额选项列表
 */
class TransferAmountOptionAdapter :
    BaseQuickAdapter<Long, BaseViewHolder>(LayoutIds.sm_item_amount_option, null) {

    override fun convert(holder: BaseViewHolder, item: Long) {
        //获取整数金额
        val amount = AmountFormatter.formatAmountNoDecimals(item)
        holder.setText(ViewIds.tvAmount, amount)
    }
}
