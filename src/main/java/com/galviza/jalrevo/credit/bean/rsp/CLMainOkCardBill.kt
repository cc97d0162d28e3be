/*
 * Holds one okCard bill: card number, outstanding amount and repayment timestamp.
 */
package com.galviza.jalrevo.credit.bean.rsp

class CLMainOkCardBill(
    val cardNo: String?,
    val outstandingAmount: Long?,
    val repaymentDateStamp: Long?,
)
