package com.galviza.jalrevo.core.util

import app.util.CommonUtils

/**
 * Amounts of trade details, in kobo.
 */
object AmountUtils {

    /** "1,234.50". */
    @JvmStatic
    fun formatAmount(amount: Any?): String = CommonUtils.formatAmount(amount)

    /** "₦1,234.50". */
    @JvmStatic
    fun formatAmountWithSymbol(amount: Any?): String = CommonUtils.formatCurrency(amount, true)

    @JvmStatic
    fun formatDisplayAmount(amount: Any?): String = CommonUtils.formatCurrency(amount, true)
}
