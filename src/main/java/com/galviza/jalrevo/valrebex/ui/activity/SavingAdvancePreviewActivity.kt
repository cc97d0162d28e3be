/*
 * A cashier preview page reached by its ARouter path. It reuses CoreCashierPreviewActivity,
 * reports page id "1", keeps the base display of calculation results and returns false for forced
 * no-night mode.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.bean.cashier.CalcOfPaymentMethodResultBean
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity

@Route(path = "/manage_money/cash_box_order_preview_activity")
class SavingAdvancePreviewActivity : CoreCashierPreviewActivity() {
    override fun getPageId(): String {
        return "1"
    }

    override fun showCalcResult(bean: CalcOfPaymentMethodResultBean, isRefresh: Boolean) {
        super.showCalcResult(bean, isRefresh)

    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    companion object {
    }
}
