/*
 * Shows the fixed-saving R+2 preview on the shared cashier preview screen, with the preview group
 * hidden and its own page id. Once the calculation result arrives, payment is confirmed
 * automatically behind a loading dialog, so the user never has to tap confirm.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.bean.cashier.CalcOfPaymentMethodResultBean
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity

/**
 * 定期预览 R+2 页面
 */
@Route(path = "/manage_money/order_r2_preview_activity")
class WelvaRoR2PreviewActivity: CoreCashierPreviewActivity() {

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun getPageId(): String {
        return "40"
    }

    /**
     * Left empty so that the parent never shows the preview group on this page.
     */
    override fun showPreviewGroup() {
        // 不展示预览
    }

    override fun showCalcResult(bean: CalcOfPaymentMethodResultBean, firstCalc: Boolean) {
        super.showCalcResult(bean, firstCalc)

        //计算结果返回后直接确认支付
        showLoadingDialog(true)
        // Runs after the parent has displayed the result, so the confirmation uses the newly
        // calculated values.
        onConfirmPayClick()
    }

}
