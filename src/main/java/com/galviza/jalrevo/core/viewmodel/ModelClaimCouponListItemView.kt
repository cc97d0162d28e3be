/*
 * Shows up to two claimable coupons in two ModelClaimCouponItemView children and tracks which ones
 * remain unclaimed. bindCoupons binds the children and keeps a copy of the coupons, and each child
 * reports a tap back through onClaimCouponSuccess, which removes that coupon and tells the
 * listener whether any are left.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.galviza.jalrevo.core.bean.rsp.QueryCouponClaimData
import app.view.setVisibleOrGone
import app.resources9.LayoutIds
import app.resources9.ViewIds as ResId

class ModelClaimCouponListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = defaultValue
) : LinearLayout(context, attrs, defStyleAttr), ClaimCouponItemListener {

    private val modelSecondCoupon by lazy { findViewById<ModelClaimCouponItemView>(ResId.model_second_coupon) }
    private val modelFirstCoupon by lazy { findViewById<ModelClaimCouponItemView>(ResId.model_first_coupon) }

    private val coupons = ArrayList<QueryCouponClaimData?>()

    var mListener: ClaimCouponListener? = null

    init {
        View.inflate(context, LayoutIds.core_layout_claimable_coupon_list, this)
    }

    fun bindCoupons(list: ArrayList<QueryCouponClaimData?>?, listener: ModelAvailableCouponItem, transType: String) {
        mListener = listener
        // A null list changes nothing, while an empty one clears coupons but binds no view.
        // Entries past the second are ignored.
        list?.run {
            coupons.clear()
            if (size > 1) {
                coupons.add(0, list[0])
                coupons.add(1, list[1])
                list[0]?.let { modelFirstCoupon.bindCoupon(it, false, this@ModelClaimCouponListItemView, transType) }
                list[1]?.let { modelSecondCoupon.bindCoupon(it, false, this@ModelClaimCouponListItemView, transType) }
            } else if (size == 1) {
                coupons.add(0, list[0])
                // A lone coupon uses the single-line layout and hides the second card.
                list[0]?.let { modelFirstCoupon.bindCoupon(it, true, this@ModelClaimCouponListItemView, transType) }
                modelSecondCoupon.setVisibleOrGone(false)
            }
        }
    }

    override fun onClaimCouponSuccess(couponOptId: String?) {
        // Remove claimed coupon
        coupons.removeAll { it?.couponOptId == couponOptId }
        // For example, with two coupons the first claim leaves one and calls onClaimCouponSuccess,
        // and the second leaves none and calls onClaimCouponDone.
        if (coupons.size == 0) {
            mListener?.onClaimCouponDone()
        } else {
            mListener?.onClaimCouponSuccess()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
