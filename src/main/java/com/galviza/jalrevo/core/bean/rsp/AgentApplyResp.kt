package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Result of applying to be an online agent: the level reached (1 to 3).
 */
class AgentApplyResp : CommonResult() {
    @JvmField
    var data: DataBean? = null

    class DataBean {
        @JvmField
        var agentLevel: Int? = null
    }
}
