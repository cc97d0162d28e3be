/*
 * A row view that inflates its own layout and shows a key label, a value and a copy icon. Callers
 * fill the texts through the setters and reach the three child views through the getters, for
 * example to attach their own handling to a click on the icon.
 */
package com.galviza.jalrevo.custom_view.model

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galviza.jalrevo.custom_view.R

@SuppressLint("SetTextI18n")
class OrderResultCopyToken @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        const val INDEX_DEFAULT = 0
    }

    private val copyIcon: ImageView by lazy { findViewById(R.id.iv_item_copy_icon) }
    private val valueText: TextView by lazy { findViewById(R.id.tv_item_value) }
    private val keyText: TextView by lazy { findViewById(R.id.tv_item_key) }

    init {
        inflate(context, R.layout.cv_layout_order_result_copy_token, this)

    }

    /**
     * A null key falls back to the literal label Token, while a null value passed to setValueText
     * becomes empty text.
     */
    fun setKeyText(keyText: String?) {
        this.keyText.text = keyText ?: "Token"
    }

    fun setValueText(valueText: String?) {
        this.valueText.text = valueText ?: ""
    }

    fun getTokenItemKeyTv() = keyText

    fun getTokenItemValueTv() = valueText

    fun getTokenItemIv() = copyIcon

}
