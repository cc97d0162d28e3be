package com.galviza.jalrevo.credit.bean.resp

/**
 * 决策原因
 */
class Reason(
    val secondReasonCode: String?,
    val secondReasonDesc: String?
)
