/*
 * Builds the coupon view that a ModelAvailableCouponItem shows for a given type. Type 0 inflates
 * the claimable list stub, 1 inflates the available list stub and adds a click handler, and any
 * other value comes from showAvailable.
 */
package app.callback3

import android.view.View
import android.view.ViewStub
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.viewmodel.ModelAvailableCouponItem
import com.galviza.jalrevo.core.viewmodel.ModelClaimCouponListItemView
import com.galviza.jalrevo.core.viewmodel.ModelCouponListItemView

internal class CouponViewProvider(
    private val couponItem: ModelAvailableCouponItem,
    private val type: Int,
) : () -> View {
    override fun invoke(): View {
        return with(couponItem) {
            when (type) {
                // A ViewStub leaves the view hierarchy once inflated, so each stub-backed type can
                // be built only once per item.
                0 -> {
                    findViewById<ViewStub>(R.id.vs_coupon_claimable_list).inflate() as ModelClaimCouponListItemView
                }
                1 -> {
                    (findViewById<ViewStub>(R.id.vs_coupon_available_list).inflate() as ModelCouponListItemView).apply {
                        // The click reports the bound data as an unavailable coupon; when data is
                        // null the click does nothing.
                        setOnClickListener { data?.let { bean -> onCouponClickListener?.onUnavailableCouponClick(bean) } }
                    }
                }
                else -> showAvailable()
            }
        }
    }
}
