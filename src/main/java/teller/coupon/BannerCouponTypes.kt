/*
 * Exposes the two coupon item type constants of ModelActivityBannerWithCoupon, read through
 * getters on each access.
 */
package teller.coupon

import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon

internal object BannerCouponTypes {
        val TYPE_SINGLE_COUPON_ITEM: Int
            get() = ModelActivityBannerWithCoupon.TYPE_SINGLE_COUPON_ITEM
        val TYPE_COUPON_PACKETAGE_ITEM: Int
            get() = ModelActivityBannerWithCoupon.TYPE_COUPON_PACKETAGE_ITEM
    }
