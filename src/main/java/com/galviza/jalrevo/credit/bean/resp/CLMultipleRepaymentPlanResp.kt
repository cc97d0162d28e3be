/*
 * Response whose data field carries a CLMultipleRepaymentPlanData, extending CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLMultipleRepaymentPlanResp(
    val data: CLMultipleRepaymentPlanData?
) : CommonResult()
