/*
 * Describes one repayment account on the loan home page: its product, status codes, card,
 * outstanding bills and detail rows, all nullable.
 */
package com.galviza.jalrevo.credit.bean.rsp

data class LoanHomeRepaymentAccount(
    val accountType: Int?,
    val loanProduct: String?,
    val productTitle: String?,
    val productIcon: String?,
    val title: String?,
    val applyStatus: Int?,
    val accountStatus: Int?,
    val cardNo: String?,
    val outstandingBillCount: Int?,
    val outstandingBillId: Long?,
    val detailList: List<LoanHomeRepaymentDetail>?
)
