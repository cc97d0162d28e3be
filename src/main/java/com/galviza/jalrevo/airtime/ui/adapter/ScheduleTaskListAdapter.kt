/*
 * Binds each scheduled top-up task to a row showing the operator logo, tag name, formatted phone
 * number, a day label and the recharge amount. A missing tag name shows an edit prompt in the
 * disabled colour instead. Taps on the tag and edit views are registered as child clicks for the
 * host to handle.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpTaskBean
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.formatWithPhone
import com.galviza.jalrevo.custom_view.utils.toDayOfMonthByIndex
import com.galviza.jalrevo.custom_view.utils.toDayOfWeekByIndex

class ScheduleTaskListAdapter : BaseQuickAdapter<ScheduleTopUpTaskBean, BaseViewHolder>(LayoutRes.qt_airtime_schedule_manager_list_item) {
    init {
        // These views are registered once here, so the host's child-click listener receives taps
        // on them.
        addChildClickViewIds(ViewIds.tvTagName, ViewIds.ivEdit)
    }
    override fun convert(holder: BaseViewHolder, item: ScheduleTopUpTaskBean) {
        // The logo view may be absent from the layout, so it is looked up as nullable and skipped
        // when missing.
        val logoIv = holder.getViewOrNull<ImageView>(ViewIds.ivOperatorIcon)
        logoIv?.let {
            if (!TextUtils.isEmpty(item.billerLogo)) {
                CommonUtils.loadImageWithPlaceholder(
                    it,
                    item.billerLogo,
                    DrawableIds.cv_coupon_icon_gray
                )
            } else {
                // Clearing the image keeps a recycled row from showing another task's logo.
                it.setImageDrawable(null)
            }
        }
        if (!TextUtils.isEmpty(item.tagName)) {
            holder.setText(ViewIds.tvTagName, item.tagName)
            holder.setTextColor(ViewIds.tvTagName, ColorRes2.ppColorTextPrimary.colorInt(context))
        } else {
            holder.setText(ViewIds.tvTagName, context.getString(StringResources.qt_airtime_edit_tag))
            holder.setTextColor(ViewIds.tvTagName, ColorRes2.ppColorTextDisable.colorInt(context))
        }

        // The number text is set only when normalization returns a value.
        CommonUtils.normalizePhoneNumber(item.phone)?.let {
            holder.setText(ViewIds.tvNumber, it.formatWithPhone())
        }
        // Any timeType other than 1, including null, is treated as a day of the month and gets the
        // suffix " of Month".
        val dateStr = if (item.timeType != null && item.timeType == 1) {
            // weekly
            var value = item.timeValue
            // 大于10000的值需先减去10000
            if ((value ?: 0) > 10000) {
                value = (value ?: 0) - 10000
            }
            value?.toDayOfWeekByIndex().toString()
        } else {
            "${item.timeValue?.toDayOfMonthByIndex()}" + " of Month"
        }
        holder.setText(ViewIds.tvDate, dateStr)
        // A null recharge amount is formatted as 0.
        holder.setText(
            ViewIds.tvPrice,
            CommonUtils.formatCurrency(item.rechargeAmount ?: 0L, false)
        )
    }
}
