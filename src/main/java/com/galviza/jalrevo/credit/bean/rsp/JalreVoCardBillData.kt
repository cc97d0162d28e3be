/*
 * Holds one card's unpaid bill, split into amount, principal, penalty, interest and service fee,
 * plus its repayment date; every field may be null.
 */
package com.galviza.jalrevo.credit.bean.rsp

class JalreVoCardBillData(
    val cardNo:String?,
    val unpaidAmount:Long?,
    val unpaidPrincipal:Long?,
    val unpaidPenalty:Long?,
    val unpaidInterest: Long?,
    val unpaidServiceFee: Long?,
    val repaymentDate:String?,
    val repaymentDateStamp:Long?,
)
