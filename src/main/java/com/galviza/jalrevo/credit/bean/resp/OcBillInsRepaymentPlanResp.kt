package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @Description 账单分期还款计划 返回
 */
class OcBillInsRepaymentPlanResp(
    val data: OcBillInsRepaymentPlanData?
) : CommonResult()
