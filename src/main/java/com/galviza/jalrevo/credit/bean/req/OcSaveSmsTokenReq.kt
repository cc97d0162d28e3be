/*
 * Pairs an apply ID with an SMS token, and either one may be null.
 */
package com.galviza.jalrevo.credit.bean.req

class OcSaveSmsTokenReq(
    val applyId: String?,
    val smsToken: String?
)
