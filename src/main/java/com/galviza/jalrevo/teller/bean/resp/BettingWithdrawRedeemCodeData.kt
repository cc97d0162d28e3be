/*
 * Data class for a betting withdraw redeem-code reply; only status is non-null.
 */
package com.galviza.jalrevo.teller.bean.resp

data class BettingWithdrawRedeemCodeData(
    var accountName: String?,
    var businessAmount: Long?,
    var currency: String?,
    var customerId: String?,
    var errorMsg: String?,
    var orderNo: String?,
    var status: Int
)
