/*
 * Cashier preview screen for data bundles that reports page id "3" and allows night mode.
 */
package com.galviza.jalrevo.databundle.ui.activity

import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity

class CashierDataBundlePreviewActivity : CoreCashierPreviewActivity() {

    override fun getPageId(): String {
        return "3"
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }
}
