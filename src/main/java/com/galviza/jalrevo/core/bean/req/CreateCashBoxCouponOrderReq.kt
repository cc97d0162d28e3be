/*
 * Immutable request pairing a nullable coupon id with a required Int fromType.
 */
package com.galviza.jalrevo.core.bean.req

class CreateCashBoxCouponOrderReq(

    //动态券的id
    @JvmField val couponId: String?,

    //1.toc；2.tob
    @JvmField val fromType: Int
)
