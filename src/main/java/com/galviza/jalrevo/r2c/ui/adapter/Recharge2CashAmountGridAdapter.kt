/*
 * Draws each R2C product as an amount tile in a grid: the price goes through
 * CommonUtils.buildAmountSpan and an optional rewards label sits beside it. The tile's highlight
 * depends on selectedPosition, which the caller sets. convert only reads it when a row binds, so
 * after changing it the caller has to refresh the tiles that changed, or the old highlight stays
 * on screen.
 */
package com.galviza.jalrevo.r2c.ui.adapter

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
import com.galviza.jalrevo.airtime.bean.R2CProductsResp
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt

class Recharge2CashAmountGridAdapter : BaseQuickAdapter<R2CProductsResp, BaseViewHolder>(LayoutRes.qt_airtime_item_r2c_amount, null) {

    /**
     * -1 means no tile is selected, because item positions start at 0.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: R2CProductsResp) {
        // getItemPosition finds this item's index in the data list, and that index is compared
        // with selectedPosition.
        val itemPosition = getItemPosition(item)

        val content = CommonUtils.buildAmountSpan(12, 20, 0, item.price)

        val amountTv = holder.getView<TextView>(ViewIds.ira_amount_tv);
        val discountAmountTv = holder.getView<TextView>(ViewIds.ira_discount_amount_tv)
        val rootView = holder.getView<View>(ViewIds.ira_root)

        amountTv.text = content

        // A suspended product never gets the selected style, even when its index matches. For
        // example, with selectedPosition 2 and item 2 suspended, the tile keeps the dark
        // background and primary text colour.
        if (itemPosition == selectedPosition && !item.suspend) {
            rootView.background = ContextCompat.getDrawable(context, DrawableIds.cv_rect_corner_8_bg_second_storke_purple)
            amountTv.setTextColor(colorInt(ColorRes2.ppColorPrimary,context))
        } else {
            rootView.background = ContextCompat.getDrawable(context, DrawableIds.cv_shape_rect_corner_8_bg_dark)
            amountTv.setTextColor(colorInt(ColorRes2.ppColorTextPrimary,context))
        }

        // A null or empty rewards text hides the label with GONE, so it takes no space. Both
        // branches set visibility because holders are recycled.
        if (TextUtils.isEmpty(item.rewardsAmountText)) {
            discountAmountTv.visibility = View.GONE
        } else {
            discountAmountTv.text = item.rewardsAmountText
            discountAmountTv.visibility = View.VISIBLE
        }
    }
}
