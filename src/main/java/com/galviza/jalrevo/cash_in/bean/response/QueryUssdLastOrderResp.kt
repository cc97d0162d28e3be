package com.galviza.jalrevo.cash_in.bean.response

/**
 * The last USSD add-money order and the bank it was paid from.
 */
class QueryUssdLastOrderResp {
    var orderNo: String? = null
    var bankCode: String? = null
    var bankName: String? = null
    var bankUrl: String? = null
}
