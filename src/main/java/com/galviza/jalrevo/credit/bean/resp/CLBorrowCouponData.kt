package com.galviza.jalrevo.credit.bean.resp

import java.io.Serializable

/**
 * A coupon offered for a borrow. discountType 1 takes couponDiscountInfo as an amount, 2 as a
 * percent (15 means 15%). expend is the row's expanded state in the coupon list.
 */
class CLBorrowCouponData(
    val couponId: Long?,
    val couponName: String?,
    val couponSubhead: String?,
    val couponDesc: String?,
    val couponIcon: String?,
    val discountType: Int?,
    val couponDiscountInfo: Int?,
    val nominaValue: Long?,
    val actualDiscountAmount: Long?,
    val endTime: Long?,
    var expend: Boolean? = false,
) : Serializable
