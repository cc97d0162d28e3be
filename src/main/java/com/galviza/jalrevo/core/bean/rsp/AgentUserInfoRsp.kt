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
    }
}
