/*
 * Binds guide entries to rows that show a remote icon, a title, a description and a button label.
 * Clicks on the button view are registered as child clicks so that the adapter's child-click
 * listener receives them.
 */
package com.galviza.jalrevo.send_money.adapter

import android.widget.ImageView
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.send_money.bean.resp.GuideDetailBean

class GuideDetailAdapter : BaseQuickAdapter<GuideDetailBean, BaseViewHolder>(LayoutIds.sm_item_guide_detail, null) {
    init {
        // Without this registration, a child-click listener set on the adapter would not fire for
        // tv_btn.
        addChildClickViewIds(ViewIds.tv_btn)
    }

    override fun convert(holder: BaseViewHolder, item: GuideDetailBean) {
        CommonUtils.loadRemoteImage(holder.getView<ImageView>(ViewIds.iv_icon), item.icon)
        holder.setText(ViewIds.tv_name, item.title)
                .setText(ViewIds.tv_desc, item.desc)
                .setText(ViewIds.tv_btn, item.btnContent)

    }

}
