/*
 * Draws one dashed line through the centre of the view, vertical or horizontal, with colour,
 * stroke width, dash and gap lengths read from XML attributes. Every style setter rebuilds the
 * shared Paint through updatePaint and then invalidates, so onDraw always strokes with the current
 * values.
 */
package com.galviza.jalrevo.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Dimension

class DashedLineView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private var dashColor: Int = Color.BLACK

    private var dashWidth = 5f

    private var dashLength = 10f

    private var gapLength = 10f

    /**
     * Any value other than 0 or 1 makes onDraw draw nothing.
     */
    private var orientation = 1 // 0: vertical, 1: horizontal

    private val paint = Paint().apply {
        style = Paint.Style.STROKE
    }

    init {
        val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableAttrs.DashedLineView, 0, 0)
        try {
            dashColor = typedArray.getColor(StyleableAttrs.DashedLineView_dashColor, dashColor)
            dashWidth = typedArray.getDimension(StyleableAttrs.DashedLineView_dashWidth, dashWidth)
            dashLength = typedArray.getDimension(StyleableAttrs.DashedLineView_dashLength, dashLength)
            gapLength = typedArray.getDimension(StyleableAttrs.DashedLineView_gapLength, gapLength)
            orientation = typedArray.getInt(StyleableAttrs.DashedLineView_orientation_line, orientation)
        } finally {
            typedArray.recycle()
        }

        updatePaint()
    }

    /**
     * A new DashPathEffect is built each time because its intervals are fixed when it is created;
     * phase 0 makes the pattern begin with a full dash at the start edge.
     */
    private fun updatePaint() {
        paint.color = dashColor
        paint.strokeWidth = dashWidth
        paint.pathEffect = DashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The line runs along the view's centre, so the stroke straddles it. For example, a
        // horizontal line in a 100 px wide view with dash 10 and gap 10 shows five dashes.
        if (orientation == 0) {
            val startX = width / 2f
            canvas.drawLine(startX, 0f, startX, height.toFloat(), paint)
        } else if (orientation == 1) {
            val startY = height / 2f
            canvas.drawLine(0f, startY, width.toFloat(), startY, paint)
        }
    }

    fun setDashColor(@ColorInt color: Int) {
        dashColor = color
        updatePaint()
        invalidate()
    }

    fun setDashLength(@Dimension(unit = Dimension.PX) length: Float) {
        dashLength = length
        updatePaint()
        invalidate()
    }

    fun setDashWidth(@Dimension(unit = Dimension.PX) width: Float) {
        dashWidth = width
        updatePaint()
        invalidate()
    }

    fun setGapLength(@Dimension(unit = Dimension.PX) length: Float) {
        gapLength = length
        updatePaint()
        invalidate()
    }

    /**
     * No updatePaint here: orientation only changes which line onDraw strokes, not the paint.
     */
    fun setOrientation(orientation: Int) {
        this.orientation = orientation
        invalidate()
    }
}
