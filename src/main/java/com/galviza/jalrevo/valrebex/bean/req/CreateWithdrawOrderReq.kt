/*
 * Carries one non-null String orderId for the withdraw request.
 */
package com.galviza.jalrevo.valrebex.bean.req

data class CreateWithdrawOrderReq(
    val orderId: String,
)
