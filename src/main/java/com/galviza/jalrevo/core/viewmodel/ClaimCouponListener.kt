package com.galviza.jalrevo.core.viewmodel

/**
 * Done and success are separate callbacks. Success carries no coupon code.
 */
interface ClaimCouponListener {
    /**
     * when claim coupon done.
     */
    fun onClaimCouponDone()

    /**
     * when claim coupon success.
     */
    fun onClaimCouponSuccess()
}
