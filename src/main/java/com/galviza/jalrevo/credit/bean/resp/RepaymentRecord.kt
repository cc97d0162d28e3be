/*
 * Holds one repayment entry: bill id, total, time and paid split, each possibly null.
 */
package com.galviza.jalrevo.credit.bean.resp

data class RepaymentRecord(
    val billId: Long?,
    val repaymentAmount: Long?,
    val repaymentTime: Long?,
    val paidInterest: Long?,
    val paidPenalty: Long?,
    val paidPrincipal: Long?
)
