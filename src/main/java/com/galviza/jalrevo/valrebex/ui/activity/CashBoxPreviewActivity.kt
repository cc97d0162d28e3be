/*
 * Shows the cash box payment preview on top of the shared cashier preview screen, switching
 * behaviour on the transaction type. For type "t5" the preview group is shown and the user
 * confirms payment. For every other type the preview stays hidden, and payment is confirmed
 * automatically as soon as the calculation result arrives.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.bean.cashier.CalcOfPaymentMethodResultBean
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity

/**
 * 现金罐预览页面
 */
@Route(path = "/manage_money/cash_box_order_preview_activity")
class CashBoxPreviewActivity: CoreCashierPreviewActivity() {

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun getPageId(): String {
        return "1"
    }

    /**
     * The preview group is shown only for "t5". Any other type skips the parent call, so the
     * preview stays hidden.
     */
    override fun showPreviewGroup() {
        if (transType == "t5") {
            super.showPreviewGroup()
        }
    }

    override fun showCalcResult(bean: CalcOfPaymentMethodResultBean, firstCalc: Boolean) {
        super.showCalcResult(bean, firstCalc)
        //计算结果返回后直接确认支付
        if (transType != "t5") {
            // Shows the loading dialog before confirming, so the user sees progress while payment
            // runs without a tap.
            showLoadingDialog(true)
            onConfirmPayClick()
        }
    }

}
