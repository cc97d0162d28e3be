/*
 * Request data class carrying one non-null Long amount for trial calculation.
 */
package com.galviza.jalrevo.valrebex.bean.req

data class CashBoxTrialCalculationReq(
    val amount: Long
)
