/*
 * Inflates a key/value row with a tips icon and exposes its three views so callers can restyle
 * them. The secondary constructors fill the key and value from a string resource or from plain
 * text, turning null into empty text. Both first run the primary constructor, whose init inflates
 * the layout before any lazy view is read.
 */
package com.galviza.jalrevo.custom_view.model

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.galviza.jalrevo.custom_view.R

/**
 * view for order result amount item
 *
 */
class OrderResultAmountStyle1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up lazily because the layout is inflated only in init, which runs after these
     * declarations.
     */
    private val tvItemKey: TextView by lazy { findViewById(R.id.tv_item_key) }
    private val tvItemValue: TextView by lazy { findViewById(R.id.tv_item_value) }
    private val ivItemTipsIcon: ImageView by lazy { findViewById(R.id.iv_item_tips_icon) }

    fun getAmountItemKeyTv(): TextView = tvItemKey
    fun getAmountItemValueTv(): TextView = tvItemValue
    fun getAmountItemTipsIv(): ImageView = ivItemTipsIcon

    init {
        View.inflate(context, R.layout.cv_layout_order_result_amount_style1, this)
    }

    constructor(context: Context, resId: Int, resStr: String?) : this(context) {
        // getText keeps any styling defined in the resource string.
        tvItemKey.text = context.resources.getText(resId)
        tvItemValue.text = resStr ?: ""
    }

    /**
     * The value accepts any CharSequence, so spanned text keeps its styles.
     */
    constructor(context: Context, resKeyStr: String?, resValueStr: CharSequence?) : this(
        context
    ) {
        tvItemKey.text = (resKeyStr ?: "")
        tvItemValue.text = resValueStr ?: ""
    }

    /**
     * Setting an image also makes the icon visible; hide it again with setTipsIconVisibility.
     */
    fun setTipsIconResource(resId: Int) {
        ivItemTipsIcon.setImageResource(resId)
        ivItemTipsIcon.visibility = View.VISIBLE
    }

    fun setTipsIconVisibility(visibility: Int) {
        ivItemTipsIcon.visibility = visibility
    }

    companion object {
        const val DEFAULT_INT_VALUE = 0
    }
}
