/*
 * Current bill of one loan as nullable fields: loan identifiers, totals, and paid and unpaid
 * amounts split into principal, interest, penalty and service fee, plus repayment plan entries.
 */
package com.galviza.jalrevo.credit.bean.resp

/**
 * Every field is nullable, so readers must handle absent values.
 */
class CLCurrentBillData(
    val cardNo: String?,
    val loanAmount: Long?,
    val loanNo: String?,
    val repaymentPlanBOList: List<InsRepaymentPlanDetail>?,
    val unpaidAmount: Long?,
    val unpaidInterest: Long?,
    val paidInterest: Long?,
    val paidPrincipal: Long?,
    val paidPenalty: Long?,
    val unpaidPenalty: Long?,
    val unpaidPrincipal: Long?,
    val largeLoanTerm: Int?,
    val interestPrompt: String?,//利率描述
    val loanDate: Long?,
    val pendingPaidTerm: Int?,
    val unpaidServiceFee: Long?,
    val serviceFeeRate: Double?,
    val minServiceFee: Long?,
    val maxServiceFee: Long?,
    val extensionTag: Int?,//1:可延期  2：已延期
    val loanType: Int?,//直贷贷款类型 0 超短贷款 1.短贷 2.中期贷款
    val loanTime: Long?,
    val accountType: Int?
)
