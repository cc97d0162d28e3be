/*
 * Draws a countdown as two rounded boxes in the primary colour, each holding white text, with a
 * bold primary-coloured colon between them, in place of the TextView's own text. A CountdownTime
 * pushed in through onCountdownTimeDraw is stored and a redraw is posted. onDraw then builds a
 * time string from its fields, splits it at ':' and paints the two parts. onMeasure sets
 * boxHeight, so the boxes have no height until measurement has run, and finish events are only
 * relayed to onCountdownFinishListener.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.galviza.jalrevo.custom_view.countdown.CountdownTime
import com.galviza.jalrevo.custom_view.utils.getDp

import app.theme.ColorRes2 as AppColors

/**
 * 描述：自定义倒计时控件
 *
 */
class DataBundleCountdownView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr), CountdownTime.OnCountdownTimeListener {
    private var countdownTime: CountdownTime? = null
    private var boxHeight = 0
    // Extra space around each digit pair; measuring and drawing both add it to the width of "00".
    val padding = getDp(2)

    /**
     * 获取OnCountdownFinishListener
     * 
     *
     * @return OnCountdownFinishListener
     */
    /**
     * 设置倒计时完成事件监听
     * 
     *
     * @param onCountdownFinishListener 倒计时完成事件监听
     */
    //监听
    var onCountdownFinishListener: OnCountdownFinishListener? = null

