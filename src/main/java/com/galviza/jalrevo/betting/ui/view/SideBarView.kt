/*
 * Draws a vertical column of letters for an index sidebar and reports which letter the finger is
 * over. setLetters supplies the list and requests a remeasure; onMeasure then sizes the height to
 * one fixed-height row per letter, and onSizeChanged caches the width and row height that drawing
 * and touch handling use. dispatchTouchEvent maps the touch y to a row index, highlights it and
 * notifies the listener once per new row, then calls onLetterGone on release. setCurrentLetter
 * moves the highlight from code without calling the listener.
 */
package com.galviza.jalrevo.betting.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.galviza.jalrevo.teller.R

/**
 * 字母索引侧边栏
 */
public class SideBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    /**
     * onLetterChanged fires when a press enters a new row; onLetterGone fires on every release or
     * cancel.
     */
    interface OnLetterChangeListener {
        fun onLetterChanged(letter: String, letterIndex: Int)
        fun onLetterGone()
    }

    private var listener: OnLetterChangeListener? = null

    private var viewWidth = 0
    private var itemHeight = 0F
    private var textColor = Color.parseColor("#969696")
    private var selectTextColor = Color.parseColor("#FF0000")
    private var pressBgColor = Color.parseColor("#000000")
    private var letters : List<String> = emptyList()

    // 画笔
    private val paint = TextPaint().apply { isAntiAlias = true }

    val defaultTextSize = 14f

    /**
     * Row base height in pixels, fixed from the paint's text size the first time it is read; init
     * seeds that size from textSize.
     */
    private val itemBaseHeight by lazy(LazyThreadSafetyMode.NONE) {
        paint.textSize.toInt()
    }

    // 记录上次文本变化记录
    private var lastNotifiedIndex = -1

    // 手指当前位置
    private var currentIndex = -1

    /**
     * 未按时的背景颜色
     */
    private var normalBgColor = 0

    /**
     * 文字大小
     */
    var textSize = 0

    /**
     * 选中文字大小
     */
    var selectTextSize = 0

    /**
     * 文字上下间隔
     */
    var padding = 0

    /**
     * Consumes every touch event. Example: with itemHeight 30 and y 95, the index is 3. The
     * listener is told only if row 3 exists and differs from the last row reported, so moving
     * within one row stays silent.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE -> {
                this@SideBarView.setBackgroundColor(pressBgColor)
                currentIndex = (event.y / itemHeight).toInt()
                if (letters.isNotEmpty()
                    && currentIndex in letters.indices
                    && currentIndex != lastNotifiedIndex
                ) {
                    listener?.onLetterChanged(letters[currentIndex], currentIndex)
                    lastNotifiedIndex = currentIndex
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Release restores the idle background and clears both indices, so the next press
                // reports its first row again.
                this@SideBarView.setBackgroundColor(normalBgColor)
                currentIndex = -1
                lastNotifiedIndex = -1
                listener?.onLetterGone()
            }

            else -> {}
        }
        // Redraws after every event so the highlight follows the finger.
        invalidate()
        return true
    }

    /**
     * Centres each letter horizontally and places its baseline half a text height below the row
     * middle. Example: row 2 with itemHeight 30 and text bounds 10 high gives y = 60 + 5 + 15 =
     * 80. The selected row uses the selection colour and size with fake bold.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if(letters.isEmpty()){
            return
        }
        letters.forEachIndexed { index, s ->
            // 判断当前是否选中状态
            if (index == currentIndex) {
                paint.color = selectTextColor
                paint.textSize = selectTextSize.toFloat()
                paint.isFakeBoldText = true
            } else {
                paint.color = textColor
                paint.textSize = textSize.toFloat()
                paint.isFakeBoldText = false
            }

            // 测量字母宽度
            val bounds = Rect()
            paint.getTextBounds(s, 0, s.length, bounds)
            val x = (viewWidth / 2f - bounds.width() / 2f).toInt()
            val y = (index * itemHeight + (bounds.height() / 2f + itemHeight / 2f)).toInt()
            canvas.drawText(s, x.toFloat(), y.toFloat(), paint)
        }
    }

    /**
     * Takes whatever width the parent offers and a height of (2 × padding + itemBaseHeight) per
     * letter, or zero with no letters. Example: padding 3, base 14 and 26 letters give 20 × 26 =
     * 520 pixels.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 控件宽度
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // 控件高度
        var height = 0

        if(letters.isNotEmpty()){
            height = (padding*2+itemBaseHeight)*letters.size
        }

        // 设置控件宽高
        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Row height uses the same formula as onMeasure, so touch rows line up with drawn rows; it
        // is recomputed only when letters exist.
        viewWidth = measuredWidth
        if (letters.isNotEmpty()) {
            itemHeight = (padding*2+itemBaseHeight).toFloat()
        }
    }

    init {
        // Without attributes, textSize, selectTextSize and padding take the same defaults as in XML.
        if (attrs != null) {
            // Reads the SMSideBarView attributes with the same fallbacks as the no-attribute
            // branch; normalBgColor falls back to 0, a fully transparent colour.
            val array = context.obtainStyledAttributes(
                attrs,
                R.styleable.SMSideBarView,
                defStyleAttr,
                0
            )
            normalBgColor = array.getColor(
                R.styleable.SMSideBarView_sm_normal_bg_color,
                0
            )
            pressBgColor = array.getColor(
                R.styleable.SMSideBarView_sm_press_bg_color,
                Color.parseColor("#000000")
            )
            textColor = array.getColor(
                R.styleable.SMSideBarView_sm_textColor,
                Color.parseColor("#969696")
            )
            textSize = array.getDimensionPixelOffset(
                R.styleable.SMSideBarView_sm_textSize,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics
                ).toInt()
            )
            selectTextColor = array.getColor(
                R.styleable.SMSideBarView_sm_selectTextColor,
                Color.parseColor("#FF0000")
            )
            selectTextSize = array.getDimensionPixelOffset(
                R.styleable.SMSideBarView_sm_selectTextSize,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics
                ).toInt()
            )
            padding = array.getDimensionPixelOffset(
                R.styleable.SMSideBarView_sm_padding,
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics
                ).toInt()
            )
            array.recycle()

        } else {
            textSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics
            ).toInt()
            selectTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics
            ).toInt()
            padding = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics
            ).toInt()
        }
        // Seeds the paint size that itemBaseHeight reads on first use.
        paint.textSize = textSize.toFloat()
    }

    /**
     * 提供选中的方法
     */
    fun setCurrentLetter(letter: String) {
        if (letters.isEmpty()){
            return
        }
        // A letter not in the list gives -1 and is ignored; this path never calls the listener.
        val indexOf = letters.indexOf(letter)
        if (indexOf in letters.indices) {
            if (indexOf != currentIndex) {
                currentIndex = indexOf
                postInvalidate()
            }
        }
    }

    /**
     * Requests a new layout because the measured height depends on the letter count.
     */
    fun setLetters(letters: Array<String>){
            this.letters = letters.asList()
        requestLayout()
        postInvalidate()
    }

    /**
     * 提供文字变化监听
     */
    fun setOnLetterChangeListener(listener: OnLetterChangeListener) {
        this.listener = listener
    }
}
