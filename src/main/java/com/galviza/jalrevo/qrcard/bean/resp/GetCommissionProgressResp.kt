package com.galviza.jalrevo.qrcard.bean.resp

import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.qrcard.bean.CashbackActivity

/**
 * Cashback progress of the card holder; memberStatus 0 has not joined the activity, 1 has.
 */
class GetCommissionProgressResp(
    val data: Data
) : CommonResult() {
    data class Data(
        val memberStatus: Int,
        val activityVO: CashbackActivity?
    )
}
