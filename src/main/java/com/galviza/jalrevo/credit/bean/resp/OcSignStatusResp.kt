package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Both data and its type are nullable, so absence is checked at two levels.
 */
class OcSignStatusResp(
    val data: OcSignStatusData?
) : CommonResult()
