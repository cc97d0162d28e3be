/*
 * Wraps an optional payload holding only a nullable cash order id, alongside the fields inherited
 * from CommonResult.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class CreateWithdrawOrderResp (
        val data : CreateWithdrawOrder?
):CommonResult(){
    data class CreateWithdrawOrder (
        val cashOrderId: String?
    )


}
