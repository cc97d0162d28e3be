package com.galviza.jalrevo.cash_in.bean.request

/**
 * Request of the v2 add-money ("01") and withdraw ("02") order; amount in minor units (kobo).
 */
class CreateCashInOutOrderReqV2 {
    var amount: Long = 0
    var transType: String? = null
    var extendField: ExtendField? = null
}
