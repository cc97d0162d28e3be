/*
 * Holds the same fields as CreateOrderReq except payoutOptionType and isStrictMode, and is
 * likewise a plain non-data class.
 */
package com.galviza.jalrevo.valrebex.bean.req

class PreviewOrderReq(
    val productId: Long?,
    val principal: Long?,
    val goal: String?,
    val stateCode: String?,
    val fromType: Int,
    val durationDay: Long,
    val renewDepositSwitch: Int
)
