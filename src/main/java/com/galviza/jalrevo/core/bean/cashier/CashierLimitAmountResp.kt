/*
 * Holds the minimum and maximum allowed amounts, both defaulting to zero.
 */
package com.galviza.jalrevo.core.bean.cashier

import kotlin.jvm.JvmField

class CashierLimitAmountResp {
    @JvmField
    var minAmount: Long? = 0

    @JvmField
    var maxAmount: Long? = 0
}
