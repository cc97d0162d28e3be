/*
 * Draws a fixed half-ring track: an open arc over the top of an oval, with an 8dp round-capped
 * stroke in the divider colour. Nothing in the class holds a progress value. Size comes only from
 * the width, giving a square when the width is exact and the height is AT_MOST, and 0×0 otherwise.
 */
package com.galviza.jalrevo.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.theme.ColorRes2
import com.scwang.smartrefresh.layout.util.DensityUtil

class HalfCircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        MeasureSpec.getSize(heightMeasureSpec)
        // 只在宽度固定、高度为 AT_MOST 时按宽度测量为正方形，否则为 0
        if (modeWidth != MeasureSpec.EXACTLY || modeHeight != MeasureSpec.AT_MOST) {
            // Example: an exact 600 px width under an AT_MOST height measures 600×600; an AT_MOST
            // width measures 0×0.
            widthSize = 0
        }
        setMeasuredDimension(widthSize, widthSize)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = Paint()
        paint.color = ContextCompat.getColor(context, ColorRes2.ppColorDividerLine)
        paint.style = Paint.Style.STROKE
        // The stroke is centred on the oval's edge, so the 4dp inset keeps its outer half inside
        // the view on the left, top and right.
        paint.strokeWidth = DensityUtil.dp2px(8f).toFloat()
        paint.strokeCap = Paint.Cap.ROUND

        //整个弧形所在的矩形坐标
        val rectF = RectF(
            DensityUtil.dp2px(4f).toFloat(),
            DensityUtil.dp2px(4f).toFloat(),
            width - DensityUtil.dp2px(4f).toFloat(),
            (height).toFloat()
        )
        paint.color = ContextCompat.getColor(context, ColorRes2.ppColorDividerLine)
        // Starting at -180° (the left side) and sweeping 180° clockwise goes over the top, so only
        // the upper half is drawn; useCenter false leaves the arc open.
        canvas.drawArc(rectF, -180f, 180f, false, paint)
    }
}
