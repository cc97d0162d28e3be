/*
 * Wraps an optional coupon write-off payload, holding status and amount, with the fields inherited
 * from CommonResult.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

data class CashCouponWriteOffResp(
        val data:CashCouponWriteOff?
): CommonResult(){
    data class CashCouponWriteOff(
            val status:Int?,
            val couponAmount:Long?,
    )
}
