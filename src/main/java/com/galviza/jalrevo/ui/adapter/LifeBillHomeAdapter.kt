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
 * The bill categories of the bill payment home: a title row per category followed by its menus
 * (icon, name, description and corner badge).
 */
class LifeBillHomeAdapter(
    sectionHeadResId: Int,
    layoutResId: Int,
    data: MutableList<SectionEntity>?
) : BaseSectionQuickAdapter<SectionEntity, BaseViewHolder>(sectionHeadResId, layoutResId, data) {

    override fun convertHeader(helper: BaseViewHolder, item: SectionEntity) {
        helper.setText(ViewIds.tvTitle, (item as LifeBillHomeGroupBean).title)
    }

    override fun convert(holder: BaseViewHolder, item: SectionEntity) {
        val menu = item as LifeBillHomeItemBean
        holder.setText(ViewIds.tvName, menu.menuName)
        CommonUtils.loadImage(holder.getView<ImageView>(ViewIds.ivIcon), menu.iconUrlBig)
        // A recycled row may still show an earlier description or badge, so both are set each time.
        holder.setText(ViewIds.tvDesc, menu.menuDesc)
        holder.setGone(ViewIds.tvDesc, TextUtils.isEmpty(menu.menuDesc))
        holder.setGone(ViewIds.ivTag, TextUtils.isEmpty(menu.cornerImgUrl))
        if (!TextUtils.isEmpty(menu.cornerImgUrl)) {
            CommonUtils.loadImage(holder.getView<ImageView>(ViewIds.ivTag), menu.cornerImgUrl)
        }
    }
}
