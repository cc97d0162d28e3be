/*
 * Shows preset betting amounts as rows, each with a formatted amount, an optional corner badge
 * chosen by darkMode, and an optional discount label. The highlight state lives in selectedAmount.
 * selectAmount sets it and redraws every row, and convert decides per row whether to draw the
 * selected look.
 */
package com.galviza.jalrevo.betting.ui.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.teller.bean.BettingAcmountItemData
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.setVisibleOrGone

class BettingAmountAdapter(private val darkMode: Boolean) : BaseQuickAdapter<BettingAcmountItemData, BaseViewHolder>(LayoutRes.qt_layout_item_betting_preset_amount) {
    // -99 means no amount is selected
    var selectedAmount = -99L
    override fun convert(holder: BaseViewHolder, item: BettingAcmountItemData) {
        getItemPosition(item)
        // A null amountOption is shown as 0.
        holder.setText(ViewIds.tvAmount, CommonUtils.formatAmountIntegerPart(item.amountOption?.toLong() ?: 0))
        holder.getViewOrNull<ImageView>(ViewIds.tvBonus)?.let {
            val cornerUrl =
                if (darkMode) item.darkCornerMarkUrl else item.cornerMarkUrl
            // An empty or null badge URL hides the badge view, so reused holders don't keep an old
            // image.
            if (!TextUtils.isEmpty(cornerUrl)) {
                setVisibleOrGone(it, true)
                CommonUtils.loadRemoteImage(it, cornerUrl)
            } else {
                setVisibleOrGone(it, false)
            }
        }
        // Every option at or above the selection is highlighted, not only the equal one. With
        // options 100, 500 and 1000 and 500 selected, 500 and 1000 get the purple outline and 100
        // stays dark. A null option counts as 0.
        if (selectedAmount <= (item.amountOption?.toLong() ?: 0) && selectedAmount != -99L) {
            holder.getViewOrNull<LinearLayout>(ViewIds.amountArea)?.background =
                ContextCompat.getDrawable(context, DrawableIds.cv_rect_corner_8_bg_second_storke_purple)
            holder.getViewOrNull<TextView>(ViewIds.tvAmount)?.setTextColor(
                ContextCompat.getColor(
                    context,
                    ColorRes2.ppColorPrimary
                )
            )
        } else {
            holder.getViewOrNull<LinearLayout>(ViewIds.amountArea)?.background =
                ContextCompat.getDrawable(context, DrawableIds.cv_shape_rect_corner_8_bg_dark)
            holder.getViewOrNull<TextView>(ViewIds.tvAmount)?.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    ColorRes2.ppColorTextPrimary
                )
            )
        }

        // A null or empty discount hides the label.
        holder.getViewOrNull<TextView>(ViewIds.tvDiscount)?.let {
            setVisibleOrGone(it, !TextUtils.isEmpty(item.discountText))
            it.text = item.discountText
        }
    }

    /**
     * Marks [amount] as the selected amount and redraws the rows, since convert is where the
     * selected look is applied.
     */
    fun selectAmount(amount: Long) {
        selectedAmount = amount
        notifyDataSetChanged()
    }
}
