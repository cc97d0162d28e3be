/*
 * Lists schedule top-up FAQ entries, binding only each entry's title to the question text; no
 * click handling is set up here.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import app.resources2.LayoutRes
import app.resources2.ViewIds
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.ScheduleTopUpFAQBean

class ScheduleTopUpFAQAdapter  : BaseQuickAdapter<ScheduleTopUpFAQBean, BaseViewHolder>(LayoutRes.qt_airtime_schedule_faq_item_layout) {
    override fun convert(holder: BaseViewHolder, item: ScheduleTopUpFAQBean) {
        holder.setText(ViewIds.tvQuestion, item.title)
    }
}
