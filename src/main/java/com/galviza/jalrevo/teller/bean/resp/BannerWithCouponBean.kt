/*
 * Adds banner fields to the inherited coupon item: links per platform, light and dark images,
 * claim type and coupon color.
 */
package com.galviza.jalrevo.teller.bean.resp

class BannerWithCouponBean : BillerBaseCouponItemBean() {
    var androidLinkUrl: String? = null
    /**
     * Declared val, so Kotlin code can never reassign it after it starts as null.
     */
    val id: String? = null
    var limitAmt: Long? = 0L
    var iosLinkUrl: String? = null
    var lightImage: String? = null
    var darkImage: String? = null
    var claimType: String? = null
    var couponColor: String? = null
}
