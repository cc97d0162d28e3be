package com.galviza.jalrevo.airtime.bean.req

/**
 * Sell airtime for cash: amount (smallest unit) of the sender's airtime on the given biller.
 */
class R2CCreateOrderReq {
    var billerId: String? = null
    var billerName: String? = null
    var billerLogo: String? = null
    var itemId: String? = null
    var amount: Long = 0L
    var senderPhoneNo: String? = null
    var verifyNetwork: Boolean = false
}
