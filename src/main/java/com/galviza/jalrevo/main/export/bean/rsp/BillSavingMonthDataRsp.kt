package com.galviza.jalrevo.main.export.bean.rsp

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * What the user saved month by month: one entry a month with its saving per business, and the
 * coupons and points still unused. Amounts are in minor units.
 */
class BillSavingMonthDataRsp : CommonResult() {
    var data: DataBean? = null

    class DataBean {
        var monthSavingsDto: List<MonthSavingsDtoBean> = emptyList()
        var unusedSavingsDto: UnusedSavingsDtoBean? = null

        class MonthSavingsDtoBean {
            var month: String? = null
            var monthTotalSaveAmt: Long = 0L
            var bizSavingsList: List<BizSavingsBean>? = null
        }
    }

    class UnusedSavingsDtoBean {
        var couponAmount: Long = 0L
        var pointAmount: Long = 0L
        var totalAmount: Long = 0L
    }

    class BizSavingsBean {
        var transName: String? = null
        var totalAmount: Long = 0L
        var pointAmount: Long = 0L
        var couponAmount: Long = 0L
    }
}
