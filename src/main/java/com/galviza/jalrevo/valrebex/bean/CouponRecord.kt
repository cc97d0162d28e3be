/*
 * Mutable coupon record in which every field has a default, so it can be built with no arguments
 * and filled in afterwards.
 */
package com.galviza.jalrevo.valrebex.bean

data class CouponRecord(
    var couponId: String? = null,
    var itemName: String? = null,
    var image: String? = null,
    var itemType: Int = 0,
    var nominalValue: Long = 0,
    var quantity: Int = 0,
    var itemStatus: Int = 0,
    var couponCode: String? = null,
    var actNo: String? = null,
    var pushCode: String? = null,
    var sceneDescription: String? = null
)
