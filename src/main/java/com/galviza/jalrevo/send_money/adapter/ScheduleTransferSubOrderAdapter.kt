/*
 * Fills a paged list with the executions of a scheduled transfer. Each row shows the modification
 * time, the amount with a leading minus sign, and a coloured status label. The row background is
 * chosen from the holder's absolute adapter position.
 */
package com.galviza.jalrevo.send_money.adapter

import androidx.core.content.ContextCompat
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.resources9.ResourceIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.ColorIds
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferSubOrderResp
import com.blankj.utilcode.util.SpanUtils
import java.text.SimpleDateFormat
import java.util.Locale

class ScheduleTransferSubOrderAdapter : BaseQuickAdapter<ScheduleTransferSubOrderResp, BaseViewHolder>(LayoutIds.sm_item_schedule_transfer_sub_order), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ScheduleTransferSubOrderResp) {
        // A new SimpleDateFormat with a fixed English locale is made for every bind, so month
        // names do not follow the device language. A null gmtModified becomes 0, which formats as
        // the epoch in the device's time zone.
        holder.setText(
            ViewIds.tv_time,
            SimpleDateFormat("MMM dd, yyyy HH:mm", Locale.ENGLISH).format(item.gmtModified ?: 0L)
        )
            .setText(ViewIds.tv_amount, "-${CommonUtils.formatCurrency((item.businessAmount ?: 0), false)}")
            .setText(
                ViewIds.tv_status, when (item.executeStatus) {
                    // An executeStatus of 1 shows no label, and 2 shows the failed string in the
                    // error colour. Any other value, including null, shows the pending string in
                    // the cv_color_ffb800 colour.
                    1 -> ""
                    2 -> SpanUtils()
                        .append(context.getString(ResourceIds.core_failed))
                        .setForegroundColor(ContextCompat.getColor(context, ColorRes2.ppColorError))
                        .create()
                    else -> SpanUtils()
                        .append(context.getString(ResourceIds.core_pending))
                        .setForegroundColor(
                            ContextCompat.getColor(
                                context,
                                ColorIds.cv_color_ffb800
                            )
                        )
                        .create()
                }
            )
            .setBackgroundResource(
                ViewIds.ll_root,
                if (holder.absoluteAdapterPosition != data.size)
                    ColorRes2.ppColorBackgroundLight
                else
                    DrawableIds.cv_rect_corner_bl_br_12_bg_white
            )

    }

}
