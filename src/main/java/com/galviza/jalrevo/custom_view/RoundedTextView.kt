package com.galviza.jalrevo.custom_view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView on a rounded rectangle: fill colour, border colour and width, corner radius, read from
 * rtv_* attributes and changeable in code.
 */
open class RoundedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var roundedBackgroundColor = Color.TRANSPARENT
    private var roundedBorderColor = Color.TRANSPARENT
    private var roundedBorderWidth = 0
    private var cornerRadius = 0f
    private var cornerRadii: FloatArray? = null
    private var alphaPercent = 100

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.RoundedTextView)
        try {
            roundedBackgroundColor =
                array.getColor(StyleableAttrs.RoundedTextView_rtv_background_color, Color.TRANSPARENT)
            roundedBorderColor = array.getColor(StyleableAttrs.RoundedTextView_rtv_border_color, Color.TRANSPARENT)
            roundedBorderWidth = array.getDimensionPixelSize(StyleableAttrs.RoundedTextView_rtv_border_width, 0)
            cornerRadius = array.getDimension(StyleableAttrs.RoundedTextView_rtv_corner_radius, 0f)
        } finally {
            array.recycle()
        }
        applyBackground()
    }

    fun setRoundedBackgroundColor(color: Int) {
        roundedBackgroundColor = color
        applyBackground()
    }

    fun setRoundedBorderColor(color: Int) {
        roundedBorderColor = color
        applyBackground()
    }

    fun setRoundedBorderWidth(width: Int) {
        roundedBorderWidth = width
        applyBackground()
    }

    fun setCornerRadius(radius: Float) {
        cornerRadius = radius
        cornerRadii = null
        applyBackground()
    }

    /**
     * [radii] (8 values, as for GradientDrawable.setCornerRadii) wins over [radius] when given.
     * [alpha] is the fill's opacity in percent.
     */
    fun setRoundedBackground(
        backgroundColor: Int,
        radius: Int,
        radii: FloatArray?,
        borderWidth: Int,
        borderColor: Int,
        alpha: Int,
    ) {
        roundedBackgroundColor = backgroundColor
        cornerRadius = radius.toFloat()
        cornerRadii = radii
        roundedBorderWidth = borderWidth
        roundedBorderColor = borderColor
        alphaPercent = alpha.coerceIn(0, 100)
        applyBackground()
    }

    private fun applyBackground() {
        val drawable = GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        val fillAlpha = Color.alpha(roundedBackgroundColor) * alphaPercent / 100
        drawable.setColor(
            Color.argb(
                fillAlpha,
                Color.red(roundedBackgroundColor),
                Color.green(roundedBackgroundColor),
                Color.blue(roundedBackgroundColor),
            ),
        )
        val radii = cornerRadii
        if (radii != null && radii.size == 8) {
            drawable.cornerRadii = radii
        } else {
            drawable.cornerRadius = cornerRadius
        }
        if (roundedBorderWidth > 0) {
            drawable.setStroke(roundedBorderWidth, roundedBorderColor)
        }
        background = drawable
    }
}
