/*
 * Wraps OcInterestRulesData in a CommonResult response, and data may be null.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcInterestRulesResp(
    val data: OcInterestRulesData?
) : CommonResult()
