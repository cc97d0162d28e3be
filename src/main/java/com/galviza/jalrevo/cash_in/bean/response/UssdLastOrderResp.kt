package com.galviza.jalrevo.cash_in.bean.response

/**
 * Whether the user has an unfinished USSD add-money order, and its number.
 */
class UssdLastOrderResp {
    var hasUssdRecord: Boolean = false
    var orderNo: String? = null
}
