/*
 * Callbacks a host implements when a coupon is used or claiming completes.
 */
package com.galviza.jalrevo.teller.ui.view

interface BillerCouponClickListener {

    fun onCouponUseClick(list: List<String>?, amount: Long)

    fun onCouponClaimComplete()
}
