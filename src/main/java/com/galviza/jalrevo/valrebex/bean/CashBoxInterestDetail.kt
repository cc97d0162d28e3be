/*
 * Immutable holder for a cash box interest record: a nullable amount, interest and payment times,
 * and the origin order number, followed by display strings and flags that all default to null so
 * callers can leave them out.
 */
package com.galviza.jalrevo.valrebex.bean

data class CashBoxInterestDetail(
    val amount: Long?,
    val interestTime: Long?,
    val paymentTime: Long?,
    val orgOrderNo: String?,
    // Status card of the order detail screen (CashBoxOrderDetailActivity, trans type "u8").
    val transStatusName: String? = null,
    val transSubStatusName: String? = null,
    val orderStatus: String? = null,
    val hasSucceeded: Boolean? = null,
    val djSubBizLogo: String? = null,
    val djUserLogo: String? = null,
    val transactionDesc: String? = null,
    val transTime: String? = null,
    val sessionId: String? = null,
    val orderAmount: String? = null,
    val paidAmountTip: String? = null,
    val orderAmountTip: String? = null
)
