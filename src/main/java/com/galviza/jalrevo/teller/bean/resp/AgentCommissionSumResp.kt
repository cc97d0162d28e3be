package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The online agent's commission summary: today's and the total commission in minor units, and the
 * note on unsettled commission with its optional link.
 */
class AgentCommissionSumResp : CommonResult() {
    var data: Data = Data()

    class Data {
        var todayCommissionAmount: Long? = null
        var totalCommissionAmount: Long? = null
        var unsettleCommissionDoc: String? = null
        var docLink: DocLink? = null
    }

    class DocLink {
        var linkKey: String? = null
        var linkValue: String? = null
    }
}
