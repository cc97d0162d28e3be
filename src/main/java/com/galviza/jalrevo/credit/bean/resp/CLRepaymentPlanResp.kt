/*
 * Its generated equals and hashCode use only data, not inherited CommonResult fields.
 */
package com.galviza.jalrevo.credit.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class CLRepaymentPlanResp(
    val data: CLRepaymentPlanData?
) : CommonResult()
