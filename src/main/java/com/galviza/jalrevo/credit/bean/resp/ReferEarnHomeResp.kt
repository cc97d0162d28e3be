/*
 * Wraps a non-null ReferEarnHome as the data of a CommonResult subtype.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class ReferEarnHomeResp(
    val data: ReferEarnHome
): CommonResult()
