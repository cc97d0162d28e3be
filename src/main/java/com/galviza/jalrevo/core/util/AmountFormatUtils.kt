package com.galviza.jalrevo.core.util

import android.text.SpannableStringBuilder
import app.util.CommonUtils

/**
 * Amount texts. Amounts are in kobo (1/100 of the currency unit) as everywhere in the app, except
 * where a parameter is a Double: those come from amount inputs and are in currency units.
 * Formatting itself is CommonUtils', so every screen shows amounts alike.
 */
object AmountFormatUtils {

    /** "1,234.50". */
    @JvmStatic
    fun format(amount: Any?): String = CommonUtils.formatAmount(centsOf(amount))

    /** "1,234.50". */
    @JvmStatic
    fun formatAmount(amount: Any?): String = CommonUtils.formatAmount(centsOf(amount))

    /** With the currency symbol; keepDecimals false drops ".00" of a whole amount. */
    @JvmStatic
    fun formatAmount(amount: Any?, keepDecimals: Boolean): String =
        CommonUtils.formatCurrency(centsOf(amount), keepDecimals)

    @JvmStatic
    fun formatAmountNoSymbol(amount: Any?): String = formatAmount(amount)

    @JvmStatic
    fun formatAmountGrouped(amount: Any?): String = formatAmount(amount)

    /** "1,234.50", the point and decimals always present. */
    @JvmStatic
    fun formatDecimal(amount: Any?): String = formatAmount(amount)

    /** "₦1,234.50". */
    @JvmStatic
    fun formatAmountText(amount: Any?): String = CommonUtils.formatAmountText(centsOf(amount))

    @JvmStatic
    fun formatAmountDefault(amount: Any?): String = formatAmount(amount, true)

    @JvmStatic
    fun formatWithCurrency(amount: Any?): String = formatAmount(amount, true)

    @JvmStatic
    fun formatFeeAmount(amount: Any?): String = formatAmount(amount, true)

    @JvmStatic
    fun formatPayAmount(amount: Any?): String = formatAmount(amount, true)

    @JvmStatic
    fun formatPointAmount(amount: Any?): String = formatAmount(amount, true)

    @JvmStatic
    fun formatOriginalAmount(amount: Any?, keepDecimals: Boolean): String = formatAmount(amount, keepDecimals)

    /** With the symbol when withSymbol, else the plain "1,234.50". */
    @JvmStatic
    fun formatAmountWithFlag(amount: Any?, withSymbol: Boolean): String =
        if (withSymbol) formatAmount(amount, true) else formatAmount(amount)

    /** "₦1,000" for a whole amount, "₦1,000.50" otherwise. */
    @JvmStatic
    fun formatAmountShort(amount: Any?): String = formatAmount(amount, false)

    @JvmStatic
    fun formatDisplayAmount(amount: Any?): String = formatAmount(amount, false)

    /** Symbol and amount, the symbol set at sizeSp. */
    @JvmStatic
    fun formatAmountWithSize(amount: Any?, sizeSp: Int): SpannableStringBuilder =
        CommonUtils.buildAmountSpan(sizeSp, 0, 0, centsOf(amount))

    /** Currency units for an amount input: no grouping, no trailing zeros ("1000.5"). */
    @JvmStatic
    fun formatInputAmount(amount: Any?): String =
        CommonUtils.stripTrailingZeros(CommonUtils.formatAmountDigits(centsOf(amount)))

    /** A currency-unit value to kobo, rounded half up. */
    @JvmStatic
    fun toLongAmount(value: Double): Long = CommonUtils.doubleToCents(value)

    @JvmStatic
    fun toAmount(value: Number?): Long = CommonUtils.doubleToCents(value?.toDouble() ?: 0.0)

    private fun centsOf(amount: Any?): Any? = when (amount) {
        is Double -> CommonUtils.doubleToCents(amount)
        is Float -> CommonUtils.doubleToCents(amount.toDouble())
        else -> amount
    }
}
