/*
 * Holds one loan bill. outstandingAmount is a mutable non-null Long that defaults to 0, while the
 * other fields are nullable vals.
 */
package com.galviza.jalrevo.credit.bean.rsp

class CLMainVelleLixBill(
    val loanNo: String?,
    var outstandingAmount: Long = 0,
    val repaymentDate: Long?,
    val currentCleared: Boolean?,
    val billId: Long?,
    val productSubId: Int?,
    val extensionTag: Int?,
    val loanType:Int?
)
