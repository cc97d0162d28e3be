package com.galviza.jalrevo.send_money.bean

/**
 * Split bill limits and the mystery reward settings; amounts in minor units (kobo).
 */
class AABillConfigBean {
    var maxAmount: Long = 0
    var minAmount: Long = 0
    var maxGroupNum: Int? = null
    var mysterySwtich: Boolean = false
    var mysteryTips: String? = null
    var mysteryIcon: String? = null
    var mysteryJoinIcon: String? = null
    var mysteryPayNum: Double = 0.0
    /** Picture shown while there is no bill yet. */
    var splitBillTips: String? = null
}
