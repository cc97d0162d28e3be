/*
 * Renders each Long amount option as plain text in the option item layout. The text is formatted
 * by formatAmountNoDecimals with no currency symbol in front.
 */
package com.galviza.jalrevo.cash_in.ui.adapter

import app.resources4.LayoutRes
import app.resources4.ViewIdRes
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WithdrawAmountOptionAdapter :
    BaseQuickAdapter<Long, BaseViewHolder>(LayoutRes.ci_item_amount_option) {


    override fun convert(holder: BaseViewHolder, item: Long) {
       val amount  = AmountFormatter.formatAmountNoDecimals(item)
        holder.setText(ViewIdRes.tvAmount, amount)
    }
}
