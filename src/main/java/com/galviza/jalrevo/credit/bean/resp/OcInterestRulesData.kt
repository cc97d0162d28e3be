/*
 * Interest and penalty rule settings carried by OcInterestRulesResp; every field is nullable,
 * including intervalRule entries.
 */
package com.galviza.jalrevo.credit.bean.resp

class OcInterestRulesData(
    val calculateMethod: Int?,
    val intervalRule: List<IntervalRule?>?,
    val maxRatio: Double?,
    val penaltyBeginDays: Int?,
    val penaltyEndDays: Int?,
    val penaltyRatio: Double?,
    val penaltyRuleNo: String?
)
