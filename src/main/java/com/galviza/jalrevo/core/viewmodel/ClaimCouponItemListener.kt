package com.galviza.jalrevo.core.viewmodel

/**
 * Callback for one coupon claim. The coupon code may be null.
 */
interface ClaimCouponItemListener {
    /**
     * claim coupon success.
     * @param couponCode coupon code
     */
    fun onClaimCouponSuccess(couponCode: String?)
}
