/*
 * Pairs a message code with an apply ID, and either one may be null.
 */
package com.galviza.jalrevo.credit.bean.req

class OcVerifyOneLoopReq(
    val msgCode: String?,
    val applyId:String?
    )
