package com.galviza.jalrevo.credit.bean.other

/**
 * The coupon shown on a loan product card. button is the button text (the default text when
 * empty); androidLink opens the coupon, couponAreaAndroidLink the coupon area.
 */
class LoanCoupon(
    val couponName: String?,
    val button: String?,
    val endTime: Long?,
    val androidLink: String?,
    val couponAreaAndroidLink: String?,
)
