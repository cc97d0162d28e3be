/*
 * Holds one term of a repayment plan as read-only nullable fields: paid and unpaid principal,
 * interest, penalty and service fee, plus ratios and timestamps. Every parameter defaults to null,
 * so a field not passed at construction reads as null and callers must null-check it before doing
 * arithmetic.
 */
package com.galviza.jalrevo.credit.bean.resp

class InsRepaymentPlanDetail(
        val createTime: Long? = null,
        val currentTerm: Int? = null,
        val id: Long? = null,
        val interestRatio: Double? = null,
        val loanNo: String? = null,
        val outstandingAmount: Long? = null,
        val paidInterest: Long? = null,
        val paidPenalty: Long? = null,
        val paidPrincipal: Long? = null,
        val penaltyRatio: Double? = null,
        val principal: Long? = null,
        val remark: String? = null,
        val repaymentDate: Long? = null,
        val settlementTime: Long? = null,
        val unpaidInterest: Long? = null,
        val unpaidPenalty: Long? = null,
        val unpaidPrincipal: Long? = null,
        val updateTime: Long? = null,
        val paidServiceFee: Long? = null,
        val unpaidServiceFee: Long? = null
)
