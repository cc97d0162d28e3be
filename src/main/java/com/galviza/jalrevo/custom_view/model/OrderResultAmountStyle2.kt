/*
 * Inflates a two-text key/value row and exposes both TextViews so callers can restyle them. Like
 * OrderResultAmountStyle1 without the tips icon, its secondary constructors run the primary one
 * first, so the layout exists before the lazy lookups, and they show null text as empty.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galviza.jalrevo.custom_view.R

/**
 * a view item for order result
 */
class OrderResultAmountStyle2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvItemValue: TextView by lazy { findViewById(R.id.tv_item_value) }
    private val tvItemKey: TextView by lazy { findViewById(R.id.tv_item_key) }

    fun getAmountItemKeyTv(): TextView = tvItemKey

    fun getAmountItemValueTv(): TextView = tvItemValue

    init {
        View.inflate(context, R.layout.cv_layout_order_result_amount_style2, this)
    }

    constructor(context: Context, resId: Int, resStr: String?) : this(context) {
        tvItemKey.text = context.resources.getText(resId)
        tvItemValue.text = resStr ?: ""
    }

    /**
     * The value here is a String, so unlike OrderResultAmountStyle1 it cannot carry spans.
     */
    constructor(context: Context, resKeyStr: String?, resValueStr: String?) : this(context) {
        tvItemKey.text = resKeyStr ?: ""
        tvItemValue.text = resValueStr ?: ""
    }

    companion object {
        const val DEFAULT_INT_VALUE = 0
    }
}
