package com.galviza.jalrevo.cash_in.bean

/**
 * A withdraw-at-agent order as it comes to the payment preview: the agent (merchant, mobile and
 * account) and the amount in minor units.
 */
class WithdrawAgentOrderCreateBean {
    var businessType: Int? = null
    var amount: Long? = null
    var accountNo: String? = null
    var payeeMerchantName: String? = null
    var payeeMobileNo: String? = null
    var remark: String? = null
}
