/*
 * Request body of nullable strings pairing a security code with biller, customer and order
 * details.
 */
package com.galviza.jalrevo.teller.bean

data class BettingWithdrawRedeemCodeReq(
    var securityCode: String?,
    var billerId: String?,
    var billerName: String?,
    var categoryId: String?,
    var customerId: String?,
    var icon: String?,
    var orderType: String?,
)
