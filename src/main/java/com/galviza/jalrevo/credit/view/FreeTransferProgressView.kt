/*
 * Draws a gauge made of a gray arc track, a gradient arc over the part set by progress, a ring of
 * radial tick marks and two centered lines of text. The constructor reads sizes, colors and the
 * small text from XML attributes, then builds three paints that onDraw reuses on every frame.
 * onDraw works in a canvas moved to the arc's center, so every shape is laid out around the
 * origin. setProgress stores the fraction and requests a redraw.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.custom_view.ColorRes
import lg.ResourceStyleables

class FreeTransferProgressView : View {

    private var progress: Float = 0f

    /**
     * 进度条弧起始角度
     */
    private var startAngle = 162f
    /**
     * With a 162 degree start, the 216 degree sweep ends at 378, which is 18 degrees, so the arc
     * is symmetric about the top (270) and open at the bottom.
     */
    private var sweepAngle = 216f
    /**
     * Ticks span the whole sweep with both ends marked, so 55 ticks give 54 gaps of 216 / 54 = 4
     * degrees.
     */
    private var tickCount = 55
    /**
     * The text fields are read only in onDraw, and assigning them does not redraw by itself. New
     * text shows at the next invalidate, such as the one in setProgress.
     */
    var lagerText: String = "0"
    var littleText = ""
    private var progressRadius = 0f
    private var progressStrokeWidth = 0f
    private var lineRadius = 0f
    private var lineWidth = 0f
    private var lineHeight = 0f
    private var largerTextSize = 0f
    private var littleTextSize = 0f
    private var largerTextColor = 0
    private var littleTextColor = 0

    private lateinit var progressPaint: Paint
    private lateinit var linePaint: Paint
    private lateinit var textPaint: Paint

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val array = context.obtainStyledAttributes(
            attrs,
            ResourceStyleables.CS_FreeTransferProgressView,
            defStyleAttr,
            0
        )

        // The defaults passed to getDimension are raw pixels, not dp.
        progressRadius = array.getDimension(ResourceStyleables.CS_FreeTransferProgressView_cs_progress_radius, 200f)
        progressStrokeWidth =
            array.getDimension(ResourceStyleables.CS_FreeTransferProgressView_cs_progress_width, 16f)
        lineRadius = array.getDimension(ResourceStyleables.CS_FreeTransferProgressView_cs_line_radius, 180f)
        lineWidth = array.getDimension(ResourceStyleables.CS_FreeTransferProgressView_cs_line_width, 10f)
        lineHeight = array.getDimension(ResourceStyleables.CS_FreeTransferProgressView_cs_line_height, 1f)
        largerTextSize = array.getDimension(ResourceStyleables.CS_FreeTransferProgressView_cs_larger_text_size, 30f)
        littleTextSize = array.getDimension(ResourceStyleables.CS_FreeTransferProgressView_cs_little_text_size, 24f)
        largerTextColor = array.getColor(
            ResourceStyleables.CS_FreeTransferProgressView_cs_larger_text_color,
            ContextCompat.getColor(context, ColorRes.base_colorPrimary)
        )
        littleTextColor = array.getColor(
            ResourceStyleables.CS_FreeTransferProgressView_cs_little_text_color,
            ContextCompat.getColor(context, ColorRes.base_gray_1_color)
        )
        littleText =
            array.getString(ResourceStyleables.CS_FreeTransferProgressView_cs_little_text) ?: ""
        array.recycle()
        initPaint()
    }

    private fun initPaint() {
        progressPaint = Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.STROKE
            this.strokeCap = Paint.Cap.ROUND
            this.strokeWidth = progressStrokeWidth
        }

        linePaint = Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.STROKE
            this.color = ContextCompat.getColor(context, ColorRes.base_gray_5_color)
            this.strokeWidth = lineHeight
        }

        textPaint = Paint().apply {
            this.isAntiAlias = true
            this.style = Paint.Style.FILL
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.save()
        // The origin moves to the horizontal middle and down by the radius plus half the stroke,
        // so the top of the arc's stroke touches the top of the view.
        val x = measuredWidth / 2
        canvas.translate(x.toFloat(), progressRadius + progressStrokeWidth / 2)

        progressPaint.color = ContextCompat.getColor(context, ColorRes.base_gray_5_color)
        // the gradient of the previous draw would otherwise paint over the gray track
        progressPaint.shader = null
        val progressRect =
            RectF(
                -progressRadius,
                -progressRadius,
                progressRadius,
                progressRadius
            )
        canvas.drawArc(progressRect, startAngle, sweepAngle, false, progressPaint)

        if (progress > 0) {
            canvas.save()
            // With null positions the two colors spread evenly around the full circle, and the
            // local matrix rotates where that sweep begins relative to the arc.
            val shader = SweepGradient(
                0f, 0f,
                intArrayOf(
                    Color.parseColor("#B585FF"),
                    Color.parseColor("#8019FF")
                ), null
            )
            val matrix = Matrix()
            matrix.setRotate(156f)
            shader.setLocalMatrix(matrix)
            progressPaint.shader = shader
            // progress is a fraction of the track: 0.5 gives 0.5 × 216 = 108 degrees, drawn from
            // the start angle.
            val progressAngle = progress * sweepAngle
            val gradientRect =
                RectF(
                    -progressRadius,
                    -progressRadius,
                    progressRadius,
                    progressRadius
                )
            canvas.drawArc(gradientRect, startAngle, progressAngle, false, progressPaint)
            canvas.restore()
        }

        canvas.save()
        // Each tick is drawn along the positive x axis, from lineRadius - lineWidth out to
        // lineRadius, and the canvas turns by one interval after each tick. The restore below
        // undoes the accumulated rotation so the text stays upright.
        canvas.rotate(startAngle)
        val intervalAngle = sweepAngle / (tickCount - 1)
        for (i in 0 until tickCount) {
            canvas.drawLine(
                lineRadius - lineWidth,
                0f,
                lineRadius,
                0f,
                linePaint
            )
            canvas.rotate(intervalAngle, 0f, 0f)
        }
        canvas.restore()

        textPaint.color = largerTextColor
        textPaint.textSize = largerTextSize
        textPaint.typeface = Typeface.DEFAULT_BOLD
        textPaint.textAlign = Paint.Align.CENTER
        // The large text's baseline sits 16 px above the arc center, and the small text's baseline
        // sits one line height of its own font below the center.
        canvas.drawText(lagerText, 0f, -16f, textPaint)

        textPaint.textSize = littleTextSize
        textPaint.typeface = Typeface.DEFAULT
        textPaint.color = littleTextColor
        val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
        canvas.drawText(littleText, 0f, textHeight, textPaint)
        canvas.restore()
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }
}
