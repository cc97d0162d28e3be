/*
 * Switches the text between two configured sizes according to how wide the current text measures.
 * The width limit and the two sizes are read once from styled attributes when the view is built.
 * Each onMeasure pass measures the text with the current paint, writes the chosen size straight
 * into the paint and then measures the view again at that size.
 */
package com.galviza.jalrevo.credit.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.res.ids2.StyleableResIds

class AutoFitTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    /**
     * When the attribute is absent this is Float.MAX_VALUE, so the shrink branch can never fire
     * and any finite width is below half of it, which selects maxTextSize.
     */
    private val maxTextWidth: Float
    private val minTextSize: Float
    private val maxTextSize: Float

    init {
        val array = context.obtainStyledAttributes(attrs, StyleableResIds.AutoFitTextView)
        maxTextWidth = array.getDimension(
            StyleableResIds.AutoFitTextView_maxTextWidth,
            Float.MAX_VALUE
        )
        // Both bounds default to the text size the view was created with, so an unset bound leaves
        // that side unchanged.
        minTextSize =
            array.getDimension(StyleableResIds.AutoFitTextView_minTextSize, textSize)
        maxTextSize =
            array.getDimension(StyleableResIds.AutoFitTextView_maxTextSize, textSize)
        // The TypedArray must not be read after recycle, so every attribute is read before this
        // line.
        array.recycle()
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val currentText = text.toString()
        // Measured with the paint's current size, which may already be the size chosen on an
        // earlier pass.
        val textWidth = paint.measureText(currentText)
        // Example with maxTextWidth 200px: 250px of text picks minTextSize, 90px picks
        // maxTextSize, and 150px keeps the current size.
        var textSize = textSize
        if (textWidth > maxTextWidth) {
            textSize = minTextSize
        } else if (textWidth < maxTextWidth / 2) {
            textSize = maxTextSize
        }
        paint.textSize = textSize
        // Measures a second time so that the reported dimensions use the new paint size rather
        // than the old one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
