/*
 * Carries nullable cid and state fields; orgSource defaults to 1 when omitted.
 */
package com.galviza.jalrevo.valrebex.bean.req

data class EditStateReq(val cid: String?, val stateCode: String?, val stateName: String?,val orgSource: Int = 1)
