/*
 * Airtime cashier preview that reuses the core preview screen, overriding only its page id and
 * night-mode flag.
 */
package com.galviza.jalrevo.airtime.ui

import com.galviza.jalrevo.core.ui.activity.CoreCashierPreviewActivity

class CashierAirtimePreviewActivity : CoreCashierPreviewActivity(){
    override fun getPageId(): String = "3"


    override fun isForceNoNightMode(): Boolean = false
}
