/*
 * Binds scheduled top-up amounts to grid tiles, showing the price as an amount span (0 when the
 * price is null). The selected tile gets a purple-outlined background and primary text colour. The
 * cashback text is shown only when present. setSelectedPosition stores the selection and redraws
 * every tile.
 */
package com.galviza.jalrevo.airtime.ui.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemBean
import com.galviza.jalrevo.custom_view.DrawableIds

class ScheduleAmountGridAdapter : BaseQuickAdapter<ScheduleTopUpAmountItemBean, BaseViewHolder>(LayoutRes.qt_airtime_item_rechagre_amount_ng) {
    /**
     * JvmField stops Kotlin from generating a setter named setSelectedPosition, which would clash
     * with the method below; -1 means no tile is selected.
     */
    @JvmField
    var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // All rows are redrawn because both the previously selected tile and the new one must
        // change.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: ScheduleTopUpAmountItemBean) {
        val position = getItemPosition(item)
        val deno: SpannableStringBuilder = CommonUtils.buildAmountSpan(12, 20, 0, item.price ?: 0L)
        val itemNameTv = holder.getView<TextView>(ViewIds.itemNameTv)
        val vauleTv = holder.getView<TextView>(ViewIds.itemVauleTv)
        val root = holder.getView<View>(ViewIds.ira_root)
        itemNameTv.text = deno
        val transPrimary = ContextCompat.getColor(
            context,
            ColorRes2.ppColorPrimary
        )
        // A suspended item is never drawn as selected, even at selectedPosition; a null suspend
        // counts as not suspended.
        if (position == selectedPosition && item.suspend != true) {
            root.background = ContextCompat.getDrawable(
                context,
                DrawableIds.cv_rect_corner_8_bg_second_storke_purple
            )
            itemNameTv.setTextColor(transPrimary)
        } else {
            root.background = ContextCompat.getDrawable(
                context,
                DrawableIds.cv_shape_rect_corner_8_bg_dark
            )
            itemNameTv.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.ppColorTextPrimary
                )
            )
        }
        // Empty or null cashback text hides the label, so a recycled tile does not show a stale
        // value.
        if (TextUtils.isEmpty(item.rewardsRateText)) {
            vauleTv.visibility = View.GONE
        } else {
            vauleTv.text = item.rewardsRateText
            vauleTv.visibility = View.VISIBLE
        }
    }
}
