/*
 * Describes one installment order on a card: amounts, term, fee, timestamps, identifiers and its
 * per-term repayment plan entries.
 */
package com.galviza.jalrevo.credit.bean.resp

/**
 * Every field is nullable, so readers must handle each value being absent.
 */
data class CLInstallmentBillData(
    val cardNo: String?,
    val dueDateStamp: Long?,
    val installmentAmount: Long?,
    val installmentRepaymentPlanPOList: List<CLInstallmentRepaymentPlanPO>?,
    val installmentServiceFee: Long?,
    val installmentTerm: Int?,
    val installmentTime: Long?,
    val orderNo: String?,
    val paidAmount: Long?,
    val unpaidAmount: Long?,
    val bizDesc: String?,
    val payId: String?
)
