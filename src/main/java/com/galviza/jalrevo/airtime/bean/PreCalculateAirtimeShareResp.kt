package com.galviza.jalrevo.airtime.bean

import com.galviza.jalrevo.core.bean.CommonResult

/**
 * What selling airtime for cash would pay out, worked out before the order. Amounts are in the
 * smallest unit.
 */
class PreCalculateAirtimeShareResp : CommonResult() {

    var data: DataBean? = null

    class DataBean {
        var payeeAmount: Long = 0L
        var payeeFee: Long = 0L
        var payeeVat: Long = 0L
    }
}
