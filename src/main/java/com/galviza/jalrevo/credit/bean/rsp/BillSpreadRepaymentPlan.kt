/*
 * Describes one term of a bill's repayment plan, with nullable term number and description,
 * principal, service fee and settlement timestamp.
 */
package com.galviza.jalrevo.credit.bean.rsp

class BillSpreadRepaymentPlan (
    val accountId: String?,
    val billId: Long?,
    val cardNo: String?,
    val currentPrincipal: Long?,
    val currentServiceFee: Long?,
    val currentTerm: Int?,
    val currentTermDesc: String?,
    val orderNo: String?,
    val paidPrincipal: Long?,
    val repaymentDateStamp: Long?,
    val settlementTime: Long?
)
