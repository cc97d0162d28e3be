package com.galviza.jalrevo.credit.ui.activity.okcard

/**
 * Values of OcRouterDetail.routeStatus.
 */
object CreditStatus {
    const val PROCESSING = 1
    const val REVIEWING = 2
    const val REJECT = 3
}
