/*
 * Shows plain recharge amounts in a grid, one Long per cell. Every cell is drawn in the same
 * dimmed style, and the adapter keeps no selection. The amount span uses the same arguments as the
 * normal amount rows.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.DrawableIds

class USSDRechargeAmountGridAdapter :
    BaseQuickAdapter<Long, BaseViewHolder>(LayoutRes.qt_airtime_item_ussd_rechagre_amount, null) {

    override fun convert(holder: BaseViewHolder, item: Long) {
        val amountSpan = CommonUtils.buildAmountSpan(12, 20, 0, item)
        val amountTv = holder.getView<TextView>(ViewIds.ira_amount_tv)
        val rootView = holder.getView<android.view.View>(ViewIds.ira_root)
        amountTv.text = amountSpan
        // Background and text color are set on every bind, so each cell looks the same however it
        // was recycled.
        rootView.background =
            context.resources.getDrawable(DrawableIds.cv_shape_rect_corner_8_bg_dark)
        amountTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
    }
}
