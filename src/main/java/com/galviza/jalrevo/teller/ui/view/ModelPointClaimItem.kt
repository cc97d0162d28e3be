/*
 * Shows a cashback row only when there is something to claim. The row starts hidden and stays
 * hidden until updateCashback receives a positive amount with showCoupon true. That call makes it
 * visible, writes a label followed by the amount, and wires the row and its button to navigation
 * listeners. Any other call hides it.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.blankj.utilcode.util.SpanUtils
import teller.coupon.NavigationClickListener
import kotlin.jvm.JvmOverloads
import app.resources2.LayoutRes
import app.resources2.ViewIds
import app.theme.ColorRes2

class ModelPointClaimItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        // The layout is inflated into this LinearLayout, which is why findViewById on this view
        // later finds tvName and tvConfirm.
        View.inflate(context, LayoutRes.qt_layout_claim_point_item, this)
        setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_white)
        setPadding(getDp(12), getDp(8), getDp(12), getDp(8))
        visibility = View.GONE
    }

    fun updateCashback(amount: Long,  showCoupon:Boolean){
        // Both conditions are required, so an amount of 0 or less hides the row even when
        // showCoupon is true.
        if (amount > 0 && showCoupon){
            visibility = View.VISIBLE

           // The color applies only to the last appended segment, the amount, which is shown
           // unformatted; for example 500 yields "Cashback Available:500".
           val cashbar = SpanUtils()
               .append("Cashback Available:")
               .append(
                   amount.toString())
               .setForegroundColor(
                   colorInt(
                       ColorRes2.ppColorPrimary, context
                   )
               )
               .create()
            findViewById<TextView>(ViewIds.tvName).text = cashbar
            // A tap on the whole row uses NavigationClickListener(0) and the button uses 1, and
            // each call replaces the earlier listeners.
            setOnClickListener(NavigationClickListener(0))

            findViewById<PpButton>(ViewIds.tvConfirm).setOnClickListener(NavigationClickListener(1))
        }else{
            visibility = View.GONE
        }

    }

}
