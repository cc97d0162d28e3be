/*
 * Holds a fee string, a float rate, a rule number and a mode.
 */
package com.galviza.jalrevo.core.bean.rsp

class QueryManagementInfoResp(
    var managementFee: String?,
    var managementFeeRate: Float?,
    var managementFeeRuleNo: String?,
    var managementMode: Int?
)
