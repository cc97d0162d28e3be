package com.galviza.jalrevo.account.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.login.nav.PinLengthConfig

/**
 * Title, the masked PIN, the PIN rules and an error line. Digits come in through setPin from the
 * screen's own number keyboard; the listener hears the PIN once it reaches PIN_LENGTH.
 */
class SetPinView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnPinEnteredListener {
        fun onPinEntered(pin: String?)
    }

    private val titleView = TextView(context)
    private val digitsView = TextView(context)
    private val rulesView = TextView(context)
    private val errorView = TextView(context)
    private var listener: OnPinEnteredListener? = null

    var pin: String? = ""
        set(input) {
            val value = input ?: ""
            field = value
            errorView.visibility = View.GONE
            digitsView.text = buildString {
                for (i in 0 until PinLengthConfig.PIN_LENGTH) {
                    append(if (i < value.length) '\u25CF' else '\u25CB')
                    if (i < PinLengthConfig.PIN_LENGTH - 1) append(' ')
                }
            }
            if (value.length == PinLengthConfig.PIN_LENGTH) {
                listener?.onPinEntered(value)
            }
        }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        digitsView.textSize = 24f
        errorView.setTextColor(0xFFE53935.toInt())
        errorView.visibility = View.GONE
        addView(titleView)
        addView(digitsView)
        addView(rulesView)
        addView(errorView)
        pin = ""
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setTitleColor(color: Int) {
        titleView.setTextColor(color)
    }

    fun setRulesViewVisibility(visibility: Int) {
        rulesView.visibility = visibility
    }

    fun showErrorMsg(msg: String?) {
        errorView.text = msg
        errorView.visibility = View.VISIBLE
    }

    fun setOnPinEnteredListener(listener: OnPinEnteredListener?) {
        this.listener = listener
    }

    fun reset() {
        pin = ""
    }
}
