/*
 * Shows a padded panel with a background, whose FlexboxLayout holds one inflated TextView tag per
 * string. flexiTagLayout is looked up lazily, after init has inflated the child layout into this
 * view, and setFlexiTagList fills it.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayout
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.custom_view.Layout
import com.galviza.jalrevo.custom_view.R
import com.galviza.jalrevo.util.ScreenUtils

class ModelPaymentFlexiLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Resolved on first access, so it must not be read before init has inflated the layout into
     * this view.
     */
    val flexiTagLayout: FlexboxLayout by lazy {
        findViewById(R.id.flexi_tag_layout)
    }

    init {
        inflate(
            context,
            Layout.cv_layout_payment_flexi_layout,
            this
        )
        setPadding(ScreenUtils.dip2px(16f), ScreenUtils.dip2px(20f), ScreenUtils.dip2px(16f), ScreenUtils.dip2px(8f))
        setBackgroundResource(DrawableIds.cv_payment_flexi_bg)
    }

    fun setFlexiTagList(flexiTagList:List<String>){
        // A single wrap-content params object is built once and given to every tag view in the
        // loop.
        var flexiLp = FlexboxLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        flexiTagList.forEach {
            // Inflated with a null parent, so the tag layout's own root layout params are dropped;
            // the assignment below supplies them.
            val textView =
                LayoutInflater.from(context).inflate(Layout.cv_layout_payment_flexi_tag, null, false) as TextView
            textView.layoutParams = flexiLp
            textView.text = it
            // Adds to the existing children without clearing them, so two calls with [a, b] leave
            // four tags.
            flexiTagLayout.addView(textView)
        }
    }
}
