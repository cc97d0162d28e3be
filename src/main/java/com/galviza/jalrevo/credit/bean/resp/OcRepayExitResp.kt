/*
 * Response that wraps an OcRepayExitData, which may be null, as its data.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcRepayExitResp(
    val data: OcRepayExitData?
) : CommonResult()
