package com.galviza.jalrevo.airtime.bean

/**
 * One row of the recharge-to-cash history: a record (itemType 1) or a date header (itemType 2).
 */
class R2CHistoryItemListBean {
    var orderNo: String? = null
    var createTime: Long? = null
    var itemType: Int = 0
}
