/*
 * Text view that shows a base label followed by the remaining countdown in whole seconds, with a
 * listener interface for the end of the countdown.
 */
package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountdownTextView : AppCompatTextView {
    internal var countdownListener: CountdownListener? = null
    var countdownHelper: CountdownTickTimer? = null

    var countdownMillis: Long = 0
    var baseText: String = ""
    var running: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun setCountdownListener(listener: CountdownListener) {
        countdownListener = listener
    }

    fun updateCountdownText(millisUntilFinished: Long) {
        // Integer division truncates, so 2500 ms shows "base(2 s)", and anything under 1000 ms
        // shows only the base text.
        if (millisUntilFinished / 1000 == 0L) {
            text = baseText
        } else {
            // Update the text with the remaining time
            text = "$baseText(${millisUntilFinished / 1000} s)"
        }
    }

    /**
     * Callback for when the countdown has run out.
     */
    interface CountdownListener {
        fun onCountdownFinished()
    }
}
