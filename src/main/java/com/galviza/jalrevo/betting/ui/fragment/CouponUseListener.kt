package com.galviza.jalrevo.betting.ui.fragment

import com.galviza.jalrevo.teller.ui.view.BillerCouponClickListener

/**
 * The deposit page's coupon views: using a coupon selects a biller it is valid for; a claimed
 * coupon reloads the banner's coupons and the coupon item.
 */
class CouponUseListener(private val fragment: BettingDepositHomeFragment) : BillerCouponClickListener {

    override fun onCouponUseClick(list: List<String>?, amount: Long) {
        fragment.querySearchBiller(list)
    }

    override fun onCouponClaimComplete() {
        fragment.bannerWithCoupon?.loadBannerWithCoupon()
        fragment.couponPointItem?.loadAvailableCoupons()
    }
}
