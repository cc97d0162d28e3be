/*
 * Shows a horizontal strip of available biller coupons. The strip starts hidden and becomes
 * visible only when a non-empty coupon list reaches handlePointData, which drives
 * setCouponsVisible and updateCoupons in turn; setData feeds it directly. loadAvailableCoupons
 * instead starts a CouponAndPointLoader on an IO coroutine for logged-in users. As the coupon list
 * dialog's callback, onCouponClick either claims a coupon, wrapping the request in
 * onLoadingChanged true and false, or reports a use through clickListener and dismisses
 * couponListDialog.
 */
package com.galviza.jalrevo.teller.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.model.BaseConstraintLayout
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.resp.BillerCouponItemBean
import com.galviza.jalrevo.teller.databinding.QtLayoutAvailableCouponPointItemBinding
import com.galviza.jalrevo.teller.ui.adapter.BillerCouponSingleItemListAdapter
import com.galviza.jalrevo.teller.ui.dialog.BillerCouponListDialog
import teller.coupon.ClaimCouponCoroutine
import teller.coupon.CouponAndPointLoader
import app.view.setVisibleOrGone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util.StatisticsUtil as Analytics

class ModelAvailableCouponAndPointItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseConstraintLayout(context, attrs, defStyleAttr), BillerCouponListDialog.CallBack {
    /**
     * Assigned from outside; this class only dismisses it, at the end of the use path in
     * onCouponClick.
     */
    @JvmField var couponListDialog: BillerCouponListDialog? = null
    var onRefresh: (() -> Unit)? = null
    /**
     * Receives true just before a claim request launches, and false from the claim's success and
     * error callbacks.
     */
    var onLoadingChanged: ((Boolean) -> Unit)? = null
    var clickListener: BillerCouponClickListener? = null
    val displayCount = 3
    private val mCouponAdapter by lazy { BillerCouponSingleItemListAdapter(displayCount) }
    @JvmField
    var transType: String? = null

    val binding: QtLayoutAvailableCouponPointItemBinding

    init {
        // The TypedArray is recycled as soon as the transaction type is read, so it must not be
        // touched after recycle().
        val typedArray =
            getContext().obtainStyledAttributes(
                attrs,
                R.styleable.QtModelAvailCouponAndPointItems,
                defStyleAttr,
                DEFAULT_VALUE
            )
        // Null when the XML omits the attribute; it is still sent as-is in both analytics events.
        transType =
            typedArray.getString(R.styleable.QtModelAvailCouponAndPointItems_pointTransType)
        typedArray.recycle()
        // Inflating with this view as root attaches the layout's children here, so bind() finds
        // them on the returned view.
        val view = View.inflate(context, R.layout.qt_layout_available_coupon_point_item, this)
        binding = QtLayoutAvailableCouponPointItemBinding.bind(view)
        // Fixed at full width and 20dp high, replacing any layout params set before init.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 20.dp)
        binding.run {
            ryCoupon.layoutManager =
                androidx.recyclerview.widget.LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
            ryCoupon.adapter = mCouponAdapter
            val divider = DividerDecoration(
                ContextCompat.getColor(
                    getContext(),
                    com.galviza.jalrevo.custom_view.R.color.transparent
                ), 6.dp, 0, 0
            )
            ryCoupon.addItemDecoration(divider)
        }
        // Hidden until handlePointData receives at least one coupon.
        visibility = GONE
    }

    fun loadAvailableCoupons() {
        // When logged out, no load starts and the view keeps its current visibility.
        if (!BaseApplication.hasLogin()) {
            return
        }
        lifecycleScope.launch(Dispatchers.IO) {
            CouponAndPointLoader(this@ModelAvailableCouponAndPointItem).load(this)
        }.also { j ->
            addJob(j)
        }
    }

    private fun handlePointData(pointInfo: Long?, cpsRecords: List<BillerCouponItemBean>?) {
        // A null or empty list hides lottieView and shows llPoint but leaves visibility alone, so
        // a view still GONE from init stays hidden.
        setCouponsVisible(!cpsRecords.isNullOrEmpty())
        if (!cpsRecords.isNullOrEmpty()) {
            this.visibility = VISIBLE
            updateCoupons(cpsRecords.size, cpsRecords)
        }
    }

    /** Shows [coupons] loaded by the screen, as a load of the item's own does. */
    fun setData(coupons: List<BillerCouponItemBean>?) {
        handlePointData(null, coupons)
    }

    fun setCouponsVisible(isShowCoupons: Boolean) {
        binding.lottieView.setVisibleOrGone(isShowCoupons)
        binding.llPoint.setVisibleOrGone(!isShowCoupons)
    }

    /**
     * The label shows couponCount as passed, while the rows are de-duplicated by nominaValue,
     * keeping the first of each value: five coupons worth 10, 10, 20, 20 and 50 give three rows
     * and the label "(5)".
     */
    fun updateCoupons(couponCount: Int, coupons: List<BillerCouponItemBean>?) {
        val couponList = mutableListOf<BillerCouponItemBean>()
        if (!coupons.isNullOrEmpty()){
            couponList.addAll(coupons.distinctBy { it.nominaValue })
        }
        mCouponAdapter.setList(couponList)
        binding.tvNumber.text = "($couponCount)"
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    override fun onCouponClick(
        couponItemBean: BillerCouponItemBean?,
        callBack: (BillerCouponItemBean?) -> Unit
    ) {
        // A null bean, or a null or empty status, takes the claim path; any other status takes the
        // use path.
        if (TextUtils.isEmpty(couponItemBean?.status)) {
            //claim
            Analytics.getInstance().trackClickEvent(
                ClickEvent("JalreVo_ModelActivityBannerWithCoupon")
                    .add("transType", transType)
                    .add("element_details", "Claim")
                    .add("claimId", couponItemBean?.claimId?.toString() ?: "")
            )

            onLoadingChanged?.invoke(true)
            val claimId = couponItemBean?.claimId
            val memberId = BaseApplication.get().user.memberId
            // A claimed bean from onSuccess is handed to the dialog's callBack; onError only
            // clears the loading state.
            lifecycleScope.launch(Dispatchers.IO) {
                ClaimCouponCoroutine(couponId = claimId,
                    memberId = memberId,
                    onSuccess = {
                        onLoadingChanged?.invoke(false)
                        callBack.invoke(it)
                    },
                    onError = { onLoadingChanged?.invoke(false) }
                ).invoke(this)
            }.also { addJob(it) }

        } else {
            // limitAmt falls back to 0 when the bean or its value is null.
            clickListener?.onCouponUseClick(
                couponItemBean?.institutionIdList,
                couponItemBean?.limitAmt ?: 0L
            )
            //USE
            Analytics.getInstance().trackClickEvent(
                ClickEvent("JalreVo_ModelActivityBannerWithCouponUse")
                    .add("transType", transType)
                    .add("element_details", "Use")
                    .add("couponCode", couponItemBean?.couponCode ?: "")
            )
            // Dismissed only after the listener has run and the click has been tracked.
            couponListDialog?.dismiss()
        }
    }

}
