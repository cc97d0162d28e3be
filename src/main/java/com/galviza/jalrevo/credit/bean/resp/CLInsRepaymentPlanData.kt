/*
 * Holds a card number and its list of large-installment details; either may be null.
 */
package com.galviza.jalrevo.credit.bean.resp

data class CLInsRepaymentPlanData(
    val cardNo: String?,
    val largeInstallmentInfoDtoList: List<LargeInstallmentDetail>?
)
