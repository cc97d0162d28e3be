/*
 * Wraps a nullable OcGuideConfigData as the data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class OcGuideConfigResp(
    val data: OcGuideConfigData?
) : CommonResult()
