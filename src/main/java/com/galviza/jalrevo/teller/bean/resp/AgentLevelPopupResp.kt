package com.galviza.jalrevo.teller.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult

// The operation an agent level popup announces.
const val OPERATION_CLOSE = "CLOSE"
const val OPERATION_UP = "UP"
const val OPERATION_Down = "DOWN"

/**
 * The pending agent level popup: the operation (close, up or down), the message and the levels
 * before and after it.
 */
class AgentLevelPopupResp : CommonResult() {
    var data: Data? = null

    class Data {
        var operation: String? = null
        var tips: String? = null
        var oldAgentLevel: Int? = null
        var newAgentLevel: Int? = null
    }
}
