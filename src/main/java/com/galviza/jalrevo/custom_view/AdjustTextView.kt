/*
 * A TextView that, after normal measuring, replaces its measured width with one taken from its
 * laid-out lines, keeping the height super measured.
 */
package com.galviza.jalrevo.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.util.iterators.LongClamp
import kotlin.math.ceil

/**
 * 调整自身宽度为最长一行的宽度
 */
class AdjustTextView : TextView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = 0f
        val layout = layout
        // Folds each line's width into width through LongClamp.coerceAtLeast, starting from 0;
        // with no lines the width stays 0.
        for (i in 0 until layout.lineCount) {
            width = LongClamp.coerceAtLeast(layout.getLineWidth(i), width)
        }
        setMeasuredDimension(ceil(width).toInt(), measuredHeight)
    }
}
