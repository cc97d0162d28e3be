/*
 * Draws the same circular countdown as CountdownProgressView, adding a progress arc whose sweep is
 * 360 degrees times progress and a timed run. start first resets the view, then stamps startTime
 * with SystemClock.uptimeMillis and sets durationMillis from durationSeconds. It then posts a
 * FrameCallback, built with this view and the onDispose function, to the Choreographer. progress,
 * remainingSeconds, startTime, durationMillis and running are internal, so other code in the
 * module can read and change them; onDraw only reads progress and remainingSeconds. reset and
 * pause both clear running and remove the posted callback, but only reset returns the number to
 * the full duration and the arc to empty; detaching calls reset.
 */
package com.jalrevo.lib.liveness.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Choreographer
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.liveness.frame.FrameCallback
import app.liveness.ui.ColorRes2
import app.liveness.ui.StyleableRes
import app.theme.FontRes

class CountdownProgressViewV2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val defaultDuration = 10
    /**
     * Holds the duration read from XML in init; start multiplies it by 1000 and reset copies it
     * back into remainingSeconds.
     */
    private var durationSeconds = defaultDuration
    /**
     * Drawn as the centre number, with no formatting beyond conversion to text.
     */
    internal var remainingSeconds = defaultDuration

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        typeface = ResourcesCompat.getFont(context, FontRes.lib_ui_palmpaynum_bold_ttf)
    }

    private val circleBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }

    private val backgroundArcPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    private val arcBounds = RectF()
    private var diameter: Float = 0f
    /**
     * onDraw sweeps 360 times this value clockwise from 12 o'clock, so 0.25 draws a quarter ring.
     */
    internal var progress: Float = 0f // 0 - 1, 进度

    /**
     * SystemClock.uptimeMillis ignores wall-clock changes and does not count deep sleep.
     */
    internal var startTime = 0L // 开始的时间点
    /**
     * start() sets this to the configured duration (cpv_durationSeconds, or defaultDuration)
     * times 1000.
     */
    internal var durationMillis = 0L // 需要持续的时间
    internal var running = false // 是否正在运行
    /**
     * Kept so that reset and pause can remove the posted callback from the Choreographer; it is
     * null when nothing has been posted by this view.
     */
    private var frameCallback: FrameCallback? = null

    fun start(onDispose: () -> Unit) {
        // Resetting first removes any callback from an earlier run, so a second start does not
        // leave that callback posted alongside the new one.
        reset()
        startTime = SystemClock.uptimeMillis()
        // Multiplies by a Long, so the product is computed as a Long, e.g. 10 seconds gives 10000.
        durationMillis = durationSeconds * 1000L
        running = true

        // The reference is stored before anything else can call reset or pause, so those calls can
        // remove this exact callback.
        frameCallback = FrameCallback(this, onDispose).also { callback ->
            Choreographer.getInstance().postFrameCallback(callback)
        }
    }

    fun reset() {
        running = false

        frameCallback?.let { callback ->
            Choreographer.getInstance().removeFrameCallback(callback)
        }
        frameCallback = null

        // Returns to the configured duration read from cpv_durationSeconds.
        remainingSeconds = durationSeconds
        // An empty arc, together with the full-duration number set just above, shows the view as
        // it was before any run.
        progress = 0f
        invalidate()
    }


    /**
     * Stops the run where it stands: the frame callback is removed, but the progress and the
     * remaining seconds stay on screen. start() begins a new run from the full duration.
     */
    fun pause() {
        running = false
        frameCallback?.let { callback ->
            Choreographer.getInstance().removeFrameCallback(callback)
        }
        frameCallback = null
        invalidate()
    }


    /**
     * Runs after the property initializers above it, in declaration order, so the paints already
     * exist when their colours and widths are set here.
     */
    init {
        val defaultTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 12f, context.resources.displayMetrics
        )
        val defaultStrokeWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 1.5f, context.resources.displayMetrics
        )

        // With null attrs every read returns its default; finally recycles the TypedArray even if
        // a read throws.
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

                progressPaint.strokeWidth = strokeWidth
                backgroundArcPaint.strokeWidth = strokeWidth

                // Missing attribute gives defaultDuration, i.e. 10 seconds once start multiplies
                // it by 1000.
                durationSeconds =
                    getInteger(
                        StyleableRes.LivenessCountdownProgressView_cpv_durationSeconds,
                        defaultDuration
                    )
                remainingSeconds = durationSeconds
            } finally {
                recycle()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reset clears running and removes the posted callback, so no frame callback from this
        // view stays queued while it is detached.
        reset()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = diameter / 2f
        val centerY = diameter / 2f

        // The disc radius is half the diameter minus a full stroke, so the disc edge meets the
        // ring's inner edge.
        canvas.drawCircle(
            centerX, centerY, diameter / 2f - progressPaint.strokeWidth, circleBackgroundPaint
        )
        canvas.drawArc(arcBounds, -90f, 360f, false, backgroundArcPaint)
        // Starts at -90 degrees (12 o'clock), so progress 0.5 covers the right half of the ring.
        canvas.drawArc(arcBounds, -90f, 360f * progress, false, progressPaint)

        val text = "${remainingSeconds}"
        val textBounds = Rect()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // Places the middle of the glyph bounds on centerY, e.g. bounds from -17 to 0 give a
        // baseline at centerY + 8.5.
        val textBaselineY = centerY + (textBounds.height() / 2f - textBounds.bottom)
        canvas.drawText(text, centerX, textBaselineY, textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Takes the smaller offered side whatever the spec mode, so the view is always measured
        // square.
        val size = minOf(
            MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec)
        )
        setMeasuredDimension(size, size)
        diameter = size.toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        diameter = minOf(w, h).toFloat()
        // Inset by half the stroke, because a stroke is centred on the oval's edge; this keeps the
        // ring inside the view.
        val padding = progressPaint.strokeWidth / 2f
        arcBounds.set(padding, padding, diameter - padding, diameter - padding)
    }

    /**
     * Converts dp to pixels; arcBounds uses the current diameter and is recomputed again in
     * onSizeChanged after layout.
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
     * Sp units follow the user's font scale as well as the screen density.
     */
    fun setTextSizeSp(sizeSp: Float) {
        textPaint.textSize = TypedValue.applyDimension(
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
