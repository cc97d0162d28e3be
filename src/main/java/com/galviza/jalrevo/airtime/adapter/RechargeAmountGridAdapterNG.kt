/*
 * Binds airtime recharge amounts in a grid: a formatted price, an optional rewards-rate line whose
 * color depends on tagStyle, and an optional tag image loaded from a URL. The selection is kept in
 * selectedPosition, but a suspended item never gets the selected styling even when its position
 * matches. Every view is set in both branches so that recycled holders show the current item's
 * state.
 */
package com.galviza.jalrevo.airtime.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.AirtimeItemsBean
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DrawableRes
import com.galviza.jalrevo.custom_view.utils.getDp
import common.AmountFormatter
import app.util.CommonUtils
import app.resources11.IdRes
import mainres.LayoutRes2
import viewutil.ViewUtils

class RechargeAmountGridAdapterNG :
    BaseQuickAdapter<AirtimeItemsBean, BaseViewHolder>(LayoutRes2.qt_airtime_item_rechagre_amount_ng) {

    /**
     * -1 means no selection, and a change takes effect only when rows are rebound.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: AirtimeItemsBean) {
        val itemPosition = getItemPosition(item)

        val amount = AmountFormatter.formatAmountSpan(item.price, 12, 20, 0)
        val amountTv: TextView = holder.getView(IdRes.ira_amount_tv)
        val discountTv: TextView = holder.getView(IdRes.ira_discount_amount_tv)
        val ivTag: ImageView = holder.getView(IdRes.iv_remark)
        val root: View = holder.getView(IdRes.ira_root)
        amountTv.text = amount

        val accentColor = ContextCompat.getColor(context, ColorRes.text_color_purple)

        // suspend is compared with true, so both null and false count as not suspended, and only
        // an explicit true blocks the highlight.
        if ((itemPosition == selectedPosition) && item.suspend != true) {
            root.background = context.resources.getDrawable(DrawableRes.cv_rect_corner_8_bg_f6f6fa_storke_purple)
            amountTv.setTextColor(accentColor)
        } else {
            root.background = context.resources.getDrawable(DrawableRes.cv_shape_rect_corner_8_bg_dark)
            amountTv.setTextColor(ContextCompat.getColor(context, ColorRes.text_color_black1))
        }

        // Only tagStyle 1 uses the fixed ARGB color, and any other value falls back to the accent
        // color.
        if(item.tagStyle == 1){
            discountTv.setTextColor(Color.parseColor("#FFB300FE"))
        }else{
            discountTv.setTextColor(accentColor);
        }

        if (TextUtils.isEmpty(item.rewardsRateText)){
            discountTv.visibility = View.GONE
        }else{
            discountTv.text = item.rewardsRateText
            discountTv.visibility = View.VISIBLE
        }

        // The tag image is shown and loaded only for a non-empty URL and is hidden otherwise, so a
        // reused row drops an old tag.
        if(!TextUtils.isEmpty(item.tagImg)){
            ViewUtils.show(ivTag)
            CommonUtils.loadImageWithSize(ivTag, item.tagImg, Integer.MIN_VALUE, getDp(14))
        }else{
            ViewUtils.hide(ivTag)
        }
    }

}
