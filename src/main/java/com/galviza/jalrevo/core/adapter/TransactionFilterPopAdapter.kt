/*
 * Binds transaction filter options as chips: each option's name fills tvContent, and its
 * isSelected flag picks both the text color and the background shape.
 */
package com.galviza.jalrevo.core.adapter

import app.resources9.LayoutIds
import app.resources12.ViewIds
import app.theme.ColorRes2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.rsp.TransactionFilterResp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt

class TransactionFilterPopAdapter :
    BaseQuickAdapter<TransactionFilterResp.FilterBean, BaseViewHolder>(LayoutIds.core_item_transaction_filter) {
    override fun convert(holder: BaseViewHolder, item: TransactionFilterResp.FilterBean) {
        // The setters chain on the same holder, so text, color and background all apply to
        // tvContent on every bind.
        holder.setText(ViewIds.tvContent, item.name)
            .setTextColor(
                ViewIds.tvContent,
                if (item.isSelected) colorInt(
                    ColorRes2.ppColorPrimary,
                    context
                ) else colorInt(ColorRes2.ppColorTextPrimary, context)
            )
            .setBackgroundResource(
                ViewIds.tvContent,
                if (item.isSelected) {
                    DrawableIds.cv_shape_rect_corner_8_bg_secondary
                } else {
                    DrawableIds.cv_shape_rect_corner_8_bg_dark
                }
            )
    }
}
