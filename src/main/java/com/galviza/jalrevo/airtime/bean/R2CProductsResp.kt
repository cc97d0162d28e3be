package com.galviza.jalrevo.airtime.bean

/**
 * A preset amount of airtime to sell for cash; price is in the smallest unit.
 */
class R2CProductsResp {
    var itemId: String? = null
    var price: Long = 0L
    var suspend: Boolean = false
    var rewardsAmountText: String? = null
}
