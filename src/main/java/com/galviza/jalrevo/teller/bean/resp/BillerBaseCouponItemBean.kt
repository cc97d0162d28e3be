/*
 * Base coupon record whose mutable, nullable properties all have defaults, so subclasses can
 * extend it.
 */
package com.galviza.jalrevo.teller.bean.resp

/**
 * The defaults give the empty constructor that subclasses call.
 */
open class BillerBaseCouponItemBean (

    var claimId: Long? = 0,

    var actNo: String? = null,

    var couponCode: String? = null,

    var couponName: String? = null,

    var couponNumber: String? = null,

    var nominaValue: Long? = 0,

    var couponSubhead: String? = null,

    var couponIcon: String? = null,

    var status: String? = null,

    var showCoupon: Boolean? = false,

    var institutionIdList: List<String>? = null,
)
