package com.galviza.jalrevo.credit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import app.resources7.StyleableIds

/**
 * A dashed line across the view, horizontal when the view is wider than high, vertical
 * otherwise. The colour comes from cs_dash_color (grey when absent); dashes and gaps are three
 * times the line's thickness.
 */
class DashLine @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val path = Path()

    init {
        var color = DEFAULT_COLOR
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.DashLine)
            color = typedArray.getColor(StyleableIds.DashLine_cs_dash_color, DEFAULT_COLOR)
            typedArray.recycle()
        }
        paint.color = color
        // Dash effects are not drawn by the hardware pipeline on every device.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val horizontal = width >= height
        val thickness = (if (horizontal) height else width).toFloat().coerceAtLeast(1f)
        val dash = thickness * 3
        paint.strokeWidth = thickness
        paint.pathEffect = DashPathEffect(floatArrayOf(dash, dash), 0f)
        path.reset()
        if (horizontal) {
            path.moveTo(0f, height / 2f)
            path.lineTo(width.toFloat(), height / 2f)
        } else {
            path.moveTo(width / 2f, 0f)
            path.lineTo(width / 2f, height.toFloat())
        }
        canvas.drawPath(path, paint)
    }

    companion object {
        private const val DEFAULT_COLOR = 0xFFE7E7E7.toInt()
    }
}
