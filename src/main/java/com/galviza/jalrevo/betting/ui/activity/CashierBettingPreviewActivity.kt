/*
 * Betting cashier preview screen that allows night mode and reports page id "3".
 */
package com.galviza.jalrevo.betting.ui.activity

import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity

class CashierBettingPreviewActivity : CoreCashierPreviewActivity() {
    override fun isForceNoNightMode() : Boolean {
        return false
    }

    override fun getPageId(): String {
        return "3"
    }
}
