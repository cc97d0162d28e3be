package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.jvm.JvmOverloads

/**
 * Draws a filled, downward-pointing triangle spanning the view's full width, with a rounded tip at
 * the bottom centre, in a colour that can be changed at runtime.
 */
class TriangleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    private var triangleColor: Int,
) : View(context, attrs) {

    private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var path: Path? = null
    /**
     * These hold the size the path was built for. onDraw rebuilds the path only when width or
     * height differs, and a colour change repaints without a rebuild because the colour lives on
     * the paint.
     */
    private var cachedWidth = 0
    private var cachedHeight = 0

    init {
        paint.color = triangleColor
        paint.style = Paint.Style.FILL
    }

    fun getTriangleColor(): Int {
        return triangleColor
    }

    fun setTriangleColor(triangleColor: Int) {
        this.triangleColor = triangleColor
        paint.color = triangleColor
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (path == null || width != cachedWidth || height != cachedHeight) {
            path = Path()
            // Example: width 40 and height 20 give r 5. Edges run to (25,20), then a curve with
            // control point (20,25), below the bottom edge, ends at (15,20) before closing to the
            // top-left corner.
            val roundedRadius = height / 4f
            path?.moveTo(0f, 0f)
            path?.lineTo(width.toFloat(), 0f)
            path?.lineTo(width / 2f + roundedRadius, height.toFloat())
            path?.quadTo(width / 2f, height + roundedRadius,
                width / 2f - roundedRadius, height.toFloat())
            path?.close()
            cachedWidth = width
            cachedHeight = height
        }

        path?.let {
            canvas.drawPath(it, paint)
        }
    }
}
