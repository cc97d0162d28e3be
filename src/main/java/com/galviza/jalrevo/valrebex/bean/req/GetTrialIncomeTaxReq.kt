/*
 * All four fields are nullable vars, so each can be reassigned after construction.
 */
package com.galviza.jalrevo.valrebex.bean.req

data class GetTrialIncomeTaxReq(
    var productId: Long?,
    var principal: Long?,
    var stateCode: String?,
    var durationDay: Long?
)
