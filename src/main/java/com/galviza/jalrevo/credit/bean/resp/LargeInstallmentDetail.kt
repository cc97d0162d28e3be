/*
 * Describes one large installment loan, its repayment plan and sums; every field is nullable yet
 * has no default, so each must be passed.
 */
package com.galviza.jalrevo.credit.bean.resp

data class LargeInstallmentDetail(
        val id: Int?,
        val interestSum: Long?,
        val largeRepaymentPlanBOList: List<InsSingleRepaymentPlanDetail>?,
        val loanAmount: Long?,
        val months: Int?,
        val outstandingAmountSum: Long?,
        val interestRatio: Double?,
        val penaltyRatio: Double?,
        val loanAccount: String?,
        val originInterestSum: Long?,
)
