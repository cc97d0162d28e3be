/*
 * Reuses the core cashier preview for bill payments with page id "3", without forcing night mode
 * off.
 */
package com.galviza.jalrevo.teller.ui.activity

import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity

class CashierBillPaymentPreviewActivity : CoreCashierPreviewActivity() {

    override fun getPageId(): String = "3"

    override fun isForceNoNightMode(): Boolean {
        return false
    }
}
