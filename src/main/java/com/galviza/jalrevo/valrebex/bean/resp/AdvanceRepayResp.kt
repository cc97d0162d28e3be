/*
 * Wraps an optional advance-repayment payload with the fields inherited from CommonResult; each
 * payload field is also nullable.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class AdvanceRepayResp(
    val data: AdvanceRepay?,
) : CommonResult() {
    data class AdvanceRepay(
            val orderId:String?,
            val paymentAmount:Long?,
            val repayPrincipal:Long?,
            val repayInterest:Long?
    )
}
