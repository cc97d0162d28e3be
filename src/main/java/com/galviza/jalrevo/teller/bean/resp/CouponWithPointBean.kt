/*
 * Pairs a point balance with a coupon list, each with its own unclaimed flag.
 */
package com.galviza.jalrevo.teller.bean.resp

class CouponWithPointBean {
    var point: Long? = 0L
    var isUnclaimedPoint: Boolean? = false

    var couponIcon: String? = null
    var isUnclaimedCoupon: Boolean? = false
    var couponList: MutableList<BillerCouponItemBean>?=null
    var couponCount: Int? = null
}
