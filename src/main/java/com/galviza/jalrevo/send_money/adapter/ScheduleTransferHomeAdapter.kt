/*
 * Binds scheduled transfer tasks into paged rows. Each row shows the repeat description, an
 * end-date line, the amount, the payee, an optional upcoming-transfer line and a status icon.
 * Numeric fields that are null become 0 before any formatter sees them. convert produces the row
 * text directly, and the private getEndDate builds the end-date line from the task type.
 */
package com.galviza.jalrevo.send_money.adapter

import androidx.core.content.ContextCompat
import app.date.DateUtils2
import app.res.widgets.DrawableIds
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferOrderResp

class ScheduleTransferHomeAdapter : BaseQuickAdapter<ScheduleTransferOrderResp, BaseViewHolder>(LayoutIds.sm_item_schedule_transfer_home), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: ScheduleTransferOrderResp) {
        // The final false is passed on to getRepeatDescription unchanged, along with the task type
        // and start date.
        holder.setText(ViewIds.tv_schedule_type_name, DateUtils2.getRepeatDescription(item.taskType ?: 0, item.taskStartDate ?: 0, false))
            .setText(
                ViewIds.tv_schedule_end_date,
                getEndDate(item.taskType ?: 0, item.transferNum ?: 0, item.taskStartDate ?: 0L, item.taskEndDate ?: 0L)
            )
            .setText(
                ViewIds.tv_schedule_amount,
                CommonUtils.formatCurrency((item.businessAmount ?: 0L), false)
            )
            .setText(ViewIds.tv_schedule_name, "To ${item.payeeName}")
            .setGone(
                ViewIds.groupNextTransfer,
                (item.nextExecuteDate ?: 0L) <= 0L
            )
            .setText(
                ViewIds.tvNextTransfer,
                "Upcoming Transfer on ${CommonUtils.formatDateMmDdYyyy(item.nextExecuteDate ?: 0L)}"
            )

        // The status icon is chosen by taskStatus. A value of 1 gives the active icon and 3 gives
        // the cancelled icon. Any other value, including null, gives the complete icon.
        CommonUtils.loadDrawableImage(
            holder.getView(ViewIds.iv_status),
            ContextCompat.getDrawable(
                context,
                when (item.taskStatus) {
                    1 -> DrawableIds.sm_ic_schedule_transfer_active
                    3 -> DrawableIds.sm_ic_schedule_transfer_cancelled
                    else -> DrawableIds.sm_ic_schedule_transfer_complete
                }
            )
        )

    }

    /**
     * The text depends on taskType. Type 1 returns an empty string. Types 3 and 4 share one rule:
     * a positive transferNum gives "End at" plus the formatted taskEndDate, and zero or less gives
     * "No End". For example, type 4 with transferNum 0 returns "No End". Every other type returns
     * the start and end dates joined by "-".
     */
    private fun getEndDate(taskType: Int, transferNum: Int, taskStartDate: Long, taskEndDate: Long): String {
        return when (taskType) {
            1 -> ""
            3 -> if (transferNum > 0) "End at ${DateUtils2.formatDate(taskEndDate)}" else "No End"
            4 -> {
                if (transferNum > 0) "End at ${DateUtils2.formatDate(taskEndDate)}" else "No End"
            }
            else -> "${DateUtils2.formatDate(taskStartDate)}-${DateUtils2.formatDate(taskEndDate)}"
        }
    }
}
