/*
 * Shows scheduled top-up amounts using the same recharge amount layout: a formatted price,
 * selection styling from selectedPosition, and an optional rewards-rate line. It has no tag image
 * or tag color logic, and it fetches drawables through ContextCompat.
 */
package com.galviza.jalrevo.airtime.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.airtime.bean.rsp.ScheduleTopUpAmountItemBean
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DrawableRes
import common.AmountFormatter
import app.resources11.IdRes
import mainres.LayoutRes2

class ScheduleAmountGridAdapter :
    BaseQuickAdapter<ScheduleTopUpAmountItemBean, BaseViewHolder>(LayoutRes2.qt_airtime_item_rechagre_amount_ng) {

    /**
     * -1 highlights nothing, and callers must rebind rows after changing it.
     */
    var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: ScheduleTopUpAmountItemBean) {
        val itemPosition = getItemPosition(item)

        // A null price is shown as 0 instead of failing.
        val amount = AmountFormatter.formatAmountSpan(item.price ?: 0L, 12, 20, 0)
        val amountTv: TextView = helper.getView(IdRes.ira_amount_tv)
        val discountTv: TextView = helper.getView(IdRes.ira_discount_amount_tv)
        val root: View = helper.getView(IdRes.ira_root)
        amountTv.text = amount

        val accentColor = ContextCompat.getColor(context, ColorRes.text_color_purple)

        // A selected item whose suspend is true is drawn with the unselected style, and a null
        // suspend counts as not suspended.
        if ((itemPosition == selectedPosition) && item.suspend != true) {
            root.background = ContextCompat.getDrawable(context, DrawableRes.cv_rect_corner_8_bg_f6f6fa_storke_purple)
            amountTv.setTextColor(accentColor)
        } else {
            root.background = ContextCompat.getDrawable(context,DrawableRes.cv_shape_rect_corner_8_bg_dark)
            amountTv.setTextColor(ContextCompat.getColor(context, ColorRes.text_color_black1))
        }

        // An empty or null rewards text hides the line.
        if (TextUtils.isEmpty(item.rewardsRateText)){
            discountTv.visibility = View.GONE
        }else{
            discountTv.text = item.rewardsRateText
            discountTv.visibility = View.VISIBLE
        }

    }

}
