/*
 * Request body carrying just one nullable order number.
 */
package com.galviza.jalrevo.teller.bean

data class BettingWithdrawRedeemPayReq(
    var orderNo: String?
)
