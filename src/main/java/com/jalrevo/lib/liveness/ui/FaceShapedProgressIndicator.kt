/*
 * Draws a face-outline progress view over the shared ContourShapes path. On each draw it scales
 * the path so its bounding box covers about 88% of the view area, centers it horizontally and
 * lifts it slightly. It then paints white everything outside the outline and strokes the outline
 * as a translucent track. When progress is above zero it restrokes part of the outline in the
 * progress color; setting progress invalidates the view so it redraws with the new value.
 */
package com.jalrevo.lib.liveness.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import androidx.core.graphics.withSave
import app.liveness3.ContourShapes
import com.horcrux.svg.ScreenHelpers
import kotlin.math.sqrt

class FaceShapedProgressIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * The scale squared is the area ratio: for a 1000x1000 view and 100x100 path bounds, scale =
     * sqrt(0.88 * 1000000 / 10000), about 9.38.
     */
    private val scaleFactor = 0.88000005f
    private val strokeWidth = 8f
    private val progressColor = 0xFF6A35FF.toInt()
    private val trackColor = 0x66E7DEFF

    /**
     * The 0..1 range is only an annotation; the setter does not clamp.
     */
    @get:FloatRange(from = 0.0, to = 1.0)
    var progress: Float = 0f
        set(@FloatRange(from = 0.0, to = 1.0) value) {
            field = value
            invalidate()
        }

    private val pathBounds = RectF()
    private val strokePaint: Paint =
        Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = this@FaceShapedProgressIndicator.strokeWidth
        }
    private val maskPaint: Paint =
        Paint().apply {
            style = Paint.Style.FILL
            color = 0xFFFFFFFF.toInt()
        }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val width = width.toFloat()
        val height = height.toFloat()
        val contour = ContourShapes.companion

        // Bounds are recomputed into the reused RectF, so onDraw allocates no new rect.
        contour.path.computeBounds(pathBounds, true)

        val viewArea = width * height
        val pathArea = pathBounds.width() * pathBounds.height()
        val scale = sqrt(scaleFactor * viewArea / pathArea)

        val xOffset = (width - pathBounds.width() * scale) / 2
        // Subtracting height / (5 * scale) moves the shape above the vertical center.
        val yOffset = (height - pathBounds.height() * scale) /
            2 -
            pathBounds.height() / (5 * scale)

        canvas.withSave {
            scale(scale, scale)
            // Offsets are divided by scale because this translate comes after scale() in the
            // canvas matrix, so they land in view pixels.
            translate(xOffset / scale, yOffset / scale)

            // The DIFFERENCE clip lets the white fill cover only the area outside the contour; the
            // rect starts at minus offset over scale so it reaches the view's top-left corner.
            clipPath(contour.path, Region.Op.DIFFERENCE)
            drawRect(
                -xOffset / scale,
                -yOffset / scale,
                width,
                height,
                maskPaint,
            )

            strokePaint.color = trackColor
            drawPath(contour.path, strokePaint)

            // At zero progress only the track is drawn.
            if (progress > 0f) {
                strokePaint.color = progressColor
                // This removes a rect over the stroke-padded bounds, with its bottom edge from
                // ScreenHelpers.lerp. Only the stroke outside it is redrawn in progressColor.
                clipRect(
                    pathBounds.left - strokeWidth / 2,
                    pathBounds.top - strokeWidth / 2,
                    pathBounds.left +
                        pathBounds.width() +
                        strokeWidth / 2,
                    ScreenHelpers.lerp(
                        1f,
                        progress,
                        pathBounds.height() + strokeWidth,
                        pathBounds.top - strokeWidth / 2,
                    ),
                    Region.Op.DIFFERENCE,
                )
                // Drawn inside the clip above, which stays active until withSave restores the
                // canvas.
                drawPath(contour.path, strokePaint)
            }
        }
    }
}
