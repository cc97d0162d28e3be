package common

import android.widget.TextView
import app.util.CommonUtils

/**
 * The amount texts of the airtime, credit and merchant screens, on CommonUtils' kobo formatting:
 * amounts come in kobo and show in naira.
 */
object AmountFormatter {

    /** "₦1,234.50". */
    @JvmStatic
    fun format(amount: Any?): String = CommonUtils.formatCurrency(amount, true)

    /** keepDecimals false drops ".00" from a whole amount. */
    @JvmStatic
    fun format(amount: Any?, keepDecimals: Boolean): String = CommonUtils.formatCurrency(amount, keepDecimals)

    @JvmStatic
    fun formatWithCurrency(amount: Any?): String = format(amount)

    @JvmStatic
    fun formatCurrency(amount: Any?, keepDecimals: Boolean): String = format(amount, keepDecimals)

    /** "1,234.50", no symbol. */
    @JvmStatic
    fun formatAmount(amount: Any?): String = CommonUtils.formatAmount(amount)

    @JvmStatic
    fun formatAmount(amount: Any?, keepDecimals: Boolean): String = format(amount, keepDecimals)

    /**
     * The symbol at symbolSize sp and the amount at amountSize sp; keepDecimals false rounds to
     * whole naira.
     */
    @JvmStatic
    fun formatAmount(amount: Any?, symbolSize: Int, amountSize: Int, keepDecimals: Boolean): CharSequence =
        if (keepDecimals) CommonUtils.buildAmountSpan(symbolSize, amountSize, 0, amount)
        else CommonUtils.buildAmountSpanRounded(amount, symbolSize, amountSize)

    /** Symbol, integer part and decimals each at their own sp size (decimalSize 0 keeps the integer size). */
    @JvmStatic
    fun formatAmountSpan(amount: Any?, symbolSize: Int, integerSize: Int, decimalSize: Int): CharSequence =
        CommonUtils.buildAmountSpan(symbolSize, integerSize, decimalSize, amount)

    @JvmStatic
    fun getAmountStringWithCurrency(amount: Any?, keepDecimals: Boolean): String = format(amount, keepDecimals)

    /** "₦ 1,234.50". */
    @JvmStatic
    fun getAmountSpaceWithCurrency(amount: Any?): String = CommonUtils.formatCurrencyWithSpace(amount)

    /** A change of amount: "+₦500.00" for a rise, "-₦500.00" for a fall. */
    @JvmStatic
    fun formatIncrease(amount: Any?): String = CommonUtils.formatIncomeAmount(amount)

    /** A limit or threshold: "₦5,000", decimals only when it has them. */
    @JvmStatic
    fun formatLimit(amount: Any?): String = format(amount, false)

    /** "1234.50": two decimals, no grouping, for inputs and signed rows. */
    @JvmStatic
    fun formatPlain(amount: Any?): String = CommonUtils.formatAmountDigits(amount)

    @JvmStatic
    fun formatPlainAmount(amount: Any?): String = formatPlain(amount)

    @JvmStatic
    fun parseAmount(amount: Long?): Long = amount ?: 0L

    /** An instalment's amount with its service fee, as the total due. */
    @JvmStatic
    fun bind(amount: Long?, serviceFee: Long?, textView: TextView?) {
        textView?.text = format((amount ?: 0L) + (serviceFee ?: 0L))
    }
}
