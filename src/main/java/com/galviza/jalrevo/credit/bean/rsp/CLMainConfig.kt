/*
 * Holds nullable loan settings: credit limit, term, span unit, day cap and minimum ratio.
 */
package com.galviza.jalrevo.credit.bean.rsp

class CLMainConfig(
    val creditLimit: Long?,
    val termSpan: Int?,
    val term: Int?,
    val termSpanUnit: String?,
    val maxLoanDays: Int?,
    val loanMinRatio: Double?
)
