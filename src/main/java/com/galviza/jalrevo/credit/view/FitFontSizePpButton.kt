/*
 * Button that shrinks its inner text to fit the available width. It searches for a size between
 * 16sp and 8sp and applies it in sp. Init finds the tv_text view and copies its paint, and measure
 * and width changes re-run the fit. Both entry points wrap the work in runCatching, so any
 * exception is dropped.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.widget.TextView
import app.callback.SwitchingTextWatcher
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.credit.R
import logging.Logger2

class FitFontSizePpButton : PpButton {
    private var textView2: TextView? = null
    /**
     * Private copy of the label's paint, used only for measuring, so trial sizes never touch the
     * visible text.
     */
    private var textPaint: Paint? = null
    /**
     * Bounds are stored in pixels, not sp.
     */
    var maxTextSize = 0f
    var minTextSize = 0f

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        runCatching {
            initFitText()
        }
    }

    fun safeAdjustTextSize() {
        runCatching {
            adjustTextSize()
        }
    }

    fun adjustTextSize() {
        // Nothing is done if init failed or did not find tv_text.
        if (textView2 == null || textPaint == null) return
        val textToMeasure = textView2?.text.toString()
        if (TextUtils.isEmpty(textToMeasure)) {
            return
        }

        // Available width
        val availableWidth =
            measuredWidth - paddingLeft - paddingRight - (textView2?.paddingLeft ?: 0) - (textView2?.paddingRight ?: 0)

        if (availableWidth <= 0) return  // May not have been measured yet

        Logger2.log(TAG, Log.DEBUG, "adjustTextSize, text=$textToMeasure, availableWidth=$availableWidth")

        // Bisection runs 10 times. At a scaled density of 2 the range is 16 to 32 px, and it
        // narrows to about 0.016 px. low only ever rises to a width that fits, so if even the
        // minimum overflows, the result stays at the minimum.
        var low = minTextSize
        var high = maxTextSize
        val precision = 10 // precision
        for (i in 0 until precision) {
            val mid = (low + high) / 2
            textPaint!!.textSize = mid

            // Measure text width
            val textWidth: Float = textPaint!!.measureText(textToMeasure)

            if (textWidth <= availableWidth) {
                low = mid // Continue to try larger fonts
            } else {
                high = mid // Try a smaller font size
            }
        }

        // Pixels are converted back to sp because setTextSize below takes sp units.
        Logger2.log(TAG, Log.DEBUG, "adjustTextSize, bestSizeSp=${low / resources.displayMetrics.scaledDensity}")

        // Apply the optimal font size
        textView2?.setTextSize(TypedValue.COMPLEX_UNIT_SP, (low / resources.displayMetrics.scaledDensity))
    }

    fun initFitText() {
        Logger2.log(TAG, Log.DEBUG, "initExtra >>>")
        maxTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            16f,
            resources.displayMetrics
        )
        minTextSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            8f,
            resources.displayMetrics
        )
        Logger2.log(TAG, Log.DEBUG, "initExtra >>> mMaxTextSize=$maxTextSize, mMinTextSize=$minTextSize")


        textView2 = findViewById(R.id.tv_text)
        // The copy must be taken after tv_text is found, so that it carries that view's typeface
        // and other paint settings.
        val textPaint = Paint()
        textPaint.set(textView2?.paint)
        this.textPaint = textPaint

        // Listen for text changes
        textView2?.addTextChangedListener(SwitchingTextWatcher(this, 3))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs after super so that measuredWidth is already set for the width calculation.
        safeAdjustTextSize()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width affects the fit, so height-only changes are ignored.
        if (w != oldw) {
            safeAdjustTextSize()
        }
    }

    companion object {
        private const val TAG = "FitFontSizePpButton"
    }
}
