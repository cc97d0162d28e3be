/*
 * Lists the funding sources a scheduled transfer can draw from. Each row shows the source's icon,
 * name and balance, and sources with too little balance are dimmed and offer a fund action. Clicks
 * on tv_fund are delivered through the adapter's child-click listener, which the owning screen
 * sets.
 */
package com.galviza.jalrevo.send_money.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.send_money.bean.ScheduleTransferPaymentBean
import com.blankj.utilcode.util.SpanUtils

class ScheduleTransferPaymentAdapter : BaseQuickAdapter<ScheduleTransferPaymentBean, BaseViewHolder>(LayoutIds.sm_item_schedule_transfer_payment) {
    init {
        // The child view must be registered here for the adapter's child-click listener to receive
        // its taps.
        addChildClickViewIds(ViewIds.tv_fund)
    }

    override fun convert(holder: BaseViewHolder, item: ScheduleTransferPaymentBean) {
        // A source without enough balance shows paymentAshIcon in place of paymentIcon.
        CommonUtils.loadRemoteImage(holder.getView(ViewIds.iv_icon), if (item.balanceEnough) item.paymentIcon else item.paymentAshIcon)
        (holder.getView(ViewIds.tv_payment_name_balance) as TextView).text = SpanUtils()
            .append(item.paymentTypeDesc ?: "")
            .append(
                "(${CommonUtils.formatCurrency(item.balance, false)})" +
                        if (!TextUtils.isEmpty(item.balanceDesc))
                            "\n${item.balanceDesc}" else ""
            )
            .setFontFamily("sans-serif")
            .setForegroundColor(ContextCompat.getColor(context, ColorRes2.ppColorTextNormal))
            .create()

        // The same alpha applies to both the icon and the text. For example, a source with too
        // little balance is drawn at 0.6 and an affordable one at 1.
        val iconAlpha = if (item.balanceEnough) 1F else 0.6F
        holder.getView<ImageView>(ViewIds.iv_icon).alpha = iconAlpha
        holder.getView<TextView>(ViewIds.tv_payment_name_balance).alpha = iconAlpha

        // tv_fund appears only when the balance is not enough. iv_check is hidden unless the
        // source is the default option.
        holder.setGone(ViewIds.tv_fund, item.balanceEnough)
            .setGone(ViewIds.iv_check, !item.defaultOption)
    }

}
