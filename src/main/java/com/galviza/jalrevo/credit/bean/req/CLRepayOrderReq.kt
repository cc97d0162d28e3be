/*
 * Carries amount, cardNo, billId, operateType and extensionInfo; only loanProduct has a default,
 * null.
 */
package com.galviza.jalrevo.credit.bean.req

class CLRepayOrderReq(
    val amount: Long?,
    val cardNo: String?,
    val billId: Long?,
    val operateType: Int?,
    val extensionInfo: String?,
    val loanProduct : String? = null
)
