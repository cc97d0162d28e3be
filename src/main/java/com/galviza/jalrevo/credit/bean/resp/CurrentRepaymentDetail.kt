package com.galviza.jalrevo.credit.bean.resp

/**
 * The instalment due now. currentCleared is true once it is repaid; cashRepaymentInfo is the cash
 * bill behind it, if any.
 */
class CurrentRepaymentDetail(
    val currentCleared: Boolean? = null,
    val repaymentDate: Long? = null,
    val cashRepaymentInfo: CashRepaymentInfo? = null,
)
