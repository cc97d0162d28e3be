/*
 * Response whose data field carries a CLHistoryBillData, extending CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLHistoryBillResp(
    val data: CLHistoryBillData?
) : CommonResult()
