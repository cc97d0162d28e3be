package com.galviza.jalrevo.airtime.bean.rsp

/**
 * The recharge-to-cash order created, ready for the cashier preview.
 */
class R2CCreateOrderResp {
    var orderNo: String? = null
    var orderType: String? = null
    var transType: String? = null
    var sharedAmount: Long = 0L
    var calculationExtInfo: String? = null
    var senderPhoneNo: String? = null
}
