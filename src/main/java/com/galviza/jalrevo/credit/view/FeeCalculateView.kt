package com.galviza.jalrevo.credit.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources7.StyleableIds

/**
 * One row of the fee calculation on the instalment preview: a name, an optional check box and the
 * amount on the right. The named items (FEE, DISCOUNT_TO_USE, ...) are the row's item in the role
 * the screen gives it; select and unselect change the check box without telling the listener, so
 * a refresh of the amounts does not ask for another one.
 */
class FeeCalculateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @JvmField val checkBox: CheckBox = CheckBox(context)
    @JvmField val contentView: TextView = TextView(context)
    @JvmField val feeView: TextView = TextView(context)
    @JvmField val tipView: ImageView = ImageView(context)
    val pointsTv: TextView = TextView(context)
    val pointsSeparatorTv: TextView = TextView(context)
    val valueTv: TextView = TextView(context)
    val couponValueTv: TextView = TextView(context)

    var viewMode = DEFAULT_VALUE
        private set

    private var silent = false
    private val item = CheckableItem()

    val FEE: CheckableItem get() = item
    val DISCOUNT_TO_USE: CheckableItem get() = item
    val COUPON_TO_USE: CheckableItem get() = item
    val POINTS_TO_USE: CheckableItem get() = item
    val POINTS_TO_EARN: CheckableItem get() = item

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        var name: String? = null
        var selected = false
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.FeeCalculateView)
            name = typedArray.getString(StyleableIds.FeeCalculateView_cs_fee_calculate_name)
            selected = typedArray.getBoolean(StyleableIds.FeeCalculateView_cs_fee_calculate_select, false)
            viewMode = typedArray.getInt(StyleableIds.FeeCalculateView_cs_fee_calculate_view_mode, DEFAULT_VALUE)
            typedArray.recycle()
        }
        contentView.text = name
        pointsSeparatorTv.text = " | "
        listOf(contentView, feeView, pointsTv, pointsSeparatorTv, valueTv, couponValueTv).forEach {
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        pointsTv.visibility = View.GONE
        pointsSeparatorTv.visibility = View.GONE
        checkBox.isChecked = selected
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (!silent) item.onCheckedChange?.invoke(isChecked)
        }
        // A row with a click action of its own (the coupon row) opens it; others switch the box.
        setOnClickListener {
            val onClick = item.onClick
            if (onClick != null) {
                onClick()
            } else if (checkBox.visibility == View.VISIBLE) {
                checkBox.toggle()
            }
        }

        addView(checkBox, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(contentView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(feeView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(tipView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(pointsTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(pointsSeparatorTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(valueTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(couponValueTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    inner class CheckableItem {
        /** Called when the user switches the row on or off. */
        var onCheckedChange: ((Boolean) -> Unit)? = null

        /** Called when the user taps a row without a check box of its own, such as the coupon row. */
        var onClick: (() -> Unit)? = null

        fun select() = setCheckedSilently(true)

        fun unselect() = setCheckedSilently(false)

        fun setValue(value: CharSequence?) {
            valueTv.text = value
        }

        fun clearValue() {
            valueTv.text = ""
            pointsTv.text = ""
            pointsTv.visibility = View.GONE
            pointsSeparatorTv.visibility = View.GONE
        }

        /** Back to no coupon chosen: the amount is cleared and takes the default colour again. */
        fun reset() {
            couponValueTv.text = ""
            couponValueTv.setTextColor(valueTv.textColors)
            setCheckedSilently(false)
        }

        private fun setCheckedSilently(checked: Boolean) {
            silent = true
            checkBox.isChecked = checked
            silent = false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
