/*
 * Fills its bounds with one color in a shape whose left corners are rounded arcs and whose right
 * corners are cut diagonally, all sized from getDp(4). Alpha and color filter changes go straight
 * to the fill paint.
 */
package teller.coupon

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import com.galviza.jalrevo.custom_view.utils.getDp

internal class RoundedCornerDrawable(
    color: Int
) : Drawable() {

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        style = Paint.Style.FILL
    }

    private val path = Path()
    private val cornerRadiusX = getDp(4)
    private val cornerRadiusY = getDp(4)

    override fun draw(canvas: Canvas) {
        val rect = RectF(bounds)

        // One path is reused for every draw and rebuilt from the current bounds each time.
        path.reset()
        path.moveTo(rect.left + cornerRadiusX, rect.top)
        path.lineTo(rect.right - cornerRadiusY, rect.top)
        path.lineTo(rect.right, rect.top + cornerRadiusY)
        path.lineTo(rect.right, rect.bottom - cornerRadiusY)
        path.lineTo(rect.right - cornerRadiusY, rect.bottom)
        path.lineTo(rect.left + cornerRadiusX, rect.bottom)

        val leftBottomRect = RectF(
                rect.left, rect.bottom - 2 * cornerRadiusX,
                rect.left + 2 * cornerRadiusX, rect.bottom
        )

        // The oval is a square two radii wide in the bottom-left corner, and the sweep runs from
        // 90° (bottom) to 180° (left). For example, with a radius of 8px and bounds 0..100 by
        // 0..40, the oval is (0,24,16,40) and the arc runs from (8,40) to (0,32).
        path.arcTo(leftBottomRect, 90f, 90f)
        path.lineTo(rect.left, rect.top + cornerRadiusX)

        val topLeftRect = RectF(
                rect.left, rect.top,
                rect.left + 2 * cornerRadiusX, rect.top + 2 * cornerRadiusX
        )

        path.arcTo(topLeftRect, 180f, 90f)
        path.close()

        canvas.drawPath(path, fillPaint)
    }

    override fun setAlpha(alpha: Int) {
        fillPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fillPaint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent whatever the color's alpha, since the corners leave pixels undrawn.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }
}
