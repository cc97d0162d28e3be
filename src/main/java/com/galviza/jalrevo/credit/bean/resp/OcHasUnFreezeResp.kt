/*
 * Adds a non-null Boolean data field to CommonResult, unlike the nullable data of the other
 * responses.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcHasUnFreezeResp(
    val data: Boolean,
) : CommonResult()
