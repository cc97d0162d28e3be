/*
 * Fills each TaskItem row of the cs_item_unfreeze_task layout with the item's icon resource and
 * its name. BaseQuickAdapter inflates and reuses the rows, so convert only sets these two views.
 */
package com.galviza.jalrevo.credit.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.TaskItem

class UnfreezeTaskAdapter : BaseQuickAdapter<TaskItem, BaseViewHolder>(R.layout.cs_item_unfreeze_task) {
    override fun convert(helper: BaseViewHolder, item: TaskItem) {
        helper
            .setImageResource(R.id.ivTask, item.taskIcon)
            .setText(R.id.tvTaskName, item.taskName)
    }
}
