package com.galviza.jalrevo.valrebex.ui.activity

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.galviza.jalrevo.valrebex.R

/**
 * Amount card of the cash box order detail: the order amount row and, when given, the total paid
 * row, each with its label.
 */
class OrderAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val orderAmountLayout: View by lazy { findViewById(R.id.layout_order_amount) }
    private val orderAmountTipView: TextView by lazy { findViewById(R.id.tv_order_amount_tip) }
    private val orderAmountView: TextView by lazy { findViewById(R.id.tv_order_amount) }
    private val paidAmountLayout: View by lazy { findViewById(R.id.layout_paid_amount) }
    private val paidAmountTipView: TextView by lazy { findViewById(R.id.tv_paid_amount_tip) }
    private val paidAmountView: TextView by lazy { findViewById(R.id.tv_paid_amount) }

    init {
        orientation = VERTICAL
        View.inflate(context, R.layout.mm_layout_order_amount, this)
    }

    /**
     * A null orderAmount hides the amount row; a null totalOrderAmount hides the paid row.
     */
    fun updateAmountData(model: OrderAmountModel) {
        orderAmountLayout.visibility = if (model.orderAmount == null) View.GONE else View.VISIBLE
        orderAmountTipView.text = model.orderAmountTip ?: ""
        orderAmountView.text = model.orderAmount ?: ""
        paidAmountLayout.visibility = if (model.totalOrderAmount == null) View.GONE else View.VISIBLE
        paidAmountTipView.text = model.paidAmountTip ?: ""
        paidAmountView.text = model.totalOrderAmount ?: ""
    }
}
