/*
 * Cashier preview for group purchases that relabels the order amount row with the group size
 * passed in the launching intent.
 */
package com.galviza.jalrevo.airtime.ui

import android.widget.TextView
import app.resources9.ViewIds as CashierViewIds
import com.galviza.jalrevo.core.bean.cashier.CalcOfPaymentMethodResultBean
import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity

class CashierGroupPurchasePreviewActivity : CoreCashierPreviewActivity() {

    override fun getPageId(): String = "3"

    override fun onCalcResult(bean: CalcOfPaymentMethodResultBean) {
        // The label is set after the base handling of the calculation result.
        super.onCalcResult(bean)
        // A missing extra reads as 0; for example, 3 gives "3-Person Group Price", while 0 or a
        // negative value gives "Person Group Price".
        val totalPersonNeeded = intent.getLongExtra(
            "business_data",
            0L
        )
        val title = if (totalPersonNeeded > 0) {
            "$totalPersonNeeded-Person Group Price"
        } else {
            "Person Group Price"
        }
        orderAmountItem?.findViewById<TextView>(CashierViewIds.tvAmountKey)?.text = title
    }


    override fun isForceNoNightMode(): Boolean  = false


}
