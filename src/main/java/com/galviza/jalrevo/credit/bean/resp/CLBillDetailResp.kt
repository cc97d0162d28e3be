/*
 * Extends CommonResult with an optional CLBillDetailData payload held in data.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLBillDetailResp(
    val data: CLBillDetailData?,
) : CommonResult()
