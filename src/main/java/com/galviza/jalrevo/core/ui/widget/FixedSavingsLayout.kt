/*
 * A card that shows a fixed-savings offer: an icon, a title, content text and a button. The init
 * block inflates the layout and applies a white rounded background and padding in code, so every
 * instance gets them. bindFixedSavings fills the views from a CashOrderExtendBean, logs a view
 * event tagged with the button text and channel, and wires the button to an ActionClickListener.
 * Null data leaves the card unchanged.
 */
package com.galviza.jalrevo.core.ui.widget

import app.callback.ActionClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galviza.jalrevo.core.bean.rsp.CashOrderExtendBean
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.utils.getDp
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.util.StatisticsUtil
import util.loadImageWithFallback

class FixedSavingsLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, LayoutIds.core_layout_fixed_savings, this)
        setBackgroundResource(DrawableIds.cv_shape_rect_corner_12_bg_white)
        // 16dp of padding on the left and right, and 12dp on the top and bottom.
        setPadding(getDp(16), getDp(12), getDp(16), getDp(12))
    }

    fun bindFixedSavings(
        data: CashOrderExtendBean?,
        channel: String? = ""
    ) {
        data?.let {
            StatisticsUtil.getInstance().trackViewWithParams(
                "Funddetails_Button_View", mapOf(
                    "element_name" to it.welvaRoButton,
                    "transtype" to (channel?: ""),
                    "subtranstype" to ""
                )
            )

            val ivFixedSavings = findViewById<ImageView>(ViewIds.ivFixedSavings)
            ivFixedSavings?.loadImageWithFallback(
                it.welvaRoIcon,
                it.welvaRoDarkIcon
            )

            findViewById<TextView>(ViewIds.tvFixedSavingsTitle)?.text = it.welvaRoTitle
            findViewById<TextView>(ViewIds.tvFixedSavingsContent)?.text = it.welvaRoContent
            // Inside run, this is the button and it is still the bean, so the listener gets the
            // layout, the bean, the channel and the button itself.
            findViewById<TextView>(ViewIds.btnSave)?.run {
                text = it.welvaRoButton
                setOnClickListener(ActionClickListener(this@FixedSavingsLayout, it, channel, "", this, 1))
            }
        }
    }
}
