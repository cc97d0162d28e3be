/*
 * Binds transaction history entries to compact rows that show a title, a short date-time, a
 * formatted amount and a status label. The raw order status is first normalized, then matched
 * case-insensitively against known status strings to pick a theme color. A "Successful" status
 * yields the sentinel instead of a color, which hides the label rather than coloring it.
 */
package com.galviza.jalrevo.ui.adapter

import app.resources12.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils as AmountFormatter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.bill.TransHistoryItemBean
import com.galviza.jalrevo.custom_view.utils.colorInt

class TorneRaTransactionAdapter :
    BaseQuickAdapter<TransHistoryItemBean, BaseViewHolder>(LayoutIds.main_item_minor_transaction) {

    override fun convert(holder: BaseViewHolder, item: TransHistoryItemBean) {
        var orderStatus = item.orderStatus
        // Relabels Pending in any letter case before matching, so "pending" is displayed as
        // "Processing" and takes the warning color.
        if ("Pending".equals(orderStatus, ignoreCase = true)) {
            orderStatus = "Processing"
        }
        // A null status becomes an empty string, matches no listed status and falls to the else
        // branch, so it gets the primary text color while the label is still shown.
        val status = orderStatus ?: ""
        // -1 means the status label is hidden
        var statusTextColor = when {
            "Waiting to receive".equals(status, ignoreCase = true) ||
                    "Waiting to pay".equals(status, ignoreCase = true) -> colorInt(
                ColorRes2.ppColorWarning,
                context
            )

            "Pending".equals(status, ignoreCase = true) ||
                    "Processing".equals(status, ignoreCase = true) -> colorInt(
                ColorRes2.ppColorWarning,
                context
            )

            "Successful".equals(status, ignoreCase = true) -> -0x1
            "Failed".equals(status, ignoreCase = true) ||
                    "Declined".equals(status, ignoreCase = true) -> colorInt(
                ColorRes2.ppColorError,
                context
            )

            "Cancelled".equals(status, ignoreCase = true) ||
                    "Expired".equals(status, ignoreCase = true) ||
                    "Closed".equals(status, ignoreCase = true) -> colorInt(
                ColorRes2.ppColorTextDisable,
                context
            )

            "Refunded".equals(status, ignoreCase = true) -> colorInt(ColorRes2.ppColorPrimary, context)
            else -> colorInt(ColorRes2.ppColorTextPrimary, context)
        }
        if (statusTextColor != -0x1) {
            holder.setText(ViewIds.tvTransactionStatus, orderStatus)
                .setTextColor(ViewIds.tvTransactionStatus, statusTextColor)
                .setGone(ViewIds.tvTransactionStatus, false)
        } else {
            holder.setGone(ViewIds.tvTransactionStatus, true)
        }
        // A missing update time or amount defaults to 0L before formatting, so a row always gets
        // date and amount text, derived from zero in that case.
        holder.setText(ViewIds.tvTransactionName, item.title)
            .setText(
                ViewIds.tvTransactionTime,
                AmountFormatter.formatDateTimeShort(item.updateTime ?: 0L)
            )
            .setText(
                ViewIds.tvTransactionAmount,
                AmountFormatter.formatAmount(item.amount?:0L)
            )
    }
}
