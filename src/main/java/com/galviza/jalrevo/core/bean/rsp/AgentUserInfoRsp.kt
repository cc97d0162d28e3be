package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The member's online agent state; agentStatus -1 means not yet an agent.
 */
class AgentUserInfoRsp : CommonResult() {
    @JvmField
    var data: DataBean? = null

    class DataBean {
        @JvmField
        var agentStatus: Int? = null
        // 1 to 3 once an agent; -1 until the server says
        @JvmField
        var agentLevel: Int = -1
        @JvmField
        var levelDesc: String? = null
        // the state the agent works in; empty until one is picked
        @JvmField
        var agentState: String? = null
    }
}
