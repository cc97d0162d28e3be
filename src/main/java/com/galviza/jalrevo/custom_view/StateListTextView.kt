package com.galviza.jalrevo.custom_view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose background follows its state: the sl_* attributes give a drawable or a colour
 * for the normal, pressed, selected and disabled states, with shared corners and stroke, and an
 * optional ripple over them.
 */
class StateListTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        val a = context.obtainStyledAttributes(attrs, StyleableAttrs.StateListTextView, defStyleAttr, 0)
        val corners = a.getDimension(StyleableAttrs.StateListTextView_sl_corners, 0f)
        val strokeWidth = a.getDimensionPixelSize(StyleableAttrs.StateListTextView_sl_strokeWidth, 0)
        val strokeColor = a.getColor(StyleableAttrs.StateListTextView_sl_strokeColor, Color.TRANSPARENT)
        val states = StateListDrawable()
        var hasState = false
        stateDrawable(a, StyleableAttrs.StateListTextView_sl_disableBackground,
            StyleableAttrs.StateListTextView_sl_disableBackgroundColor, corners, strokeWidth, strokeColor)?.let {
            states.addState(intArrayOf(-android.R.attr.state_enabled), it)
            hasState = true
        }
        stateDrawable(a, StyleableAttrs.StateListTextView_sl_pressedBackground,
            StyleableAttrs.StateListTextView_sl_pressedBackgroundColor, corners, strokeWidth, strokeColor)?.let {
            states.addState(intArrayOf(android.R.attr.state_pressed), it)
            hasState = true
        }
        stateDrawable(a, StyleableAttrs.StateListTextView_sl_selectedBackground,
            StyleableAttrs.StateListTextView_sl_selectedBackgroundColor, corners, strokeWidth, strokeColor)?.let {
            states.addState(intArrayOf(android.R.attr.state_selected), it)
            hasState = true
        }
        stateDrawable(a, StyleableAttrs.StateListTextView_sl_normalBackground,
            StyleableAttrs.StateListTextView_sl_normalBackgroundColor, corners, strokeWidth, strokeColor)?.let {
            states.addState(intArrayOf(), it)
            hasState = true
        }
        if (hasState) {
            background = if (a.hasValue(StyleableAttrs.StateListTextView_sl_rippleColor)) {
                val ripple = RippleDrawable(
                    ColorStateList.valueOf(a.getColor(StyleableAttrs.StateListTextView_sl_rippleColor, Color.TRANSPARENT)),
                    states, null
                )
                val rippleRadius = a.getDimensionPixelSize(StyleableAttrs.StateListTextView_sl_rippleRadius, 0)
                if (rippleRadius > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ripple.radius = rippleRadius
                }
                ripple
            } else {
                states
            }
        }
        a.recycle()
    }

    /** The state's own drawable, else a rounded shape of its colour; null when neither is set. */
    private fun stateDrawable(
        a: TypedArray, drawableIndex: Int, colorIndex: Int,
        corners: Float, strokeWidth: Int, strokeColor: Int
    ): Drawable? {
        a.getDrawable(drawableIndex)?.let { return it }
        if (!a.hasValue(colorIndex)) {
            return null
        }
        return GradientDrawable().apply {
            cornerRadius = corners
            setColor(a.getColor(colorIndex, Color.TRANSPARENT))
            if (strokeWidth > 0) {
                setStroke(strokeWidth, strokeColor)
            }
        }
    }
}