    init {
        // This is the TextView's own paint, so colours set later in drawCountdown stay on it
        // between draws.
        val mPaint = this.paint //创建画笔
        mPaint.textSize = this.textSize //设置字体大小
        mPaint.color = this.currentTextColor //颜色
        mPaint.strokeWidth = 1f // 笔宽1像素
        // Drawing places text and boxes from x = 0 and ignores padding, so padding is cleared
        // here.
        this.setPadding(0, 0, 0, 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    /**
     * 绘制倒计时
     * 
     *
     * @param canvas      画布
     */
    private fun drawCountdown(
        canvas: Canvas
    ) {
        //子类注释：stringBuilder用于时间文字的赋值
        val timeText: String = countdownTime?.let {
            // The branches below write a, b and c into the same CountdownTime object the view
            // holds. For h = 125 they give a = 0, b = 2 and c = 5, and the text becomes g, "02",
            // e, g, "05", f in that order.
            val stringBuilder = StringBuilder()
            //子类注释：正值表明获取到的倒计时数值有效
            if (it.h >= 0) {
                //小时
                if (it.h > 3600) {
                    it.a = (it.h / 3600).toInt()
                    if (it.a > 0) {
                        //分钟
                        it.b = (it.h / 60).toInt()
                        //剩余秒数
                        it.c = (it.h % 3600 % 60).toInt()
                    } else {
                        it.b = 0
                        //剩余秒数
                        it.h %= 3600
                    }
                } else {
                    it.a = 0
                    //分钟
                    it.b = (it.h / 60).toInt()
                    //剩余秒数
                    it.c = (it.h % 60).toInt()
                }
                // Values under 10 get a leading 0 so each part keeps two digits; b = 2 becomes
                // "02".
                if (it.b < 10) {
                    stringBuilder.append(it.g).append(0).append(it.b).append(it.e)
                } else {
                    stringBuilder.append(it.g).append(it.b).append(it.e)
                }
                if (it.c < 10) {
                    stringBuilder.append(it.g).append(0).append(it.c).append(it.f)
                } else {
                    stringBuilder.append(it.g).append(it.c).append(it.f)
                }
            } else {
                // A negative h yields zeros in both parts, with e, g and f in a different order
                // from the branch above.
                stringBuilder.append("00").append(it.e).append(it.g).append("00").append(it.f)
            }
            stringBuilder.toString()
        } ?: ""

        //绘制倒计时xx:xx
        val mRect = Rect()
        // Matches the default box size from measurement: the width of "00" plus one padding on
        // each side. The box rectangle below adds one more padding on the right.
        val boxWidth = (paint?.measureText("00")?.toInt() ?: 0) + padding * 2
        paint.getTextBounds(timeText, 0, timeText.length, mRect) //计算字符串
        val fmi: Paint.FontMetricsInt? = paint?.fontMetricsInt
        // Centres the font's top-to-bottom span in measuredHeight, where top is negative. For
        // height 40, top -30 and bottom 8: (40 - 8 - 30) / 2 + 30 = 31.
        val baseline =
            ((measuredHeight - (fmi?.bottom ?: 0) + (fmi?.top ?: 0)) / 2 - (fmi?.top ?: 0))
        // Drawing needs timeText to contain ':' between the two parts, and a missing part becomes
        // "00". The empty text from a null countdownTime gives an empty first part and "00" as the
        // second.
        val timeParts = timeText.split(":").toTypedArray()
        val minutes = timeParts.getOrElse(0) { "00" }
        val seconds = timeParts.getOrElse(1) { "00" }
        val preRect2 = Rect()
        paint.getTextBounds(minutes, 0, minutes.length, preRect2)
        preRect2.left -= padding
        preRect2.right += padding
        // First box runs from x = 0 to boxWidth + padding and takes the full boxHeight that
        // onMeasure set.
        val mRect33 = Rect(0, 0, boxWidth + padding, boxHeight)
        paint.color = ContextCompat.getColor(
            context,
            AppColors.ppColorPrimary
        )
        canvas.drawRoundRect(RectF(mRect33), getDp(2).toFloat(), getDp(2).toFloat(), paint)
        paint.color = Color.WHITE
        // Text starts at the box's left edge, not centred within it.
        canvas.drawText(minutes, 0f, baseline.toFloat(), paint)
        paint.color =
            ContextCompat.getColor(context, AppColors.ppColorPrimary)
        paint.isFakeBoldText = true
        // The colon sits 1dp past the first box and is drawn fake-bold. Bold is switched off again
        // before the seconds are drawn so it does not carry over.
        canvas.drawText(
            ":",
            mRect33.right.toFloat() + getDp(1),
            baseline.toFloat(),
            paint
        )
        paint.isFakeBoldText = false
        val preRect = Rect()
        paint.getTextBounds(seconds, 0, seconds.length, preRect)
        // Second box starts 6dp after the first, leaving the gap that holds the colon, and has the
        // same width.
        val mRect22 = Rect(
            (mRect33.right + getDp(6)).toInt(),
            0,
            (mRect33.right + getDp(6)).toInt() + boxWidth + padding,
            boxHeight
        )
        paint.color = ContextCompat.getColor(context, AppColors.ppColorPrimary)
        canvas.drawRoundRect(RectF(mRect22), getDp(2).toFloat(), getDp(2).toFloat(), paint)
        // Paint is left white after this draw; the next draw sets its colours again before use.
        paint.color = Color.WHITE
        canvas.drawText(
            seconds,
            (mRect33.right + getDp(6)).toFloat(),
            baseline.toFloat(),
            paint
        )
    }

    /**
     * 这个方法的作用是：倒计时进行中
     * 
     * 倒计时进行中时被调用
     *
     * @param countdownTime 倒计时实体CountdownTime
     */
    override fun onCountdownTimeDraw(countdownTime: CountdownTime) { //过滤本View的倒计时
        // TextUtils.equals(null, x) is true only when x is null, so only a CountdownTime whose i
        // is null is taken and any other is ignored.
        if (TextUtils.equals(null, countdownTime.i)) {
            this.countdownTime = countdownTime
            // postInvalidate may be called from a non-UI thread, unlike invalidate.
            postInvalidate() //进行重绘，
        }
    }

    /**
     * 这个方法的作用是：倒计时结束
     * 
     * 倒计时结束后被调用
     */
    override fun onCountdownFinish() {
        // With no listener set, the finish event is dropped.
        if (onCountdownFinishListener != null) {
            onCountdownFinishListener!!.onCountdownFinish()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is not called, so the TextView's own text never appears. Any exception
        // thrown while drawing is swallowed, and whatever was painted before it stays.
        try { //绘制倒计时
            drawCountdown(
                canvas
            )
        } catch (e: Exception) {
        }
    }

    /**
     * 重新设置控件大小，非必须，依据自身需求
     * 
     *
     * @param widthMeasureSpec  宽度
     * @param heightMeasureSpec 高度
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Stored for drawCountdown; the same value is also passed below as the measured height.
        boxHeight = measureBoxWidth(heightMeasureSpec)
        // Default width fits "00:00" plus four paddings. EXACTLY takes the spec size, AT_MOST
        // takes the smaller of the two, and UNSPECIFIED keeps the default.
        var boxWidth = (paint?.measureText("00:00")?.toInt() ?: 0) + padding * 4
        var mWidth = boxWidth
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        if (widthMode == MeasureSpec.EXACTLY) {
            // 如果match_parent或者精确值，则直接取值
            mWidth = widthSize
        } else if (widthMode == MeasureSpec.AT_MOST) {
            // 如果为wrap_content，取计算宽度与可用宽度的较小值
            mWidth = Math.min(boxWidth, widthSize)
        }
        setMeasuredDimension(mWidth, measureBoxWidth(heightMeasureSpec))
    }

    // Same effect as assigning onCountdownFinishListener; null removes the listener.
    fun setFinishListener(listener: OnCountdownFinishListener?) {
        onCountdownFinishListener = listener
    }

    /**
     * 根据不同的模式获取View尺寸
     * 
     *
     * @param measureSpec 测量类型
     * @return 测量后View的尺寸
     */
    private fun measureBoxWidth(measureSpec: Int): Int {
        // Example: if "00" measures 20px and padding is 4px, the default is 28. AT_MOST 24 gives
        // 24, EXACTLY 50 gives 50 and UNSPECIFIED gives 28.
        var size = (paint?.measureText("00")?.toInt() ?: 0) + padding * 2
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec) //获取为EXACTLY或AT_MOST时的尺寸
        if (specMode == MeasureSpec.EXACTLY) {
            //当模式为精确大小时，尺寸为指定大小
            size = specSize
        } else if (specMode == MeasureSpec.AT_MOST) {
            //当模式为最大尺寸时，尺寸为指定大小和计算得到的默认大小的较小值，保证包裹内容时尺寸不会超出限制
            size = Math.min(size, specSize)
        }
        //当模式为UNSPECIFIED时，使用默认大小
        return size
    }

    /**
     * 倒计时完成事件监听
     * 
     * 
     */
    interface OnCountdownFinishListener {
        /**
         * 倒计时完成
         */
        fun onCountdownFinish()
    }
}
