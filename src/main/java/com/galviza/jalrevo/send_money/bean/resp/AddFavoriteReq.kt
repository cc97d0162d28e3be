/*
 * Nullable request fields: order id, label, and recipient bank account, code, name and mobile
 * number.
 */
package com.galviza.jalrevo.send_money.bean.resp

class AddFavoriteReq {
    var orderId: String? = null
    var label: String? = null
    var recipientBankAccount: String? = null
    var recipientBankCode: String? = null
    var recipientBankName: String? = null
    var recipientMobileNo: String? = null
}
