/*
 * Holds one order's detail: bill id, card number, Long amounts, loan term and number, and a nested
 * postpay order.
 */
package com.galviza.jalrevo.credit.bean.resp

class CLOrderDetailData(
    val billId: Long?,
    val cardNo: String?,

    val interest: Long?,
    val penalty: Long?,
    val postpayOrder: OcOrderDetailData?,

    val principal: Long?,
    val repaymentAmount: Long?,
    val largeLoanTerm: Int?,
    val loanNo: String?,
    val serviceFee: Long?,
    val extensionServiceFee: Long?,
)
