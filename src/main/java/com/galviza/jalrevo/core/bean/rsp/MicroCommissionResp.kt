package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * A month of the micro merchant's received payments: the commission and payment count of the
 * month, and one page of its records.
 */
class MicroCommissionResp : CommonResult() {
    @JvmField
    var data: DataBean? = null

    class DataBean {
        @JvmField
        var commission: Long? = null
        @JvmField
        var totalCount: Long? = null
        @JvmField
        var pageResult: PageResult? = null
    }

    class PageResult {
        @JvmField
        var total: Long? = null
        @JvmField
        var list: MutableList<MicroCommissionDetail>? = null
    }
}
