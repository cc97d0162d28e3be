/*
 * Binds each sellable product to one row: the amount after a currency symbol, the remark, and a
 * stock count that appears only when the item allows it; suspended products are dimmed and
 * disabled.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.AirtimeShareProductsResp
import com.galviza.jalrevo.core.base.BaseApplication
import com.blankj.utilcode.util.SpanUtils
import resources.IdRes
import app.resources2.LayoutRes

class Recharge2CashSellAdapter : BaseQuickAdapter<AirtimeShareProductsResp.DataBean, BaseViewHolder>(LayoutRes.qt_item_recharge_2_cash_sell) {
    override fun convert(holder: BaseViewHolder, item: AirtimeShareProductsResp.DataBean) {
        // The currency symbol is drawn at 12sp and the amount divided by 100 follows it, so an
        // amount of 5000 shows as 50.
        holder.setText(IdRes.tv_amount, SpanUtils().append(BaseApplication.getCurrencySymbol()).setFontSize(12, true).append("${item.amount / 100}").create())
            .setText(IdRes.tv_sell_amount, item.remark)
            .setText(IdRes.tv_sell_num, "Stock: ${item.stockQty}")
            .setGone(IdRes.tv_sell_num, !item.stockQtyVisible)

        // Dim and disable suspended products
        holder.itemView.alpha = if (item.suspend) 0.4f else 1f
        holder.itemView.isEnabled = !item.suspend
    }
}
