/*
 * Response whose data field carries a CLCurrentBillData, extending CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLCurrentBillResp(
    val data: CLCurrentBillData?
) : CommonResult()
