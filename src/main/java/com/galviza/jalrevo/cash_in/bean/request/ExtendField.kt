package com.galviza.jalrevo.cash_in.bean.request

/**
 * The bank account an add-money or withdraw order is paid from or to.
 */
class ExtendField {
    var payerBankCode: String? = null
    var payerBankAccNo: String? = null
    var payerBankName: String? = null
}
