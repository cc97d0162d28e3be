package com.galviza.jalrevo.send_money.bean.resp

/**
 * One kind of scheduled transfer shown on the empty schedule page.
 */
data class ScheduleTransferTypeResp(
    var title: String?,
    var subTitle: String? = null
)
