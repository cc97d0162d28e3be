/*
 * A single claimable-coupon card that is also its own LifecycleOwner. bindCoupon fills in the
 * logo, the formatted amount and the coupon name, and wires the claim button to pass the coupon's
 * couponOptId back to the parent ModelClaimCouponListItemView. The single-line flag decides which
 * of two limit text views shows the name, so it must be set before the text is. The lifecycle
 * moves from CREATED to STARTED on attach and back to CREATED on detach, when any job in jobs that
 * is still active is cancelled.
 */
package com.galviza.jalrevo.core.viewmodel

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.galviza.jalrevo.core.bean.rsp.QueryCouponClaimData
import com.wang.avi.AVLoadingIndicatorView
import app.view.setVisibleOrGone
import kotlinx.coroutines.Job
import app.resources9.DrawableIds
import app.resources9.LayoutIds
import app.resources9.ViewIds as ResId
import app.util.CommonUtils

class ModelClaimCouponItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultValue
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleOwner {

    private val tvCouponClaim by lazy { findViewById<TextView>(ResId.tv_coupon_claim) }
    private val viewLoadingIndicator by lazy { findViewById<AVLoadingIndicatorView>(ResId.view_loading_indicator) }
    private val tvCouponLimitSingle by lazy { findViewById<TextView>(ResId.tv_coupon_limit_single) }
    private val tvCouponLimit by lazy { findViewById<TextView>(ResId.tv_coupon_limit) }
    private val tvCouponValue by lazy { findViewById<TextView>(ResId.tv_coupon_value) }
    private val ivCouponIcon by lazy { findViewById<ImageView>(ResId.iv_coupon_icon) }

    /**
     * Chooses between tvCouponLimitSingle and tvCouponLimit, and setUseLimit reads it to decide
     * where the text goes.
     */
    private var singleLine = false

    private var mLimitText: String = ""
    var transType: String? = ""

    private val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    /**
     * Jobs that callers add here are cancelled on detach if still active, but the list is never
     * cleared, so finished jobs stay in it.
     */
    val jobs = ArrayList<Job?>()

    init {
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        View.inflate(context, LayoutIds.core_layout_model_coupon_claim_item, this)
    }

    fun bindCoupon(
        data: QueryCouponClaimData,
        isSingleLine: Boolean,
        view: ModelClaimCouponListItemView,
        transType: String?
    ) {
        this.transType = transType
        CommonUtils.loadImageWithPlaceholder(ivCouponIcon, data.logo, DrawableIds.core_ticket_discount_coupon)
        // Runs before setUseLimit so that the name lands in the text view that matches the mode.
        setSingleLine(isSingleLine)
        // A null nominaValue is shown as a formatted zero.
        setAmount(CommonUtils.formatCurrency(data.nominaValue ?: 0L, false))
        // A null name becomes empty, which hides both limit views.
        setUseLimit(data.couponName ?: "")
        tvCouponClaim?.setOnClickListener {
            view.onClaimCouponSuccess(data.couponOptId)
        }
    }

    fun showLoading(isLoading: Boolean) {
        viewLoadingIndicator?.setVisibleOrGone(isLoading)
        tvCouponClaim?.setVisibleOrGone(!isLoading)
    }

    fun setAmount(amount: CharSequence?) {
        tvCouponValue.text = amount
    }

    fun getMLimitText(): String = mLimitText

    fun setMLimitText(mLimit: String) {
        mLimitText = mLimit
    }

    /**
     * Unlike setSingleLine, this only stores the flag and leaves the visibility of both views as
     * it is.
     */
    fun setSingle(single: Boolean) {
        singleLine = single
    }

    fun setSingleLine(single: Boolean) {
        singleLine = single
        tvCouponLimit.setVisibleOrGone(!singleLine)
        tvCouponLimitSingle.setVisibleOrGone(singleLine)
    }

    fun setUseLimit(limit: String) {
        // Empty text hides both views and keeps the previous mLimitText.
        if (!TextUtils.isEmpty(limit)) {
            mLimitText = limit
            if (singleLine) {
                tvCouponLimitSingle.text = mLimitText
                tvCouponLimitSingle.setVisibleOrGone(true)
            } else {
                tvCouponLimit.text = mLimitText
                tvCouponLimit.setVisibleOrGone(true)
            }
        } else {
            tvCouponLimit.setVisibleOrGone(false)
            tvCouponLimitSingle.setVisibleOrGone(false)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Returns to CREATED rather than DESTROYED, so observers tied to this owner become
        // inactive instead of being removed.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        jobs.forEach {
            if (it?.isActive == true) {
                it.cancel()
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
