package com.galviza.jalrevo.credit.bean.rsp

/**
 * @desc 贷款首页还款详情
 */
data class LoanHomeRepaymentDetail(
    val loanNo: String?,
    val billId: Long?,
    val currentOutstandingAmount: Long?,
    val nextCycleInstallmentAmount: Long?,
    val totalOutstandingAmount: Long?,
    val repaymentDateStamp: Long?,
    val currentCleared: Boolean?,
    val unpaidPenalty: Long?,
    val androidLink: String?,
)
