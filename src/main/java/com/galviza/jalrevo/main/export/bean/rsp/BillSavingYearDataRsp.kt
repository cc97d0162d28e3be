package com.galviza.jalrevo.main.export.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * What the user saved in one year: the total, the saving per business, and the coupons and
 * points still unused. Amounts are in minor units.
 */
class BillSavingYearDataRsp : CommonResult() {
    var data: DataBean? = null

    class DataBean {
        var tradeCount: Int = 0
        var transAmount: Long = 0L
        var savingsAmount: Long = 0L
        var unusedSavingsDto: UnusedSavingsDtoBean? = null
        var bizSavingsList: List<BizSavingsBean> = emptyList()
    }

    class UnusedSavingsDtoBean {
        var couponAmount: Long = 0L
        var pointAmount: Long = 0L
        var totalAmount: Long = 0L
    }

    class BizSavingsBean {
        var transName: String? = null
        var totalAmount: Long = 0L
    }
}
