/*
 * Carries a nullable list of OcEducateData items in a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class OcEducateResp(
    val data: List<OcEducateData>?
): CommonResult()
