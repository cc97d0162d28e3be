/*
 * Handles coupon taps on the betting screen. Coupons with no status are claimed through
 * ClaimCouponCoroutine, with CouponClaimCallback (indices 0 and 1) as the result handlers. Coupons
 * that already have a status go to the delegate to be used.
 */
package app.betting.listeners

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.galviza.jalrevo.betting.ui.adapter.BettingCouponAdapter
import com.galviza.jalrevo.betting.ui.view.ModelBettingRootView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import teller.coupon.ClaimCouponCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class CouponClickListener(
    private val view: ModelBettingRootView
) : BettingCouponAdapter.OnCouponClickListener {
    override fun onCouponClick(coupon: BillerCouponItemBean, index: Int) {
        // A null or empty status marks an unclaimed coupon.
        if (TextUtils.isEmpty(coupon.status)) {
            // Claim first
            view.loadingDialogCaller?.invoke(true)
            // The claim runs on the IO dispatcher within the view's lifecycle scope. The loading
            // dialog shown above is hidden by CouponClaimCallback on both outcomes.
            view.lifecycleScope.launch(
                context = Dispatchers.IO,
                block = ClaimCouponCoroutine(
                    couponId = coupon.claimId,
                    memberId = BaseApplication.get().user.memberId,
                    onSuccess = CouponClaimCallback(view, 0),
                    onError = CouponClaimCallback(view, 1)
                )
            ).apply {
                // The launched job is handed to the view.
                view.addJob(this)
            }
        } else {
            // A missing limit amount is passed as 0.
            view.typedDelegate?.onCouponUseClick(coupon.institutionIdList, coupon.limitAmt ?: 0L)
        }
    }
}
