package com.galviza.jalrevo.credit.ui.activity.okcard

import credit.router.CreditRouterManager

/**
 * The apply router's state as the apply pages read it.
 */
object PalmCreditRepository {
    /**
     * The product the apply router is running (its loanProduct), for example "OK_CARD" or
     * "CASH_LOAN"; null before an apply starts.
     */
    @JvmStatic
    fun getStringNavProductType(): String? = CreditRouterManager.getInstance().loanProduct
}
