/*
 * Summary of one past loan: amount, number, time, unpaid amount, record id and status code.
 */
package com.galviza.jalrevo.credit.bean.resp

class CLHistoryBillDetail(
    val loanAmount: Long?,
    val loanNo: String?,//撞单的单号
    val loanTime: Long?,
    val unpaidAmount: Long?,
    val id: Long?,
    val repaymentStatus: Int?//账单状态(0-未知,1-No due,2-Due,3-Overdue,4-Cleared)
)
