/*
 * Pairs a nullable businessOrderNo with paymentMethod, which defaults to 4.
 */
package com.galviza.jalrevo.credit.bean.req

class CLCreateDownPaymentWalletOrderReq(
    val businessOrderNo: String?,
    val paymentMethod: Int = 4
)
