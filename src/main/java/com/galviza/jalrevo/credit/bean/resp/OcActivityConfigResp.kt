/*
 * Extends CommonResult with a nullable activity config payload that defaults to null.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcActivityConfigResp(
    val data: OcActivityConfigData? = null /* 是否有可用优惠券 */
) : CommonResult()
