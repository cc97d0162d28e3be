/*
 * Mutable holder for one amount option; amountOption starts at 0L and every string field starts
 * empty.
 */
package com.galviza.jalrevo.teller.bean

class BettingAcmountItemData {
    var amountOption: Long? = 0L
    var amountId: String? = ""
    var discountText: String? = ""
    var cornerMarkUrl: String? = ""
    var darkCornerMarkUrl: String? = ""
}
