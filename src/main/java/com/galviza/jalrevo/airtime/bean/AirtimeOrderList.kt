package com.galviza.jalrevo.airtime.bean

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * One page of the airtime order history.
 */
class AirtimeOrderList : CommonResult() {
    var data: Data? = null

    class Data {
        val list: List<OrderData>? = null
        var totalPage: Int = 0
        var curPage: Int = 0
    }

    class OrderData {
        var orderNo: String? = null
        /** "03" is a down-time (booked) order. */
        var orderType: String? = null
        var transType: String? = null
        var transTypeName: String? = null
        var icon: String? = null
        var amount: Long = 0L
        var payAmount: Long = 0L
        var orderStatus: Int = 0
        var createTime: Long = 0L
    }
}
