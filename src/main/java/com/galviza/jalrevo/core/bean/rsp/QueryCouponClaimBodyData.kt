/*
 * Holds two nullable lists: claim entries and coupon detail items.
 */
package com.galviza.jalrevo.core.bean.rsp

import com.galviza.jalrevo.core.bean.CouponItem

class QueryCouponClaimBodyData(
    var tidyBillClaimCoupons: List<QueryCouponClaimData>?,
    var tidyCouponDetailInfos: List<CouponItem>?
)
