/*
 * Gathers seven nullable fields for submitting a payment retry, each defaulting to null.
 */
package com.galviza.jalrevo.core.bean.payment

data class SubmitPaymentRetryReq(
    val paymentRetryToken: String? = null,
    val payType: Int? = null,
    val orderNo: String? = null,
    val transType: String? = null,
    val payerAccountId: String? = null,
    val payerAccountType: Int? = null,
    val cacheKey: String? = null
)
