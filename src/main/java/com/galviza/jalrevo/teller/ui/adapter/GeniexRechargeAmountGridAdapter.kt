package com.galviza.jalrevo.teller.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import common.AmountFormatter
import app.resources11.IdRes
import mainres.LayoutRes2

/**
 * The Geniex recharge amounts, three to a row: each cell shows its item's amount and, below it, the
 * item's remark when it has one.
 */
class GeniexRechargeAmountGridAdapter :
    BaseQuickAdapter<PaymentItemBean, BaseViewHolder>(LayoutRes2.qt_item_payment_amount) {

    override fun convert(holder: BaseViewHolder, item: PaymentItemBean) {
        holder.getView<TextView>(IdRes.ira_amount_tv).text = AmountFormatter.formatAmountSpan(item.amount, 12, 20, 0)
        val remarkTv: TextView = holder.getView(IdRes.ira_discount_amount_tv)
        // Cells are recycled, so the remark's visibility is set both ways.
        if (TextUtils.isEmpty(item.remark)) {
            remarkTv.visibility = View.GONE
        } else {
            remarkTv.text = item.remark
            remarkTv.visibility = View.VISIBLE
        }
    }
}
