/*
 * Wraps a nullable FinanceStatusData as the data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

class FinanceStatusResp(
    val data: FinanceStatusData?
) : CommonResult()
