package app.bridge2

import app.common.view.TypedDelegate
import com.galviza.jalrevo.airtime.ui.fragment.TopUpAirtimeByNgFragment
import com.galviza.jalrevo.teller.ui.view.BillerCouponClickListener

/**
 * Coupon clicks of the airtime home's available-coupons item (kind 20): a coupon used applies to
 * the amount as the coupon banner's does; a claimed coupon reloads the item's list.
 */
class ActionCallback(
    @JvmField val fragment: TopUpAirtimeByNgFragment,
    @JvmField val kind: Int,
) : BillerCouponClickListener {

    override fun onCouponUseClick(list: List<String>?, amount: Long) {
        TypedDelegate(fragment, kind).onCouponUseClick(list, amount)
    }

    override fun onCouponClaimComplete() {
        fragment.availableCouponItem?.loadAvailableCoupons()
    }
}
