package com.galviza.jalrevo.core.bean.cashier

/**
 * 收款方式（取现到的账户）
 */
class CashierReceiveMethodBean {
    @JvmField
    var accountId: String? = null
    @JvmField
    var receiveAccountType: String? = null
    @JvmField
    var receiveType: String? = null
    @JvmField
    var cardNo: String? = null
    @JvmField
    var bankAccountNo: String? = null
}
