/*
 * Carries a nullable Long principal and a required Int fromType.
 */
package com.galviza.jalrevo.valrebex.bean.req

data class CreateCashBoxOrderReq(
    val principal: Long?,
    val fromType: Int
)
