package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * Totals of the micro merchant's received payments; amounts in minor units.
 */
class MicroAmountResp : CommonResult() {
    @JvmField
    var data: DataBean? = null

    class DataBean {
        @JvmField
        var currency: String? = null
        @JvmField
        var transAmount: Long? = null
        @JvmField
        var commission: Long? = null
        @JvmField
        var totalCount: Long? = null
        @JvmField
        var transTimes: Long? = null
    }
}
