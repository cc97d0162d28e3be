package com.galviza.jalrevo.core.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.TextView

/**
 * Amount keyboard: digits, decimal point and delete on the left, the action key down the right.
 */
class DigitalKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : GridLayout(context, attrs, defStyleAttr) {

    interface DigitalKeyboardClickListener {
        fun onDigitalClick(digital: CharSequence)

        fun onDeleteClick()

        fun onActionClick()
    }

    private var clickListener: DigitalKeyboardClickListener? = null
    private var keyboardClick: DigitalKeyboardClick? = null
    private val actionKey: TextView

    init {
        columnCount = 4
        rowCount = 4
        setBackgroundColor(Color.parseColor("#F2F3F5"))
        val gap = dp(6)
        setPadding(gap, gap, gap, gap)

        val digits = arrayOf("1", "2", "3", "4", "5", "6", "7", "8", "9")
        digits.forEachIndexed { index, digit ->
            addKey(createKey(digit, Color.WHITE, Color.BLACK), index / 3, 1, index % 3, 1).setOnClickListener {
                dispatchDigit(digit[0])
            }
        }
        addKey(createKey("0", Color.WHITE, Color.BLACK), 3, 1, 0, 2).setOnClickListener {
            dispatchDigit('0')
        }
        addKey(createKey(".", Color.WHITE, Color.BLACK), 3, 1, 2, 1).setOnClickListener {
            dispatchDecimalPoint()
        }
        addKey(createKey("\u232B", Color.WHITE, Color.BLACK), 0, 1, 3, 1).setOnClickListener {
            clickListener?.onDeleteClick()
            keyboardClick?.onClickDelete()
        }
        actionKey = createKey(context.getString(android.R.string.ok), Color.parseColor("#1DCF9F"), Color.WHITE)
        addKey(actionKey, 1, 3, 3, 1).setOnClickListener {
            if (it.isEnabled) {
                clickListener?.onActionClick()
                keyboardClick?.onClickAction()
            }
        }
    }

    fun setDigitalKeyboardClickListener(listener: DigitalKeyboardClickListener?) {
        clickListener = listener
    }

    fun setDigitalKeyboardClickListener(listener: DigitalKeyboardClick?) {
        keyboardClick = listener
    }

    fun setActionButtonEnable(enable: Boolean) {
        actionKey.isEnabled = enable
        actionKey.alpha = if (enable) 1f else 0.4f
    }

    fun setActionText(text: CharSequence?) {
        actionKey.text = text
    }

    private fun dispatchDigit(digit: Char) {
        clickListener?.onDigitalClick(digit.toString())
        keyboardClick?.onClickNumber(digit)
    }

    private fun dispatchDecimalPoint() {
        clickListener?.onDigitalClick(".")
        keyboardClick?.onClickDecimalPoint()
    }

    private fun createKey(text: CharSequence, background: Int, textColor: Int): TextView {
        val key = TextView(context)
        key.text = text
        key.gravity = Gravity.CENTER
        key.setTextColor(textColor)
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22f)
        key.minHeight = dp(52)
        key.isClickable = true
        key.isFocusable = false
        key.background = GradientDrawable().apply {
            setColor(background)
            cornerRadius = dp(8).toFloat()
        }
        return key
    }

    private fun addKey(key: View, row: Int, rowSpan: Int, column: Int, columnSpan: Int): View {
        val params = LayoutParams(spec(row, rowSpan, FILL, 1f), spec(column, columnSpan, FILL, 1f))
        params.width = 0
        params.height = 0
        val gap = dp(3)
        params.setMargins(gap, gap, gap, gap)
        addView(key, params)
        return key
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}
