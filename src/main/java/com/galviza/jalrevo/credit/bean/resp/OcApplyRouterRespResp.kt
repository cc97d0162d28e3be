/*
 * Carries a nullable list of strings as the data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class OcApplyRouterRespResp(
    val data: List<String>?
): CommonResult()
