/*
 * Response whose entries sit two levels deep, at data.data, on top of CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class GrabSeeWhoWonResp(
    val data: Data,
) : CommonResult() {
    data class Data(val data: List<OcGrabSeeWhoWonData>)
}
