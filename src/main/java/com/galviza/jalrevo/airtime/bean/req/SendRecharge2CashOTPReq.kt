package com.galviza.jalrevo.airtime.bean.req

/**
 * Ask the operator to send a login code to the phone; code names the operator by biller name.
 */
class SendRecharge2CashOTPReq {
    var phone: String? = null
    var code: String? = null
}
