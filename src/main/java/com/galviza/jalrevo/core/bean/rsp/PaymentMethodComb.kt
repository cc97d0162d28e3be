/*
 * Pairs a payment method string with a jump URL; both nullable.
 */
package com.galviza.jalrevo.core.bean.rsp

class PaymentMethodComb(
    var paymentMethod: String?,
    var jumpUrl: String?
)
