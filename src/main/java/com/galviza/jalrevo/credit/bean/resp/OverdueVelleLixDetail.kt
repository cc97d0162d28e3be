/*
 * Overdue installment for a loan number and term, with the principal, paid and unpaid principal,
 * interest and penalty, and the interest and penalty ratios as Double. Every field is nullable.
 */
package com.galviza.jalrevo.credit.bean.resp

class OverdueVelleLixDetail(
    val createTime: Long?,
    val currentTerm: Int?,
    val id: Long?,
    val interestRatio: Double?,
    val loanNo: String?,
    val outstandingAmount: Long?,
    val paidInterest: Long?,
    val paidPenalty: Long?,
    val paidPrincipal: Long?,
    val penaltyRatio: Double?,
    val principal: Long?,
    val remark: String?,
    val repaymentDate: Long?,
    val unpaidInterest: Long?,
    val unpaidPenalty: Long?,
    val unpaidPrincipal: Long?,
    val updateTime: Long?
)
