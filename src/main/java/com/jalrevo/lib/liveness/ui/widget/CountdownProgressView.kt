/*
 * Draws a square circular countdown: a filled disc, a full background ring and the
 * remaining-seconds number centred on top. init reads colours, text size, stroke width and the
 * duration from the LivenessCountdownProgressView styleable attributes, and falls back to resource
 * or fixed defaults when one is unset. Later, the public setters change those values and ask for a
 * redraw. onMeasure and onSizeChanged keep diameter and arcBounds in step with the view size, and
 * onDraw reads both. Nothing in the class lowers remainingSeconds, so the number stays at the
 * configured duration, and detaching restores that value.
 */
package com.jalrevo.lib.liveness.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.liveness.ui.ColorRes2
import app.liveness.ui.StyleableRes
import app.theme.FontRes

/**
 * Unlike CountdownProgressViewV2, this view has no start, reset or pause, so it has no timed run.
 */
@SuppressLint("CustomViewStyleable")
@Deprecated("兼容性问题")
internal class CountdownProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Fallback for cpv_durationSeconds, so both configuredDuration and the shown number start at
     * 10 when the attribute is absent.
     */
    private val defaultDuration = 10
    private var remainingSeconds = defaultDuration
    /**
     * Holds the value read from XML, so onDetachedFromWindow can put remainingSeconds back without
     * reading the attributes again.
     */
    private var configuredDuration = defaultDuration

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, FontRes.lib_ui_palmpaynum_bold_ttf)
    }
    private val circleBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val backgroundArcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // A round cap gives rounded ends to an arc whose sweep is below 360 degrees.
        strokeCap = Paint.Cap.ROUND
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Inset by half the stroke width on each side, because a stroke is centred on the oval's edge;
     * this keeps the whole ring inside the view.
     */
    private val arcBounds = RectF()
    /**
     * Diameter is the smaller side of the view, set by onMeasure and onSizeChanged; it stays 0
     * until the first measure, so a draw before that gives zero-size shapes.
     */
    private var diameter: Float = 0f

    init {
        // Converts 12sp to pixels through the display metrics, e.g. 24px when the scaled density
        // is 2.0.
        val defaultTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics
        )
        val defaultStrokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.resources.displayMetrics
        )

        // With null attrs every read below returns its default; the finally block recycles the
        // TypedArray even if one of the reads throws.
        context.obtainStyledAttributes(
            attrs, StyleableRes.LivenessCountdownProgressView
        ).apply {
            try {
                progressPaint.color =
                    getColor(
                        StyleableRes.LivenessCountdownProgressView_cpv_progressColor,
                        ContextCompat.getColor(context, ColorRes2.face_primary_color)
                    )

                backgroundArcPaint.color =
                    getColor(
                        StyleableRes.LivenessCountdownProgressView_cpv_backgroundArcColor,
                        ContextCompat.getColor(context, ColorRes2.face_progress_bg_color)
                    )

                circleBackgroundPaint.color =
                    getColor(
                        StyleableRes.LivenessCountdownProgressView_cpv_circleBackgroundColor,
                        ContextCompat.getColor(context, android.R.color.white)
                    )

                textPaint.color = getColor(
                    StyleableRes.LivenessCountdownProgressView_cpv_textColor, Color.BLACK
                )

                textPaint.textSize =
                    getDimension(
                        StyleableRes.LivenessCountdownProgressView_cpv_textSize,
                        defaultTextSize
                    )

                val strokeWidth =
                    getDimension(
                        StyleableRes.LivenessCountdownProgressView_cpv_strokeWidth,
                        defaultStrokeWidth
                    )

                // Both arcs get the same width, so they cover exactly the same band around
                // arcBounds.
                progressPaint.strokeWidth = strokeWidth
                backgroundArcPaint.strokeWidth = strokeWidth

                configuredDuration =
                    getInteger(
                        StyleableRes.LivenessCountdownProgressView_cpv_durationSeconds,
                        defaultDuration
                    )
                // Seeds the shown number with the value just read, so the first draw already shows
                // the configured duration.
                remainingSeconds = configuredDuration
            } finally {
                recycle()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Restores the cpv_durationSeconds value read in init, or defaultDuration when unset.
        remainingSeconds = configuredDuration
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The centre is half the diameter on both axes, e.g. (60, 60) for a 120px view.
        val centerX = diameter / 2f
        val centerY = diameter / 2f

        // The disc radius is half the diameter minus a full stroke, so the disc meets the ring's
        // inner edge: at diameter 120 and stroke 3 the ring spans radii 57 to 60, and the disc has
        // radius 57.
        canvas.drawCircle(
            centerX, centerY, diameter / 2f - progressPaint.strokeWidth, circleBackgroundPaint
        )
        // A start angle of -90 degrees is 12 o'clock, and a 360-degree sweep draws the full ring.
        canvas.drawArc(arcBounds, -90f, 360f, false, backgroundArcPaint)
        canvas.drawArc(arcBounds, -90f, 360f * 0f, false, progressPaint)

        val text = "${remainingSeconds}"
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Shifts the baseline so the middle of the glyph bounds sits on centerY: bounds top -17
        // and bottom 0 give a baseline of centerY + 8.5.
        val textBaselineY = centerY + (textBounds.height() / 2f - textBounds.bottom)
        canvas.drawText(text, centerX, textBaselineY, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Uses both spec sizes whatever their mode, so a 300x200 offer is measured as 200x200.
        val size = minOf(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
        setMeasuredDimension(size, size)
        diameter = size.toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Recomputes diameter and the inset arc bounds from the final size, using the current
        // stroke width.
        diameter = minOf(w, h).toFloat()
        val padding = progressPaint.strokeWidth / 2f
        arcBounds.set(padding, padding, diameter - padding, diameter - padding)
    }

    /**
     * Converts dp to pixels and recomputes arcBounds with the current diameter; if this runs
     * before layout, onSizeChanged later recomputes the bounds with the new width.
     */
    fun setProgressStrokeWidthDp(widthDp: Float) {
        val pxWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, widthDp, context.resources.displayMetrics
        )
        progressPaint.strokeWidth = pxWidth
        backgroundArcPaint.strokeWidth = pxWidth
        val padding = progressPaint.strokeWidth / 2f
        arcBounds.set(padding, padding, diameter - padding, diameter - padding)
        invalidate()
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setTextColor(color: Int) {
        textPaint.color = color
        invalidate()
    }

    /**
     * Uses sp, so the text size follows the user's font scale as well as the screen density.
     */
    fun setTextSizeSp(sizeSp: Float) {
        textPaint.textSize =
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sizeSp, context.resources.displayMetrics
            )
        invalidate()
    }

    fun setBackgroundArcColor(color: Int) {
        backgroundArcPaint.color = color
        invalidate()
    }

    fun setCircleBackgroundColor(color: Int) {
        circleBackgroundPaint.color = color
        invalidate()
    }
}
