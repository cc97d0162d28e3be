/*
 * Carries a credit limit summary as the nullable data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcIncreaseLimitResp(
    val data:OcIncreaseLimitData?
):CommonResult()
