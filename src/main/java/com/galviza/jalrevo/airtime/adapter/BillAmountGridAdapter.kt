/*
 * Shows selectable bill payment amounts in a grid, where each row draws a formatted price and an
 * optional discount line. The row whose adapter position equals selectedPosition gets the outlined
 * background and the accent text color. The selection lives only in this field, so whoever changes
 * it must trigger a rebind before the new styling appears.
 */
package com.galviza.jalrevo.airtime.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galviza.jalrevo.custom_view.ColorRes
import com.galviza.jalrevo.custom_view.DrawableRes
import com.galviza.jalrevo.teller.bean.PaymentAmountItemBean
import common.AmountFormatter
import app.resources11.IdRes
import mainres.LayoutRes2

class BillAmountGridAdapter :
    BaseQuickAdapter<PaymentAmountItemBean, BaseViewHolder>(LayoutRes2.qt_item_payment_amount) {

    /**
     * -1 matches no row, so nothing is highlighted until a caller assigns a position.
     */
    var selectedPosition = -1

    override fun convert(helper: BaseViewHolder, item: PaymentAmountItemBean) {
        val itemPosition = getItemPosition(item)

        val amount = AmountFormatter.formatAmountSpan(item.price, 12, 20, 0)
        val amountTv: TextView = helper.getView(IdRes.ira_amount_tv)
        val discountTv: TextView = helper.getView(IdRes.ira_discount_amount_tv)
        val root: View = helper.getView(IdRes.ira_root)
        amountTv.text = amount

        val accentColor = ContextCompat.getColor(context, ColorRes.text_color_purple)

        // Both branches set the background and the color because holders are reused, and a
        // recycled row would otherwise keep the previous selected style.
        if (itemPosition == selectedPosition) {
            root.background = context.resources.getDrawable(DrawableRes.cv_rect_corner_8_bg_f6f6fa_storke_purple)
            amountTv.setTextColor(accentColor)
        } else {
            root.background = context.resources.getDrawable(DrawableRes.cv_shape_rect_corner_8_bg_dark)
            amountTv.setTextColor(ContextCompat.getColor(context, ColorRes.text_color_black1))
        }

        if (TextUtils.isEmpty(item.discountText)){
            discountTv.visibility = View.GONE
        }else{
            discountTv.text = item.discountText
            discountTv.visibility = View.VISIBLE
        }

    }

}
