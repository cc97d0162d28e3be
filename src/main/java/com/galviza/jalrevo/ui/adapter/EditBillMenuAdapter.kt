package com.galviza.jalrevo.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import app.resources12.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.entity.SectionEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.rsp.LifeBillHomeGroupBean
import com.galviza.jalrevo.core.bean.rsp.LifeBillHomeItemBean

/**
 * The bill categories of the bill payment editor: a title row per category followed by the menus
 * that may be added to the favourites. [enabled] is false once the favourites are full, and the
 * menus are then drawn faded.
 */
class EditBillMenuAdapter(
    sectionHeadResId: Int,
    layoutResId: Int,
    data: MutableList<SectionEntity>?
) : BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>(sectionHeadResId, layoutResId, data) {

    /** Whether the rows are shown for editing (set by the editor screen). */
    var editable = false

    /** Whether another menu may still be added to the favourites. */
    var enabled = true

    override fun convertHeader(helper: BaseViewHolder, item: SectionEntity) {
        helper.setText(ViewIds.tvTitle, (item as LifeBillHomeGroupBean).title)
    }

    override fun convert(holder: BaseViewHolder, item: SectionEntity) {
        val menu = item as LifeBillHomeItemBean
        holder.setText(ViewIds.tvName, menu.menuName)
        CommonUtils.loadImage(holder.getView<ImageView>(ViewIds.ivIcon), menu.iconUrlBig)
        holder.setText(ViewIds.tvDesc, menu.menuDesc)
        holder.setGone(ViewIds.tvDesc, TextUtils.isEmpty(menu.menuDesc))
        holder.itemView.alpha = if (editable && !enabled) 0.5f else 1f
    }
}
