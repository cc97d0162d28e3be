package com.galviza.jalrevo.custom_view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.theme.ColorRes2
import com.galviza.jalrevo.util.ScreenUtils

/**
 * Title bar with a back arrow, a centred title and an optional right icon, built in code. The
 * back arrow runs [backImageClickListener] when set, else goes back in the hosting activity.
 * Reads cv_title_bar_title, cv_back_icon and cv_background_color.
 */
class CommonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val backIv = ImageView(context)
    val titleTv = TextView(context)
    val rightIv = ImageView(context)

    var backImageClickListener: (() -> Unit)? = null

    init {
        val iconSize = ScreenUtils.dip2px(48)
        val iconPadding = ScreenUtils.dip2px(12)
        minimumHeight = iconSize

        backIv.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        backIv.setOnClickListener {
            val listener = backImageClickListener
            if (listener != null) listener() else findActivity(context)?.onBackPressed()
        }
        addView(backIv, LayoutParams(iconSize, iconSize, Gravity.START or Gravity.CENTER_VERTICAL))

        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
        titleTv.typeface = Typeface.DEFAULT_BOLD
        titleTv.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
        titleTv.setSingleLine()
        addView(titleTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER).apply {
            leftMargin = iconSize
            rightMargin = iconSize
        })

        rightIv.setPadding(iconPadding, iconPadding, iconPadding, iconPadding)
        rightIv.visibility = View.GONE
        addView(rightIv, LayoutParams(iconSize, iconSize, Gravity.END or Gravity.CENTER_VERTICAL))

        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.cv_title_bar)
        titleTv.text = array.getString(StyleableAttrs.cv_title_bar_cv_title_bar_title)
        backIv.setImageResource(array.getResourceId(StyleableAttrs.cv_title_bar_cv_back_icon, DrawableIds.cv_arrow_back_black))
        if (array.hasValue(StyleableAttrs.cv_title_bar_cv_background_color)) {
            setBackgroundColor(array.getColor(StyleableAttrs.cv_title_bar_cv_background_color, 0))
        }
        array.recycle()
    }

    fun setRightIconVisibility(visibility: Int) {
        rightIv.visibility = visibility
    }

    fun setRightImg(resId: Int) {
        rightIv.setImageResource(resId)
    }

    fun setRightImageClickListener(listener: View.OnClickListener?) {
        rightIv.setOnClickListener(listener)
    }

    private fun findActivity(context: Context): Activity? {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current
            current = current.baseContext
        }
        return null
    }
}
