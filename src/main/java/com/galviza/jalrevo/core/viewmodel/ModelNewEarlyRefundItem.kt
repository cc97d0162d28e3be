/*
 * Displays one early-refund option card: title, tips, an optional remote tag image, a check mark
 * and a price line. setData fills it from an EarlyRefundBean and picks one of three price layouts
 * from the payer and platform amounts. Taps on the rule icon and the check image go to
 * EarlyRefundClickListener with codes 0 and 1, and the card keeps the checked flag, an optional
 * protocol dialog and a checked-change listener as public state.
 */
package com.galviza.jalrevo.core.viewmodel

import app.callback3.EarlyRefundClickListener
import app.resources9.LayoutIds
import app.resources9.ViewIds
import app.theme.ColorRes2
import app.util.CommonUtils
import app.view.gone
import app.view.visible
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.galviza.jalrevo.core.bean.EarlyRefundBean
import com.galviza.jalrevo.core.dialog.NewEarlyRefundProtocolDialog
import com.galviza.jalrevo.custom_view.DrawableIds

class ModelNewEarlyRefundItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Views are looked up lazily, so the first access must come after the layout is inflated in
     * init.
     */
    private val tvEarlyRefundAmountView by lazy { findViewById<TextView>(ViewIds.tv_early_refund_amount) }
    private val tvEarlyRefundDiscountView by lazy { findViewById<TextView>(ViewIds.tv_early_refund_discount) }
    private val buyCheckImage by lazy { findViewById<ImageView>(ViewIds.sc_buy) }
    private val ivTagView by lazy { findViewById<ImageView>(ViewIds.iv_tag) }
    private val tvEarlyRefundTipView by lazy { findViewById<TextView>(ViewIds.tv_early_refund_tip) }
    private val ivRuleView by lazy { findViewById<ImageView>(ViewIds.iv_rule) }
    private val tvEarlyRefundTitleView by lazy { findViewById<TextView>(ViewIds.tv_early_refund_title) }

    var protocolDialog: NewEarlyRefundProtocolDialog? = null
    /**
     * Mirrors the bean's selected flag from the last setData call.
     */
    var checked = false

    init {
        // Inflation has to run before the lazy view lookups below, which would otherwise find
        // nothing.
        inflate(context, LayoutIds.core_model_new_early_refund_item, this)
        setBackgroundResource(DrawableIds.cv_rect_corner_12_bg_white)
        // Assigns the paint flags as exactly the strike-through flag, so the discount text is
        // always drawn crossed out.
        tvEarlyRefundDiscountView.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        ivRuleView.setOnClickListener(EarlyRefundClickListener(this, 0))
        buyCheckImage.setOnClickListener(EarlyRefundClickListener(this, 1))
    }

    /**
     * A null bean leaves the card as it was.
     */
    fun setData(data: EarlyRefundBean?) {
        data ?: return
        tvEarlyRefundTitleView.text = data.title
        tvEarlyRefundTipView.text = data.tips
        // With an empty URL the tag image keeps whatever it showed before.
        if (!TextUtils.isEmpty(data.imageUrl)) {
            CommonUtils.loadRemoteImage(ivTagView, data.imageUrl)
        }
        // Only selected == 1 counts as checked; any other value is unchecked.
        checked = data.selected == 1
        buyCheckImage.setImageResource(if (checked) app.resources9.DrawableIds.core_bg_cb_checked else app.resources9.DrawableIds.core_bg_cb_uncheck)
        // Three cases: payer and platform both positive show the struck-through total and the
        // payer amount in the primary colour; only payer positive hides the total and uses the
        // normal text colour; payer zero or below shows "Free".
        if (data.payerAmount > 0) {
            if (data.platformAmount > 0) {
                tvEarlyRefundDiscountView.visible()
                // Example: payerAmount 30 and platformAmount 20 show 50 struck through next to 30.
                val totalPrice = data.payerAmount + data.platformAmount
                tvEarlyRefundDiscountView.text = CommonUtils.formatCurrency(totalPrice, false)
                tvEarlyRefundAmountView.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorPrimary))
                tvEarlyRefundAmountView.text = CommonUtils.formatCurrency(data.payerAmount, false)
            } else {
                tvEarlyRefundDiscountView.gone()
                tvEarlyRefundAmountView.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorTextPrimary))
                tvEarlyRefundAmountView.text = CommonUtils.formatCurrency(data.payerAmount, false)
            }
        } else {
            tvEarlyRefundDiscountView.gone()
            tvEarlyRefundAmountView.text = "Free"
            tvEarlyRefundAmountView.setTextColor(ContextCompat.getColor(context, ColorRes2.ppColorPrimary))
        }
    }

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    var checkedChangeListener: ModelNewEarlyRefundItem.OnCheckedChangeListener? = null
    /**
     * Same effect as assigning checkedChangeListener directly; a later call replaces the earlier
     * listener.
     */
    fun setOnCheckedChangeListener(listener: ModelNewEarlyRefundItem.OnCheckedChangeListener) {
        checkedChangeListener = listener
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
