/*
 * Wraps nullable repayment-date data in the shared CommonResult response type.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class CLRepaymentDateResp(
    val data: CLRepaymentDateData?
): CommonResult()
