/*
 * Response extending CommonResult whose nullable data carries a card's large-installment repayment
 * plan.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class CLInsRepaymentPlanResp(
    val data: CLInsRepaymentPlanData?
) : CommonResult()
