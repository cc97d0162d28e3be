package com.galviza.jalrevo.send_money.bean

/**
 * The member account that a bank payee also holds, offered for a faster transfer.
 */
class BankPayeeMemberInfoBean {
    var url: String? = null
    var accountName: String? = null
    var phone: String? = null
    var desc: String? = null
}
