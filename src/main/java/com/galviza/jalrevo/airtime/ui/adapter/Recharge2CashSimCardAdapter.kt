/*
 * Shows each SubscriptionInfo as a card labelled by its list order and operator name, and marks
 * the one at selectedPosition as checked.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.telephony.SubscriptionInfo
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import coreres.ShapeDrawableRes
import app.resources.DrawableRes2
import resources.IdRes
import app.resources2.LayoutRes

class Recharge2CashSimCardAdapter : BaseQuickAdapter<SubscriptionInfo, BaseViewHolder>(LayoutRes.qt_item_r2c_sim_card) {
    /**
     * -1 means no card is checked; the owner sets this value and must refresh the rows itself.
     */
    var selectedPosition = -1
    override fun convert(holder: BaseViewHolder, item: SubscriptionInfo) {
        val position = holder.adapterPosition
        // Position 0 is labelled SIM 1, and position 1 is labelled SIM 2.
        holder.setText(IdRes.tv_sim_position, "SIM ${position + 1}")
            .setText(IdRes.tv_operator, item.displayName)
            .setImageResource(IdRes.iv_check, if (position == selectedPosition) DrawableRes2.qt_ic_sim_checked else DrawableRes2.qt_ic_sim_uncheck)
        // The checked card also gets the purple stroked background.
        holder.itemView.setBackgroundResource(if (position == selectedPosition) ShapeDrawableRes.core_shape_rect_corner_8_stroke_purple_bg_efe6f7 else ShapeDrawableRes.core_shape_rect_corner_8_stroke_c0c3c8)
    }
}
