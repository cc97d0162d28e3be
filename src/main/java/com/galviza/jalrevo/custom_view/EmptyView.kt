/*
 * Shows an empty-state placeholder made of an inflated layout with a tip text and an icon. The
 * constructor reads the tip string and icon resource from XML attributes and applies them through
 * the same public setters callers use later.
 */
package com.galviza.jalrevo.custom_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

class EmptyView : ConstraintLayout {
    private val tvTips: TextView by lazy { findViewById<TextView>(Id.tv_cv_tips) }
    private val ivIcon: AppCompatImageView by lazy { findViewById<AppCompatImageView>(Id.iv_cv_icon) }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(Layout.cv_empty_list_view, this)
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.CvNewEmptyView, defStyleAttr, 0)
        // This is null when the attribute is absent, and setTips then clears the text.
        val tipKey = typedArray.getString(StyleableAttrs.CvNewEmptyView_cv_ev_tips)
        // When no icon attribute is given, this default drawable resource is used.
        val iconDrawable = typedArray.getResourceId(StyleableAttrs.CvNewEmptyView_cv_ev_icon_res,
            DrawableIds.cv_empty_no_transaction_history
        )
        typedArray.recycle()
        setTips(tipKey)
        setIcon(iconDrawable)
    }

    fun setIcon(@DrawableRes icon: Int) {
        ivIcon.setImageResource(icon)
    }

    fun setTips(tips: String?) {
        tvTips.text = tips
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
