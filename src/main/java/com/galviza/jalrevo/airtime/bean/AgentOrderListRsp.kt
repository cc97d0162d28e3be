package com.galviza.jalrevo.airtime.bean

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * One page of the online agent's commission orders: the records, the number of pages and the
 * page this is (1-based).
 */
class AgentOrderListRsp : CommonResult() {
    var data: Data? = null

    class Data {
        var records: List<OrderData>? = null
        var total: Int = 0
        var current: Int = 0
    }

    class OrderData {
        var orderNo: String? = null
        var transTypeName: String? = null
        var icon: String? = null
        // the commission the order earned, in minor units
        var commissionAmount: Long = 0L
        var createTime: Long = 0L
    }
}
