/*
 * Describes one coupon claim entry; nominaValue defaults to 0 and couponOptId to null when not
 * passed.
 */
package com.galviza.jalrevo.core.bean.rsp

class QueryCouponClaimData(
    var actNo: String?,
    var androidLinkUrl: String?,
    var couponCode: String?,
    var couponName: String?,
    var desc: String?,
    var logo: String?,
    var nominaValue: Long? = 0,
    var status: String?,
    var couponOptId: String? = null
)
