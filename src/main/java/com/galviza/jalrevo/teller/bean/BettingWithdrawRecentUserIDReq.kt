/*
 * Request body holding the optional biller, category and item identifiers.
 */
package com.galviza.jalrevo.teller.bean

data class BettingWithdrawRecentUserIDReq(
    var billerId: String?,
    var categoryId: String?,
    var itemId: String?,
)
