package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The note on commission that failed to settle; an empty doc means there is none.
 */
class AgentFailedCommissionResp : CommonResult() {
    var data: Data? = null

    class Data {
        var doc: String? = null
    }
}
