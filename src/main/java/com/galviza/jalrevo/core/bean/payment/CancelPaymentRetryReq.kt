/*
 * Immutable request holding retry token, close reason, transaction type and order number, all
 * nullable.
 */
package com.galviza.jalrevo.core.bean.payment

data class CancelPaymentRetryReq(
    val paymentRetryToken : String? = null,
    val closeReason : String? = null,
    val transType : String? = null,
    val orderNo : String? = null
)
