/*
 * Carries an optional retry token and order number, both null by default.
 */
package com.galviza.jalrevo.core.bean.payment

data class QueryPaymentRetryMethodsReq(
    val paymentRetryToken: String? = null,
    val orderNo: String? = null
)
