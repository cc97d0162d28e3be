package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * @Description: 获取biller信息
 */
data class QueryLastBillerRsp(
    val data: Data?,
) : CommonResult() {
    /**
     * @Description: biller信息body
     */
    data class Data(
        val billerId: String = "",
        val billerName: String = "",
        val paymentItemId: String = "",
        val customerId: String = "",
        val businessAmount: Long = 0L,
    )
}
