package com.galviza.jalrevo.airtime.bean.req

/**
 * Log in to the operator's account with the code it sent by SMS (msgCode, or password with the
 * applyId of the application).
 */
class MTNLoginReq {
    @JvmField
    var phone: String? = null
    /** The operator, by biller name. */
    @JvmField
    var code: String? = null
    @JvmField
    var msgCode: String? = null
    @JvmField
    var password: String? = null
    @JvmField
    var applyId: String? = null
}
