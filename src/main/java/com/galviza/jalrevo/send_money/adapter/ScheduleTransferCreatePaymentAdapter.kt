/*
 * Shows one row per payment option when a scheduled transfer is created, with its remote icon and
 * description, and a check mark on the default option.
 */
package com.galviza.jalrevo.send_money.adapter

import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferHomeResp
import com.blankj.utilcode.util.SpanUtils

class ScheduleTransferCreatePaymentAdapter : BaseQuickAdapter<ScheduleTransferHomeResp.Payment, BaseViewHolder>(LayoutIds.sm_item_schedule_transfer_create_payment) {
    override fun convert(holder: BaseViewHolder, item: ScheduleTransferHomeResp.Payment) {
        CommonUtils.loadRemoteImage(holder.getView(ViewIds.iv_icon), item.paymentIcon)
        // The description is wrapped in a SpanUtils spannable with no styling, and a null
        // description becomes empty. setVisible keeps iv_check in the layout, so a row with no
        // check mark keeps the same width. Only a defaultOption of exactly true shows the mark;
        // false or null hides it.
        holder.setText(
            ViewIds.tv_payment_name_balance, SpanUtils()
                .append(item.paymentTypeDesc ?: "")
                .create()
        )
            .setVisible(ViewIds.iv_check, item.defaultOption == true)

    }
}
