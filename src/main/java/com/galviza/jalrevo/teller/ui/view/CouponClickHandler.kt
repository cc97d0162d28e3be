/*
 * Turns taps on coupon rows of a ModelActivityBannerWithCoupon into either a claim request or a
 * hand-off to that view's use listener. Each handler reads the tapped item from the view's
 * mAdapter by position and logs the click through StatisticsUtil. For a claim, it shows the view's
 * loading dialog and launches a claim coroutine on Dispatchers.IO in the view's lifecycleScope.
 * The resulting Job goes to addJob, and the success and error callbacks get the view plus 0 for
 * package claims or 1 for single-coupon claims.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.teller.bean.resp.BannerWithCouponBean
import app.util.StatisticsUtil
import teller.coupon.ClaimCouponCoroutine
import teller.coupon.ClaimCouponPackageCoroutine
import teller.coupon.CouponClaimCallback
import teller.coupon.ToastErrorCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CouponClickHandler(
    private val coupon: ModelActivityBannerWithCoupon,
    private val context: Context
) : ModelActivityBannerWithCoupon.OnCouponClickLister {

    /**
     * Package rows always take the claim path, whatever the item's status.
     */
    override fun onCouponPackageItemClick(position: Int) {
        val model = coupon.mAdapter
            .getItem(position) as BannerWithCouponBean?
        StatisticsUtil.getInstance().trackClickWithDetails(
            "ModelActivityBannerWithCoupon_Claim",
            mapOf(
                "claimId" to model?.claimId?.toString(),
                "transType" to coupon.transType
            )
        )
        coupon.showLoadingDialog?.invoke(true)
        // A null transType is sent to the request as an empty string, while the tracking map above
        // keeps it as null.
        coupon.addJob(
            coupon.lifecycleScope.launch(
                Dispatchers.IO,
                block = ClaimCouponPackageCoroutine(
                    claimId = model!!.claimId,
                    memberId = BaseApplication.get().user.memberId,
                    transType = coupon.transType ?: "",
                    onSuccess = CouponClaimCallback(coupon, context, 0),
                    onError = ToastErrorCallback(coupon, 0)
                )
            )
        )
    }

    override fun onSingleCouponItemClick(position: Int) {
        val model = coupon.mAdapter
            .getItem(position) as BannerWithCouponBean
        // TextUtils.isEmpty treats null and "" alike, so any item without a status takes the claim
        // branch; any other status is reported as a use.
        if (!TextUtils.isEmpty(model.status)) {
            StatisticsUtil.getInstance().trackClickWithDetails(
                "ModelActivityBannerWithCoupon_Use",
                mapOf(
                    "couponCode" to model.couponCode,
                    "transType" to coupon.transType
                )
            )
            val listener = coupon.mListener
            // A null limitAmt is passed as 0L; when mListener is null the tap only produces the
            // analytics event.
            listener?.onCouponUseClick(model.institutionIdList, model.limitAmt ?: 0L)
        } else {
            StatisticsUtil.getInstance().trackClickWithDetails(
                "ModelActivityBannerWithCoupon_Claim",
                mapOf(
                    "claimId" to model.claimId?.toString(),
                    "transType" to coupon.transType
                )
            )
            coupon.showLoadingDialog?.invoke(true)
            // Single claims send claimId as couponId and, unlike the package path, carry no
            // transType.
            coupon.addJob(
                coupon.lifecycleScope.launch(
                    Dispatchers.IO,
                    block = ClaimCouponCoroutine(
                        couponId = model.claimId,
                        memberId = BaseApplication.get().user.memberId,
                        onSuccess = CouponClaimCallback(coupon, context, 1),
                        onError = ToastErrorCallback(coupon, 1)
                    )
                )
            )
        }
    }
}
