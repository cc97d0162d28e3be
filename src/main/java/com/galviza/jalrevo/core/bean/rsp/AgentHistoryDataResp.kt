package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Agent commission per day or month; amounts in minor units, timestamp in milliseconds.
 */
class AgentHistoryDataResp : CommonResult() {
    @JvmField
    var data: List<AgentCommissionHistoryData?>? = null

    class AgentCommissionHistoryData {
        @JvmField
        var timestamp: Long? = null
        @JvmField
        var totalAmount: Long? = null
        // commission per agency service
        @JvmField
        var agencyServices: List<AgencyService?>? = null
    }

    class AgencyService {
        @JvmField
        var serviceName: String? = null
        @JvmField
        var commissionAmount: Long? = null
    }
}
