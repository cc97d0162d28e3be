/*
 * A ring progress view: a full circle in circleColor, then an arc in progressColor whose sweep
 * shrinks as progress grows, both turned so angle 0 sits at the top. Colours, max, progress and
 * stroke width come from XML attributes with in-code defaults; onMeasure stores the size and
 * radius that onDraw needs, so nothing is drawn before the first measure.
 */
package com.galviza.jalrevo.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.min

class CircleProgressView : View {

    private var circleColor: Int = Color.parseColor("#D9FAE1")
    private var progressColor: Int = Color.parseColor("#38D79F")
    private val arcRect = RectF()
    private lateinit var paint: Paint

    var strokeWidth = 0f
    private var radius = 0f
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Both progress setters post an invalidate, so they can be set from any thread and the view
     * redraws.
     */
    var maxProgress = 100
        set(value) {
            field = value
            postInvalidate()
        }
    var currentProgress = 0
        set(value) {
            field = value
            postInvalidate()
        }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(attrs)
    }
    private fun initAttributes(attrs: AttributeSet?) {
        // 自定义属性(圆环颜色、宽度、圆弧颜色)
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView)
            circleColor = typedArray.getColor(
                R.styleable.CircleProgressView_circleColor,
                circleColor
            )
            progressColor =
                typedArray.getColor(
                    R.styleable.CircleProgressView_progressColor,
                    progressColor
                )
            maxProgress = typedArray.getInt(
                R.styleable.CircleProgressView_maxProgress,
                maxProgress
            )
            currentProgress =
                typedArray.getInt(
                    R.styleable.CircleProgressView_currentProgress,
                    currentProgress
                )
            // The fallback is 5dp converted to pixels; the paint below takes this value when it is
            // built.
            strokeWidth =typedArray.getDimension(R.styleable.CircleProgressView_progressStrokeWidth,
                SizeUtils.dp2px(5f).toFloat())
            typedArray.recycle()
        }
        // 画笔设置
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND // 圆角样式
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs)
    }
    constructor(context: Context) : super(context) {
        initAttributes(null)
    }

    /**
     * 设置进度
     */
    fun setProgress(progress: Int, max: Int) {
        // Rejects progress above max and any max of zero or less, keeping the previous values.
        if (progress > max || max <= 0) {
            return
        }
        this.maxProgress = max
        this.currentProgress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Sizes are 0 until onMeasure runs, and radius has no meaning before then.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return
        }
        val cx = viewWidth / 2f
        val cy = viewHeight / 2f
        canvas.save()
        // Rotating by -90 degrees about the centre moves angle 0 from three o'clock to twelve, so
        // the arc starts at the top and runs clockwise.
        canvas.rotate(-90f, cx, cy)
        // 圆环
        paint.color = circleColor
        canvas.drawCircle(cx, cy, radius, paint)
        // The arc's box is inset by strokeWidth on every side; for a 100x100 view with strokeWidth
        // 10 it spans 10..90, radius 40, matching the circle's radius.
        val left = strokeWidth
        val top = strokeWidth
        val right = viewWidth - left
        val bottom = viewHeight - top
        arcRect.set(left, top, right, bottom)
        // 圆弧
        paint.color = progressColor
        if (maxProgress > 0) {
            // The arc shows the remaining share: current 25 of max 100 gives 360 * 0.75 = 270
            // degrees, and full progress gives 0; the maxProgress check keeps the division off
            // zero.
            val sweep = 360 * (1 - currentProgress / maxProgress.toFloat())
            canvas.drawArc(arcRect, 0f, sweep, false, paint)
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = measuredWidth
        viewHeight = measuredHeight
        // Integer half of the smaller side minus the stroke: 100x80 with strokeWidth 10 gives 40 -
        // 10 = 30.
        radius = (min(viewWidth, viewHeight) / 2 - strokeWidth).toFloat()
    }

    fun setCircleColor(circleColor: Int) {
        this.circleColor = circleColor
        invalidate()
    }

    fun setProgressColor(progressColor: Int) {
        this.progressColor = progressColor
        invalidate()
    }
}
