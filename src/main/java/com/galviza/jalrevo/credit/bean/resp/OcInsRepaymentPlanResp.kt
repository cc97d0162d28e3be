/*
 * Carries a repayment plan as the nullable data of a CommonResult response.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class OcInsRepaymentPlanResp(
    val data: OcInsRepaymentPlanData?
):CommonResult()
