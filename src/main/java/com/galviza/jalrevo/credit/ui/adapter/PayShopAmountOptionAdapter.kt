/*
 * Shows each preset amount, a Long, as text without decimals in tvAmount, one row per option.
 */
package com.galviza.jalrevo.credit.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.util.CommonUtils as AmountFormatter

class PayShopAmountOptionAdapter : BaseQuickAdapter<Long, BaseViewHolder>(LayoutIds.cs_item_amount_option) {

    override fun convert(helper: BaseViewHolder, item: Long) {
        val amount = AmountFormatter.formatAmountNoDecimals(item)
        helper.setText(ViewIds.tvAmount, amount)
    }

}
