/*
 * Shows a grid of day numbers. The entry at selectedPosition gets the primary colour and a rounded
 * secondary background; every other entry gets the primary text colour and no background.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.widget.TextView
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.DayPickBean
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt

class DayPickGridAdapter : BaseQuickAdapter<DayPickBean, BaseViewHolder>(LayoutRes.qt_item_pick_day) {

    /**
     * The value -1 selects nothing; changing this field does not redraw rows, so the caller must
     * notify the adapter.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: DayPickBean) {
        val view = holder.itemView.findViewById<TextView>(ViewIds.cip_tv)!!
        view.text = item.day.toString()
        // The position is found by looking the item up in the adapter data on each bind, not taken
        // from the holder.
        val position = getItemPosition(item)
        if (position == selectedPosition) {
            view.setTextColor(
                ColorRes2.ppColorPrimary.colorInt(
                    context
                )
            )
            view.setBackgroundResource(DrawableIds.cv_shape_rect_corner_8_bg_secondary)
        } else {
            view.setTextColor(
                ColorRes2.ppColorTextPrimary.colorInt(
                    context
                )
            )
            // Resource 0 removes the background, so a recycled row loses the selection shape.
            view.setBackgroundResource(0)
        }
    }
}
