/*
 * Non-data class bundling nine order fields, so it has no generated equals or copy; the renew
 * switch and strict mode are Int values, not Boolean.
 */
package com.galviza.jalrevo.valrebex.bean.req

class CreateOrderReq(
    val productId: Long?,
    val principal: Long?,
    val goal: String?,
    val stateCode: String?,
    val fromType: Int,
    val durationDay: Long,
    val payoutOptionType: Int,
    val renewDepositSwitch: Int,
    val isStrictMode: Int
)
