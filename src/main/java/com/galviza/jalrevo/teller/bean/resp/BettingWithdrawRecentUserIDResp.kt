/*
 * Adds one nullable string payload on top of the fields inherited from CommonResult.
 */
package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class BettingWithdrawRecentUserIDResp(
    var data: String?,
) : CommonResult()
