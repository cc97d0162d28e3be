/*
 * Response extending CommonResult; its nullable data holds buy limits, a protocol URL, level/value
 * pairs and a coupon flag.
 */
package com.galviza.jalrevo.valrebex.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

class GetCashBoxBeforeOrderConfigResp (
    val data:CashBoxBeforeOrderConfig?
):CommonResult() {
    data class CashBoxBeforeOrderConfig(
        var buyMinLimit:Long,
        var buyMaxLimit:Long,
        val protocolUrl:String?,
        val cashLevel:List<CashBoxConfig>?,
        val couponShowFlag:Int
    )

    data class CashBoxConfig(
        val level:String?,
        val value:String?
    )
}
