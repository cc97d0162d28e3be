/*
 * Holds billId, loanNo and cardNo, each defaulting to null when omitted.
 */
package com.galviza.jalrevo.credit.bean.req

class CLCurrentBillReq(
    val billId: Long? = null,
    val loanNo: String? = null,
    val cardNo: String? = null,
)
