package com.galviza.jalrevo.teller.bean

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * The states an agent can pick from, with the tips shown above the wheel.
 */
class AgentSelectStateListRsp : CommonResult() {
    var data: Data? = null

    class Data {
        var state: List<State>? = null
        var doc: Doc? = null
    }

    class Doc {
        var title: String? = null
        var content: String? = null
    }
}
