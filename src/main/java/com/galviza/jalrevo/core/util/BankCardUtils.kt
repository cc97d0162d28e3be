package com.galviza.jalrevo.core.util

object BankCardUtils {

    /** "GTBank(**** 1234)"; the bank name alone when there is no card number. */
    @JvmStatic
    fun formatBankNameWithCard(bankName: String?, cardNo: String?): String {
        val tail = cardNo.orEmpty().trim().let { if (it.length > 4) it.substring(it.length - 4) else it }
        return if (tail.isEmpty()) bankName.orEmpty() else "${bankName.orEmpty()}(**** $tail)"
    }
}
