package com.galviza.jalrevo.credit.bean.resp

/**
 * withdrawStatus -1, 0 and 1 are still in progress, 3 is paid out, anything else failed.
 */
class CLBorrowRepaymentPlanData(
    val withdrawStatus: Int?,
    val accountType: Int?,
    val transAmount: Long?,
    val orderExtendObject: OrderExtendObject?,
)
