/*
 * Carries a nullable OcBlacklist payload as the data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class OcBlacklistResp(
    val data: OcBlacklist?
) : CommonResult()
