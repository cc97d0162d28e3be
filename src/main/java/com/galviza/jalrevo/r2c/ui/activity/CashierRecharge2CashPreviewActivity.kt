/*
 * Adapts the shared cashier preview screen to selling airtime for cash. After each fee calculation
 * it relabels the amount row and shows the payee amount. Fees are shown from the payee's side. The
 * title, confirm button and method heading get selling wording.
 */
package com.galviza.jalrevo.r2c.ui.activity

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.galviza.jalrevo.core.bean.cashier.CalcOfPaymentMethodResultBean
import com.galviza.jalrevo.core.bean.cashier.CalcPaymentFeeInfoBean
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity
import app.resources9.ViewIds
import app.util.CommonUtils
import app.view.setVisibleOrGone

class CashierRecharge2CashPreviewActivity: CoreCashierPreviewActivity() {
    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * super runs first, so the label and amount set here are applied after the base handling of
     * the result. A missing payeeAmount is shown as 0.
     */
    override fun onCalcResult(bean: CalcOfPaymentMethodResultBean) {
        super.onCalcResult(bean)
        getOrderAmountItem()?.findViewById<TextView>(ViewIds.tvAmountKey)?.text = "Sell Amount"
        setPayAmount(bean.payeeAmount ?: 0L)
    }

    override fun getPageId(): String = "1"

    override fun showFeeInfo(feeInfo: CalcPaymentFeeInfoBean?) {
        // The fee shown is payee fee plus payee VAT, each taken as 0 when it is absent or feeInfo
        // is null. For example, fee 150 and VAT 23 show 173. A sum of 0 hides the row.
        val totalFee = (feeInfo?.payeeFee ?: 0L).plus(feeInfo?.payeeVat ?: 0L)
        getFeeAmountItem()?.visibility = if (totalFee > 0) View.VISIBLE else View.GONE
        getFeeAmountItem()?.setValue(CommonUtils.formatCurrency(totalFee, true))
        // Only when a fee breakdown exists does the key icon appear and both key text and icon
        // open the fee dialog with that breakdown. Without one, no listener is attached here.
        feeInfo?.payeeFeeDetail?.let { feeDetail ->
            getFeeAmountItem()?.getItemKeyIconIv()?.setVisibleOrGone(true)
            val listener = View.OnClickListener {
                showFeeDialog(feeDetail)
            }
            getFeeAmountItem()?.getItemKeyTv()?.setOnClickListener(listener)
            getFeeAmountItem()?.getItemKeyIconIv()?.setOnClickListener(listener)
        }
    }

    override fun setupView() {
        // The texts below are set after the base setup, so they replace whatever it wrote into
        // these views.
        super.setupView()
        if (!TextUtils.isEmpty("You will Get")) {
            tvCloseIconTitle?.text = "You will Get"
        }
        if (!TextUtils.isEmpty("Confirm to Sell")) {
            tvConfirmBtn?.text = "Confirm to Sell"
        }
        if (!TextUtils.isEmpty("Collection Method")) {
            tvWithdrawMethodTitle?.text = "Collection Method"
        }

    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
