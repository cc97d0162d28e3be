package com.galviza.jalrevo.send_money.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.send_money.bean.AABillConfigBean

/**
 * The split-bill groups of the user, with the split bill configuration.
 */
class AABillGroupRespWrap : CommonResult() {
    var data: Data? = null

    class Data {
        var keyValue: AABillConfigBean? = null
        var list: List<AABillGroupResp>? = null
    }
}
