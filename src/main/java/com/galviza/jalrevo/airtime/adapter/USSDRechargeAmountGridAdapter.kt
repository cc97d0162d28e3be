/*
 * Binds a grid of plain Long amounts for USSD recharge, where each cell shows the formatted amount
 * with the fixed unselected background and black text, since this adapter keeps no selection
 * state.
 */
package com.galviza.jalrevo.airtime.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DrawableRes
import common.AmountFormatter
import app.resources11.IdRes
import mainres.LayoutRes2

class USSDRechargeAmountGridAdapter : BaseQuickAdapter<Long, BaseViewHolder>(LayoutRes2.qt_airtime_item_ussd_rechagre_amount) {


    override fun convert(holder: BaseViewHolder, item: Long) {

        // The item itself is the amount, so no bean fields or null handling are involved.
        val amount = AmountFormatter.formatAmountSpan(item, 12, 20, 0)
        val amountTv: TextView = holder.getView(IdRes.ira_amount_tv)
        val root: View = holder.getView(IdRes.ira_root)
        amountTv.text = amount

        root.background = context.resources.getDrawable(DrawableRes.cv_shape_rect_corner_8_bg_dark)
        amountTv.setTextColor(ContextCompat.getColor(context, ColorRes.text_color_black1))

    }

}
