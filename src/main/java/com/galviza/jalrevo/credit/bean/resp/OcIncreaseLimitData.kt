/*
 * Holds a credit limit summary: the initial, changed and total limits, the raise count and the
 * initial time.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcIncreaseLimitData(
    val changeCreditLimit: Long?,
    val initCreditLimit: Long?,
    val raiseCount: Int?,
    val totalCreditLimit: Long?,
    val initCreditLimitTime: Long?
)
