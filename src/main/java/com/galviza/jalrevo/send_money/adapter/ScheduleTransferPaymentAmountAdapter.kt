/*
 * Shows each item as a naira amount; an item that is not a `Number` makes the cast throw.
 */
package com.galviza.jalrevo.send_money.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.resources8.LayoutIds
import app.resources8.ViewIds

class ScheduleTransferPaymentAmountAdapter :
    BaseQuickAdapter<Any, BaseViewHolder>(LayoutIds.sm_item_schedule_transfer_payment_amount) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // `toLong` drops any fraction, so 1500.75 is shown as "₦1500".
        val amount = (item as Number).toLong()
        holder.setText(ViewIds.tv_select_amount, "₦$amount")
    }
}
