package com.galviza.jalrevo.airtime.bean.req

/**
 * An airtime top-up order. amount is in the smallest unit and starts at 0.
 */
class AirtimeOrderAddReq {
    @JvmField
    var amount: Long = 0L
    @JvmField
    var itemId: String? = null
    @JvmField
    var transType: String? = null
    @JvmField
    var orderType: String? = null
    @JvmField
    var billerName: String? = null
    /** The biller id of the phone's network. */
    @JvmField
    var network: String? = null
    @JvmField
    var icon: String? = null
    @JvmField
    var phone: String? = null
    @JvmField
    var couponCode: String? = null
    @JvmField
    var sourceCategoryId: String? = null
    @JvmField
    var verifyNetwork: Boolean = false
}
