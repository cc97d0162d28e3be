/*
 * Renders day-of-month choices as text cells and highlights the one whose position equals
 * selectedPosition with the primary color and a rounded background.
 */
package com.galviza.jalrevo.airtime.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.core.bean.DayPickBean
import com.galviza.jalrevo.custom_view.DrawableRes
import com.galviza.jalrevo.custom_view.utils.colorInt
import app.resources11.IdRes
import mainres.LayoutRes2
import app.theme.ColorRes2 as AppColors

class DayPickGridAdapter : BaseQuickAdapter<DayPickBean, BaseViewHolder>(LayoutRes2.qt_item_pick_day) {

    /**
     * Starts at -1 so no day is highlighted, and setting it does not redraw rows, so callers must
     * notify the adapter afterwards.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: DayPickBean) {
        holder.itemView.findViewById<TextView>(IdRes.cip_tv).text = item.day.toString()
        val pos = getItemPosition(item)
        if (pos == selectedPosition) {

            holder.itemView.findViewById<TextView>(IdRes.cip_tv).setTextColor(colorInt(AppColors.ppColorPrimary, context))
            holder.itemView.findViewById<TextView>(IdRes.cip_tv).setBackgroundResource(DrawableRes.cv_shape_rect_corner_8_bg_secondary)
        } else {
            holder.itemView.findViewById<TextView>(IdRes.cip_tv).setTextColor(colorInt(AppColors.ppColorTextPrimary, context))
            // Resource 0 clears the background so that a reused cell loses an earlier highlight.
            holder.itemView.findViewById<TextView>(IdRes.cip_tv).setBackgroundResource(0)
        }
    }

}
