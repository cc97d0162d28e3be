/*
 * Carries a nullable CLOrderDetailData as data on a CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLOrderDetailResp(
    val data: CLOrderDetailData?
) : CommonResult()
