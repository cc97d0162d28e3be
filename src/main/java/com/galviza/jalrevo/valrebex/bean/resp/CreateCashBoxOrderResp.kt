/*
 * Wraps the cashbox order creation result with the fields inherited from CommonResult; the payload
 * and its principal and order id are nullable.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @Desc:创建cashbox订单
 */
data class CreateCashBoxOrderResp(
        val data: CreateCashBoxOrderResult?
): CommonResult() {
    data class CreateCashBoxOrderResult (
            val principal : Long?,
            val orderId : String?,
    )
}
