/*
 * Holds nullable loanAmount and repaymentDay; ifUseBorrowAllDiscount defaults to false.
 */
package com.galviza.jalrevo.credit.bean.req

class CLRepaymentPlanReq(
    val loanAmount: Long?,
    val repaymentDay: Long?,
    val ifUseBorrowAllDiscount: Boolean = false)
