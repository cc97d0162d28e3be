/*
 * Shows one recommended payment item and returns it through completeCallback when the user
 * confirms. initViews binds the layout and wires confirm and close, and setPaymentItem stores the
 * item and fills in its fields.
 */
package com.galviza.jalrevo.teller.ui.dialog

import android.content.Context
import android.view.View
import app.resources2.LayoutRes
import app.resources2.StringResources
import app.resources2.ViewIds
import app.util.CommonUtils
import com.galviza.jalrevo.core.callback.CompleteCallback
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.teller.bean.PaymentItemBean
import com.galviza.jalrevo.teller.databinding.QtDialogRecommendPaymentItemBinding

class RecommendPaymentItemDialog : BaseDialog {
    private var binding: QtDialogRecommendPaymentItemBinding? = null

    private var mPaymentItemBean: PaymentItemBean? = null

    constructor(context: Context?) : super(context)

    constructor(context: Context?, layoutId: Int) : super(context, layoutId)

    constructor(context: Context?, layoutId: Int, styleId: Int) : super(
        context,
        layoutId,
        styleId
    )

    override fun initViews() {
        setContentView(LayoutRes.qt_dialog_recommend_payment_item)
        binding = QtDialogRecommendPaymentItemBinding.bind(findViewById<View>(ViewIds.viewRoot))
        binding?.run {
            tvConfirm.setOnClickListener { onConfirmClick() }
            ivClose.setOnClickListener { dismiss() }
        }
    }

    fun onConfirmClick() {
        // Passes the item last stored, which is null if setPaymentItem never ran, and then closes
        // the dialog.
        completeCallback?.onComplete(mPaymentItemBean)
        dismiss()
    }

    fun setPaymentItem(item: PaymentItemBean) {
        // The item is kept even before initViews, but the views are filled only once binding
        // exists, so call this after binding to show it.
        mPaymentItemBean = item
        binding?.run {
            tvBillerName.text = item.billerName
            tvPaymentName.text = item.paymentItemName
            val amount = item.amount
            // A positive amount is shown as formatted currency; an amount of 0 or less shows the
            // qt_fill_amount text instead.
            tvAmount.text =
                if (amount > 0) CommonUtils.formatCurrency(amount, false) else mContext.getString(StringResources.qt_fill_amount)
        }
    }

    var completeCallback: CompleteCallback<PaymentItemBean>? = null
}
