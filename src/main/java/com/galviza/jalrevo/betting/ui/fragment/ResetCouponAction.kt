/*
 * Action that reloads available coupons, doing nothing without a coupon item.
 */
package com.galviza.jalrevo.betting.ui.fragment


private class ResetCouponAction(private val fragment: BettingDepositHomeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.couponPointItem?.loadAvailableCoupons()
    }
}
