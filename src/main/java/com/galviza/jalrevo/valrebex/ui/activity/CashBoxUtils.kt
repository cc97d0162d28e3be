package com.galviza.jalrevo.valrebex.ui.activity

import java.math.BigDecimal

/**
 * Helpers of the cash box order detail: the failed-status check and decimal amount sums.
 */
object CashBoxUtils {

    /**
     * orderStatus is the server's status text; a text naming a failure ("Failed", "FAIL") counts
     * as failed, as does a closed order.
     */
    @JvmStatic
    fun isFailedStatus(orderStatus: String?): Boolean {
        if (orderStatus.isNullOrEmpty()) return false
        val status = orderStatus.lowercase()
        return status.contains("fail") || status.contains("closed")
    }

    /**
     * Sums two decimal texts exactly ("100" + "1.5" = "101.5"); a text that is not a number counts
     * as zero.
     */
    @JvmStatic
    fun add(first: String?, second: String?): String =
        toDecimal(first).add(toDecimal(second)).stripTrailingZeros().toPlainString()

    private fun toDecimal(value: String?): BigDecimal =
        value?.trim()?.replace(",", "")?.toBigDecimalOrNull() ?: BigDecimal.ZERO
}
