package com.galviza.jalrevo.betting.ui.fragment

import android.os.Handler
import android.os.Looper
import androidx.core.os.TraceCompat
import androidx.lifecycle.Observer
import viewutil.ViewUtils
import com.galviza.jalrevo.betting.viewmodel.BettingDepositViewModel
import com.galviza.jalrevo.core.base.IBaseView
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.teller.bean.resp.BettingDiscountData
import com.galviza.jalrevo.teller.bean.resp.QueryLastBillData
import com.galviza.jalrevo.teller.databinding.QtFragmentHomeDepositBettingBinding
import com.galviza.jalrevo.teller.ui.view.BillerValidListListener
import com.galviza.jalrevo.teller.ui.view.ModelActivityBannerWithCoupon
import com.galviza.jalrevo.teller.ui.view.ModelAvailableCouponAndPointItem
import com.galviza.jalrevo.util.ToastUtils
import gg.ActivityUtils
import resources.IdRes
import app.resources9.ResourceIds as CoreStringRes
import rd.DiscountTipClickListener
import result.ApiResult
import td.CompetitionRequest
import te.RequestExecutor
import tl.NoopCallback
import ve.AppConfig
import vf.InterstitialAdLoader

/**
 * Betting homepage
 */
class BettingDepositHomeFragment : AbsDepositFragment<
        QtFragmentHomeDepositBettingBinding,
        BettingDepositViewModel,
        CreateBillResp>() {

    /**
     * Both references may stay null when their view is absent. The reset callbacks use safe calls,
     * so one can exist without the other.
     */
    var couponPointItem: ModelAvailableCouponAndPointItem? = null
    private var bannerWithCoupon: ModelActivityBannerWithCoupon? = null

    override fun initData() {
        // Delayed initialization
        val handler = Handler(Looper.getMainLooper())
        // Runs only if the view exists when initData is called; otherwise nothing is scheduled.
        // The work is posted to the view and then to the main looper, so it runs at least two
        // main-thread turns later.
        view?.post {
            handler.post {
                // The fragment can be removed between posting and running. Returning here, before
                // beginSection, keeps binding and context from being touched and leaves no trace
                // section open.
                if (!isAdded || isDetached) {
                    return@post
                }
                val traceName = "delayInit"
                TraceCompat.beginSection(traceName)

                try {
                    if (ActivityUtils.isActivityAlive(activity)) {
                        // Load advertising
                        InterstitialAdLoader.getInterstitialAd(
                            context?.getString(CoreStringRes.betting_home_page_pop_slot_id)
                        )?.show(context)

                        // Initialize the coupon and point item
                        binding?.apply {
                            // The item can only be found in flContainer after inflate. If the
                            // binding has no such view, couponPointItem stays null and its setup
                            // is skipped.
                            if (modelAvailableCouponAndPoint != null) {
                                modelAvailableCouponAndPoint?.inflate()
                                couponPointItem = flContainer?.findViewById(IdRes.availCoupons)
                                couponPointItem?.apply {
                                    getCouponParams()
                                    sceneCode = "96"
                                    billerListListener = BillerValidListListener(
                                        this@BettingDepositHomeFragment::querySearchBiller
                                    )
                                    // Resetting clears the banner first and then reloads the
                                    // coupon item. The banner's reset callback below does the same
                                    // two steps, and both paths should stay in step.
                                    onReset = {
                                        bannerWithCoupon?.clear()
                                        couponPointItem?.refresh()
                                    }
                                    onLoadingChanged = {
                                        toggleLoading(it, true, "")
                                    }
                                    // The refresh starts before listener is set to NoopCallback.
                                    // Anything refresh reports synchronously goes to whatever
                                    // listener was there before.
                                    refresh()
                                    listener = NoopCallback
                                }
                            }
                        }

                        // Initialize the banner with coupon
                        if (binding?.modelBannerWithCoupon != null) {
                            binding?.modelBannerWithCoupon?.inflate()
                            bannerWithCoupon =
                                binding?.flContainer?.findViewById(IdRes.modelBannerWithCoupon)
                            // Uses the same "96" scene code as the coupon item. The second lambda
                            // is the same reset as onReset above.
                            bannerWithCoupon?.refresh(
                                "96",
                                getCouponParams(),
                                { querySearchBiller(it) },
                                {
                                    bannerWithCoupon?.clear()
                                    couponPointItem?.refresh()
                                }
                            )
                        }
                    }
                } finally {
                    // Ending the section in finally keeps begin and end paired even if ad loading
                    // or view setup throws.
                    TraceCompat.endSection()
                }
            }
        }
    }

    fun querySearchBiller(billerIds: List<String>?) {
        selectBillerFromIds(billerIds)
    }

    override fun handleLiveData() {
        // All three observers are bound to the fragment's own lifecycle, with showLoading false
        // and error toasts on.
        viewModel?.queryLastBillResultLive?.observe(
            this,
            LoadingObserver2(
                showLoading = false,
                baseView = this@BettingDepositHomeFragment,
                cancelable = true,
                showErrorToast = true,
                fragment = this@BettingDepositHomeFragment
            )
        )
        viewModel?.queryRewardResultLiveData()?.observe(
            this,
            LoadingObserver1(
                showLoading = false,
                baseView = this@BettingDepositHomeFragment,
                cancelable = true,
                showErrorToast = true,
                fragment = this@BettingDepositHomeFragment
            )
        )
        viewModel?.creditsInfoObservable()?.observe(
            this,
            LoadingObserver3(
                showLoading = false,
                baseView = this,
                cancelable = true,
                showErrorToast = true,
                fragment = this
            )
        )
    }

    companion object {

        private object UnitSupplier : Function0<Unit> {
            override fun invoke() {
            }
        }

        private object EmptyListSupplier : Function0<ArrayList<Any?>> {
            override fun invoke(): ArrayList<Any?> {
                return ArrayList()
            }
        }

        private object DefaultValueSupplier : Function0<Any?> {
            override fun invoke(): Any? {
                return AppConfig.get()
            }
        }
    }

    class LoadingObserver1<T>(
        val showLoading: Boolean,
        val baseView: IBaseView,
        val cancelable: Boolean,
        val showErrorToast: Boolean,
        val fragment: BettingDepositHomeFragment
    ) : Observer<T> {
        override fun onChanged(value: T) {
            // Any value that is not an ApiResult throws ClassCastException here. The loading
            // dialog is only touched when showLoading is true, and every observer in this file
            // passes false.
            when (val result = value as ApiResult<*>) {
                is ApiResult.Loading -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(true, cancelable)
                    }
                }
                is ApiResult.Success<*> -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val response = result.value as CommonBeanResult<BettingDiscountData?>
                    if (response.isSuccess()) {
                        response.data?.bettingDiscountInfo?.let { bettingDiscount ->
                            BettingDepositHomeFragment.run {
                                fragment.binding?.let { mBinding ->
                                    mBinding.llTips?.let { llTips ->
                                        ViewUtils.setVisible(llTips, bettingDiscount.status == 1)
                                    }
                                    // Null text becomes "", so text left from an earlier response
                                    // is cleared.
                                    mBinding.tvTips?.text = bettingDiscount.text ?: ""

                                    mBinding.llTips?.setOnClickListener(
                                        DiscountTipClickListener(
                                            fragment,
                                            bettingDiscount
                                        )
                                    )
                                }
                            }
                        }

                        // Load the competition info when the competition is switched on
                        if (response.data?.competitionSwitch == 1) {
                            BettingDepositHomeFragment.run {
                                fragment.viewModel?.let { viewModel ->
                                    RequestExecutor.launchRequest(
                                        viewModel,
                                        CompetitionRequest(null),
                                        viewModel.competitionInfoLD
                                    )
                                }
                            }
                        }
                    } else {
                        // A server-side failure always shows respMsg. Only the transport Failure
                        // branch checks showErrorToast.
                        ToastUtils.showLong(response.respMsg)
                    }
                }
                is ApiResult.Failure -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    if (showErrorToast) {
                        ToastUtils.showLong(result.message)
                    }
                }
            }
        }
    }

    class LoadingObserver2<T>(
        val showLoading: Boolean,
        val baseView: IBaseView,
        val cancelable: Boolean,
        val showErrorToast: Boolean,
        val fragment: BettingDepositHomeFragment
    ) : Observer<T> {
        override fun onChanged(value: T) {
            when (val result = value as ApiResult<*>) {
                is ApiResult.Loading -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(true, cancelable)
                    }
                }
                is ApiResult.Success<*> -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val response = result.value as CommonBeanResult<QueryLastBillData?>
                    if (response.isSuccess()) {
                        // With no last bill, the first payment item is picked. An empty list
                        // leaves nothing selected.
                        if (response.data == null) {
                            if (fragment.run { paymentItems.isEmpty() }.not()) {
                                fragment.selectPaymentItem(fragment.paymentItems[0])
                            }
                        }
                        response.data?.let {
                            // hasTrack records whether the last bill's item was found. For items
                            // [A, B], a last bill of B selects B, while a last bill of C or of
                            // null selects A.
                            var hasTrack = false
                            if (it.paymentItemId != null) {
                                if (fragment.run { paymentItems.isEmpty() }.not()) {
                                    val paymentItemId = it.paymentItemId ?: ""
                                    fragment.paymentItems.find { p ->
                                        p.paymentItemId == paymentItemId
                                    }?.let { bean ->
                                        fragment.selectPaymentItem(bean)
                                        hasTrack = true
                                    }
                                }
                            }
                            // Fall back to the first payment item
                            if (!hasTrack) {
                                if (fragment.run { paymentItems.isEmpty() }.not()) {
                                    fragment.selectPaymentItem(fragment.paymentItems[0])
                                }
                            }
                        }
                        // This runs for every successful response, including null data. The picker
                        // shows only with two or more items and is hidden with zero or one.
                        fragment.binding?.inputBettingPaymentItem?.let { inputBettingPaymentItem ->
                            ViewUtils.setVisible(
                                inputBettingPaymentItem,
                                fragment.paymentItems.size > 1
                            )
                        }
                    } else {
                        ToastUtils.showLong(response.respMsg)
                    }
                }
                is ApiResult.Failure -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    if (showErrorToast) {
                        ToastUtils.showLong(result.message)
                    }
                }
            }
        }
    }

    class LoadingObserver3<T>(
        val showLoading: Boolean,
        val baseView: IBaseView,
        val cancelable: Boolean,
        val showErrorToast: Boolean,
        val fragment: BettingDepositHomeFragment
    ) : Observer<T> {
        override fun onChanged(value: T) {
            when (val result = value as ApiResult<*>) {
                is ApiResult.Loading -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(true, cancelable)
                    }
                }
                is ApiResult.Success<*> -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    val response = result.value as CommonBeanResult<*>
                    if (response.isSuccess()) {
                        // Data is expected to be a String or null. Any other type throws
                        // ClassCastException.
                        fragment.binding?.modelRewardBalance?.setNumber(response.data as String?)
                    } else {
                        ToastUtils.showLong(response.respMsg)
                    }
                }
                is ApiResult.Failure -> {
                    if (showLoading) {
                        baseView.showLoadingDialog(false, cancelable)
                    }
                    if (showErrorToast) {
                        ToastUtils.showLong(result.message)
                    }
                }
            }
        }
    }
}
