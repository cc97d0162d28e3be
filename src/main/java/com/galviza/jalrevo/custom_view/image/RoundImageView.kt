package com.galviza.jalrevo.custom_view.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.galviza.jalrevo.custom_view.StyleableAttrs

/**
 * ImageView clipped to rounded corners. cvRadius sets all four corners; cvTopLeftRadius,
 * cvTopRightRadius, cvBottomRightRadius and cvBottomLeftRadius override single corners.
 */
class RoundImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val radii = FloatArray(8)
    private val clipPath = Path()
    private val bounds = RectF()

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableAttrs.CvRoundImageView)
        val radius = array.getDimension(StyleableAttrs.CvRoundImageView_cvRadius, 0f)
        val topLeft = array.getDimension(StyleableAttrs.CvRoundImageView_cvTopLeftRadius, radius)
        val topRight = array.getDimension(StyleableAttrs.CvRoundImageView_cvTopRightRadius, radius)
        val bottomRight = array.getDimension(StyleableAttrs.CvRoundImageView_cvBottomRightRadius, radius)
        val bottomLeft = array.getDimension(StyleableAttrs.CvRoundImageView_cvBottomLeftRadius, radius)
        array.recycle()
        floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            .copyInto(radii)
    }

    override fun onDraw(canvas: Canvas) {
        if (radii.all { it == 0f }) {
            super.onDraw(canvas)
            return
        }
        bounds.set(0f, 0f, width.toFloat(), height.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(bounds, radii, Path.Direction.CW)
        val count = canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        canvas.restoreToCount(count)
    }
}
