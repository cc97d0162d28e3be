package com.galviza.jalrevo.valrebex.bean

/**
 * Every field is nullable, so callers must handle any missing value.
 */
data class CashBoxInterestDetail(
    val amount: Long?,
    val interestTime: Long?,
    val paymentTime: Long?,
    val orgOrderNo: String?
)
