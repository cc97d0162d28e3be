/*
 * Carries a nullable CLShortCashRepaymentPlanData as data on a CommonResult.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class CLShortCashRepaymentPlanResp(
    val data: CLShortCashRepaymentPlanData?
) : CommonResult()
