/*
 * Shows a pre-check screen for an account passed in through routing, where the user either renews
 * the current plan or picks a new bouquet, and shows the amount to pay. setupView chooses one of
 * four layouts from the injected data: renewal only, no items, a positive renewal amount, or the
 * rest. It also sets the starting selection and amount and wires the two nested listeners.
 * setupView and the listeners share renewSelected, payAmount and the bean's needReNewPayAmount,
 * and each write to payAmount refreshes the pay button. initData observes the view model's check
 * and order results, and a created order opens a cashier preview.
 */
package com.galviza.jalrevo.teller.ui.activity

import app.betting.callbacks.PreviewIntentFactory
import app.teller.DrawableReadyCallback
import app.image.ImageRequestOptions
import app.glide.transform.DividerDecoration2
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setVisibleOrGone

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View

import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.cashier.CoreCashierPaymentExtra
import com.galviza.jalrevo.teller.R
import com.galviza.jalrevo.teller.bean.CreateTellerOrderReq
import com.galviza.jalrevo.teller.bean.CreateTellerOrderRsp
import com.galviza.jalrevo.teller.bean.TvRenewDataInfoBean
import com.galviza.jalrevo.teller.databinding.QtActivityTvPreCheckBinding
import com.galviza.jalrevo.teller.ui.adapter.TvPreExpiredAdapter
import com.galviza.jalrevo.teller.viewmodel.TvPreCheckViewModel
import com.blankj.utilcode.util.SizeUtils

import kotlin.properties.Delegates

/**
 * ARouter fills the two Autowired fields below from the route's extras, but only once setupView
 * calls inject.
 */
@Route(path = "/quick_teller/tv_home_pre", name = "\u573a\u666f/TV Pre-check")
class TvPreCheckActivity :
    BaseMvvmVBActivity<TvPreCheckViewModel, QtActivityTvPreCheckBinding>() {

    override fun isForceNoNightMode() = false
    override fun initStatusBar() {
        initStatusBar(Color.parseColor("#8036C0"))
    }

    @JvmField
    @Autowired(name = "extra_renew_data")
    var renewData: TvRenewDataInfoBean? = null

    @JvmField
    @Autowired(name = "channel")
    var pageTag: String? = null

    /**
     * True while the renewal option is active; setupView sets it and the listeners read and flip
     * it to decide which clicks still act.
     */
    var renewSelected = false

    /**
     * Reading renewData!! throws NullPointerException if it is still null, so renewDataInfo is
     * safe to read only after setupView has injected and null-checked renewData. The lazy then
     * keeps that first value.
     */
    private val renewDataLazy = lazy { renewData!! }
    val renewDataInfo: TvRenewDataInfoBean get() = renewDataLazy.value

    /**
     * Each assignment, even of the same value, posts an update to the main thread that shows the
     * pay button with the new amount; the starting 0 shows nothing, since the observer runs only
     * on assignment.
     */
    var payAmount by Delegates.observable(0L) { _, _, newValue ->
        Handler(Looper.getMainLooper()).post {
            binding?.tvRenewPay?.setVisibility(View.VISIBLE)
            binding?.tvRenewPay?.setText(
                getString(
                    R.string.tp_pay_x,
                    CommonUtils.prefixCurrency(CommonUtils.formatAmountNoDecimals(newValue),false)
                )
            )
        }
    }

    override fun inflateBinding(): QtActivityTvPreCheckBinding = QtActivityTvPreCheckBinding.inflate(layoutInflater)

    override fun setupView() {
        super.setupView()
        // Injection has to come before the null check below, or renewData would still be null and
        // the screen would always close.
        ARouter.getInstance().inject(this)
        StatisticsUtil.getInstance().trackView("View_TV_Pre")
        // With no data to show, the screen closes before any view or lazy value is touched.
        if (renewData == null) {
            finish()
            return
        }
        // A missing title bar is logged and setupView stops, leaving every later view unbound and
        // unwired.
        if (binding?.tvPreTitleBar == null) {
            StatisticsUtil.getInstance().trackDebugLog(TAG, " TvPreCheckActivity tv_pre_title_bar is null")
            return
        }
        binding?.tvPreTitleBar?.setBackgroundColor(ContextCompat.getColor (this, android.R.color.transparent))

        binding?.tvNumberTitle?.setText(renewDataInfo.accountNmberTitleName)
        binding?.tvBillerName?.setText(renewDataInfo.billerName)
        // An empty or null full name is shown as "Unknown".
        binding?.tvAccountName?.setText(if (TextUtils.isEmpty(renewDataInfo.fullName)) "Unknown" else renewDataInfo.fullName)
        binding?.tvNumber?.setText(renewDataInfo.accountNumber)
        binding?.tvRenewPay?.setOnClickListener(app.teller.TvPreCheckClickListener(this, 0))

        // The icon is loaded only for a non-empty URL; the same default drawable serves as
        // placeholder and error image.
        if (!TextUtils.isEmpty(renewDataInfo.billerIcon)) {
            Glide.with(this)
                .load(renewDataInfo.billerIcon)
                .apply(
                    ImageRequestOptions().apply(
                        DividerDecoration2(
                            this, SizeUtils.dp2px(4f), Color.parseColor("#FFCAD4DC"),
                            SizeUtils.dp2px(2f)
                        ), true
                    )
                )
                .placeholder(R.drawable.qt_icon_default_biller_history)
                .error(R.drawable.qt_icon_default_biller_history)
                .into(DrawableReadyCallback(this, 0))

        }

        // Renewal-only case: only the expired block is shown, both checkboxes are hidden and
        // renewal is preselected, so the user cannot switch options.
        if (renewDataInfo.onlyRenewal == true) {
            binding?.llRenewExpired?.setVisibility(View.VISIBLE)
            binding?.llRenewUnexpired?.setVisibility(View.GONE)
            binding?.llNewBouquet?.setVisibility(View.GONE)
            bindRenewInfo()

            binding?.cbSelectNewBouquet?.setVisibility(View.GONE)
            binding?.cbSelectRenewBouquet?.setVisibility(View.GONE)
            binding?.cbSelectRenewBouquet?.setChecked(true)
            renewSelected = true

            // Null amounts count as 0. With renewalAmount 1500 and minAmount 2000 the user pays
            // 2000 and the minimum-amount message appears; with 2500 and 2000 the user pays 2500.
            if (renewDataInfo.renewalAmount ?: 0L < renewDataInfo.minAmount ?: 0L) {
                payAmount = renewDataInfo.minAmount ?: 0L
                // needReNewPayAmount is kept on the shared bean so the chosen renewal amount
                // travels with it.
                renewDataInfo.needReNewPayAmount = renewDataInfo.minAmount
                binding?.tvError?.setVisibility(View.VISIBLE)
                binding?.tvError?.setText(
                    getString(
                        R.string.qt_msg_you_have_to_pay_minimum_amount,
                        CommonUtils.prefixCurrency(CommonUtils.formatAmountNoDecimals(payAmount), false)
                    )
                )
            } else {
                payAmount = renewDataInfo.renewalAmount ?: 0L
                renewDataInfo.needReNewPayAmount = renewDataInfo.renewalAmount
            }

            binding?.rvRenewExpired?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val renewExpiredAdapter = TvPreExpiredAdapter()
            binding?.rvRenewExpired?.adapter = renewExpiredAdapter
            // pageId 0 marks this list as the renewal-only one for the item listener.
            renewExpiredAdapter.setOnItemChildClickListener(TvPreCheckItemClickListener(this, 0))

            // A null item list leaves the adapter empty.
            renewDataInfo.items?.let { renewExpiredAdapter.setList(it) }

        } else if (renewDataInfo.items.isNullOrEmpty()) {
            // No-items case: neither renewal block is shown and the account amount is paid.
            binding?.llRenewExpired?.setVisibility(View.GONE)
            binding?.llRenewUnexpired?.setVisibility(View.GONE)
            bindRenewInfo()

            payAmount = renewDataInfo.accountAmount ?: 0L

            // INVISIBLE, not GONE, keeps the checkbox's space in the layout while hiding it.
            binding?.cbSelectNewBouquet?.setVisibility(View.INVISIBLE)
            binding?.tvNewBouquetTitle?.setText(getString(R.string.qt_bouquet_details))

        } else if (renewDataInfo.renewalAmount ?: 0L > 0){

            // Positive renewal amount case: both checkboxes are shown so the user can switch, and
            // renewal starts selected.
            bindRenewInfo()
            binding?.cbSelectNewBouquet?.setVisibility(View.VISIBLE)
            binding?.cbSelectRenewBouquet?.setVisibility(View.VISIBLE)

            // Same minimum rule as the renewal-only case: a renewal amount below minAmount is
            // raised to it and the message is shown.
            if (renewDataInfo.renewalAmount ?: 0L < renewDataInfo.minAmount ?: 0L) {
                payAmount = renewDataInfo.minAmount ?: 0L
                renewDataInfo.needReNewPayAmount = renewDataInfo.minAmount
                binding?.tvError?.setVisibility(View.VISIBLE)
                binding?.tvError?.setText(
                    getString(
                        R.string.qt_msg_you_have_to_pay_minimum_amount,
                        CommonUtils.prefixCurrency(CommonUtils.formatAmountNoDecimals(payAmount), false)
                    )
                )
            } else {
                payAmount = renewDataInfo.renewalAmount ?: 0L
                renewDataInfo.needReNewPayAmount = renewDataInfo.renewalAmount
            }

            binding?.cbSelectRenewBouquet?.setChecked(true)
            renewSelected = true


            // Tags 2 and 3 let the nested click listener tell the renew checkbox from the
            // new-bouquet checkbox.
            binding?.cbSelectRenewBouquet?.setOnClickListener(TvPreCheckClickListener(this, 2))
            binding?.cbSelectNewBouquet?.setOnClickListener(TvPreCheckClickListener(this, 3))

            binding?.rvRenewExpired?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val renewExpiredAdapter = TvPreExpiredAdapter()
            binding?.rvRenewExpired?.adapter = renewExpiredAdapter
            // pageId 2 marks the list shown when both options are offered.
            renewExpiredAdapter.setOnItemChildClickListener(TvPreCheckItemClickListener(this, 2))
            renewDataInfo.items?.let { renewExpiredAdapter.setList(it) }

            binding?.llRenewExpired?.setVisibility(View.VISIBLE)
            binding?.llRenewUnexpired?.setVisibility(View.GONE)
        } else {
            // Remaining case: items exist but the renewal amount is 0 or less, so the account
            // amount is paid and the items go into the collapsible unexpired list.
            payAmount = renewDataInfo.accountAmount ?: 0L

            bindRenewInfo()
            binding?.cbSelectNewBouquet?.setVisibility(View.INVISIBLE)
            binding?.tvNewBouquetTitle?.setText(getString(R.string.qt_bouquet_details))

            binding?.rvRenewUnexpired?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            val unExpiredAdapter = TvPreExpiredAdapter()
            binding?.rvRenewUnexpired?.adapter = unExpiredAdapter
            // Items are non-empty here, because the null or empty case was handled by an earlier
            // branch.
            unExpiredAdapter.setList(renewDataInfo.items)

            // The list starts collapsed; a click on the unexpired header toggles it, for lists
            // whose pageId is not 1.
            binding?.rvRenewUnexpired?.visibility = View.GONE

            binding?.ivRenewUnexpiredArrow?.setOnClickListener(app.teller.TvPreCheckClickListener(this, 1))
            unExpiredAdapter.setOnItemChildClickListener(TvPreCheckItemClickListener(this, 1))
            binding?.llRenewExpired?.setVisibility(View.GONE)
            binding?.llRenewUnexpired?.visibility = View.VISIBLE
        }

    }

    // pageId tells which list the item click comes from
    private class TvPreCheckItemClickListener(private val activity: TvPreCheckActivity, private val pageId: Int) : OnItemChildClickListener {
        /**
         * Acts on the clicked child view's id. pageId is 0 for the renewal-only list, 1 for the
         * unexpired list and 2 for the list shown with both checkboxes, as set in setupView.
         */
        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            when(view.id) {
                R.id.iv_renew_pay_arrow_un -> {
                    // Switching to renewal acts only when renewal is not already selected and the
                    // account is not renewal-only; pageId 1 ignores it.
                    if (!activity.renewSelected && activity.renewDataInfo.onlyRenewal != true) {
                        if (pageId == 1) {
                            return
                        }
                        activity.binding?.cbSelectNewBouquet?.setChecked(true)
                        activity.renewSelected = true
                        // Recomputes the amount with the same minimum rule as setupView, so
                        // needReNewPayAmount always matches the amount paid for renewal.
                        if (activity.renewDataInfo.renewalAmount ?: 0L < activity.renewDataInfo.minAmount ?: 0L) {
                            activity.payAmount = activity.renewDataInfo.minAmount ?: 0L
                            activity.renewDataInfo.needReNewPayAmount = activity.renewDataInfo.minAmount
                            // The error text is changed only when pageId is 0.
                            if (pageId == 0) {
                                activity.binding?.tvError?.setVisibility(View.VISIBLE)
                                activity.binding?.tvError?.setText(activity.getString(R.string.qt_msg_you_have_to_pay_minimum_amount,
                                    CommonUtils.prefixCurrency(CommonUtils.formatAmountNoDecimals(activity.payAmount),false)))
                            }
                        } else {
                            activity.payAmount = activity.renewDataInfo.renewalAmount ?: 0L
                            activity.renewDataInfo.needReNewPayAmount = activity.renewDataInfo.renewalAmount
                            if (pageId == 0) {
                                activity.binding?.tvError?.setVisibility(View.GONE)
                            }
                        }
                        // Shows the expired block and collapses the unexpired one, matching the
                        // renewal selection.
                        activity.binding?.llRenewUnexpired?.visibility = View.GONE
                        activity.binding?.llRenewExpired?.visibility = View.VISIBLE
                        activity.binding?.rvRenewUnexpired?.visibility = View.GONE
                    }
                }
                R.id.iv_renew_pay_arrow -> {
                    // Switching to the new bouquet acts only when renewal is currently selected
                    // and the account is not renewal-only.
                    if (activity.renewSelected && activity.renewDataInfo.onlyRenewal != true) {
                        activity.binding?.cbSelectRenewBouquet?.setChecked(true)
                        activity.renewSelected = false
                        // The account amount replaces the renewal amount; needReNewPayAmount keeps
                        // its last value.
                        activity.payAmount = activity.renewDataInfo.accountAmount ?: 0L
                        if (pageId == 2) {
                            activity.binding?.tvError?.setVisibility(View.GONE)
                        }
                        activity.binding?.llRenewUnexpired?.visibility = View.VISIBLE
                        activity.binding?.llRenewExpired?.visibility = View.GONE
                        activity.binding?.rvRenewUnexpired?.visibility = View.GONE
                    }
                }
                // The unexpired header is ignored for pageId 1 and otherwise acts only while
                // renewal is selected.
                R.id.ll_renew_unexpired-> {
                    if (pageId == 1) {
                        return
                    }
                    if(activity.renewSelected && activity.renewDataInfo.onlyRenewal != true) {
                        activity.binding?.cbSelectRenewBouquet?.setChecked(true)
                        activity.renewSelected = false
                        activity.payAmount = activity.renewDataInfo.accountAmount ?: 0L
                        if (pageId == 0) {
                            activity.binding?.tvError?.setVisibility(View.GONE)
                        }
                        // Each of the three views flips its own visibility, so a second click
                        // would flip them back, if renewSelected were still true.
                        activity.binding?.rvRenewUnexpired?.visibility = if (activity.binding?.rvRenewUnexpired?.isVisible == false) View.VISIBLE else View.GONE
                        activity.binding?.llRenewUnexpired?.visibility = if (activity.binding?.llRenewUnexpired?.isVisible == false) View.VISIBLE else View.GONE
                        activity.binding?.llRenewExpired?.visibility = if (activity.binding?.llRenewExpired?.isVisible == false) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    // pageTag tells which view was clicked
    private class TvPreCheckClickListener(private val activity: TvPreCheckActivity, private val pageTag: Int): View.OnClickListener {
        /**
         * Acts on the tag given at construction, not on the view; in this file only tags 2 and 3
         * are passed, and tags 0 and 1 close the screen.
         */
        override fun onClick(view: View) {
            when(pageTag) {
                0 -> {
                    activity.finish()
                }
                1 -> {
                    activity.finish()
                }

                2 -> {
                    activity.binding?.cbSelectRenewBouquet?.setChecked(true)
                    activity.renewSelected = true
                    // Selecting renewal applies the minimum rule: with renewalAmount 800 and
                    // minAmount 1000 the user pays 1000 and the message shows the formatted 1000;
                    // otherwise the message is hidden.
                    if (activity.renewDataInfo.renewalAmount ?: 0L < activity.renewDataInfo.minAmount ?: 0L) {
                        activity.payAmount = activity.renewDataInfo.minAmount ?: 0L
                        activity.renewDataInfo.needReNewPayAmount = activity.renewDataInfo.minAmount
                        activity.binding?.tvError?.setVisibility(View.VISIBLE)
                        activity.binding?.tvError?.setText(activity.getString(R.string.qt_msg_you_have_to_pay_minimum_amount,
                            CommonUtils.prefixCurrency(CommonUtils.formatAmountNoDecimals(activity.payAmount),false)))
                    } else {
                        activity.payAmount = activity.renewDataInfo.renewalAmount ?: 0L
                        activity.renewDataInfo.needReNewPayAmount = activity.renewDataInfo.renewalAmount
                        activity.binding?.tvError?.setVisibility(View.GONE)
                    }
                }
                3 -> {
                    activity.binding?.cbSelectRenewBouquet?.setChecked(true)
                    // Choosing the new bouquet clears renewSelected, shows the unexpired block
                    // collapsed and pays the account amount; needReNewPayAmount is left as it was.
                    activity.renewSelected = false
                    activity.binding?.llRenewUnexpired?.visibility = View.VISIBLE
                    activity.binding?.llRenewExpired?.visibility = View.GONE
                    activity.binding?.rvRenewUnexpired?.visibility = View.GONE
                    activity.binding?.tvError?.setVisibility(View.GONE)
                    activity.payAmount = activity.renewDataInfo.accountAmount ?: 0L
                }
            }
        }
    }


    /**
     * Fills the bouquet name and account amount, a null amount shown as 0, and shows the bundle
     * views only when viewDoc is non-empty.
     */
    fun bindRenewInfo() {
        binding?.selectBouquetNameTv?.setText(renewDataInfo.paymentItemName)
        binding?.selectBouquetAmountTv?.setText(CommonUtils.prefixCurrency(CommonUtils.formatAmountNoDecimals(renewDataInfo.accountAmount ?: 0L), false))

        if (!TextUtils.isEmpty(renewDataInfo.viewDoc)) {
            binding?.tvBundleView?.setVisibleOrGone(true)
            binding?.llBundleView?.setVisibleOrGone(true)

            binding?.tvViewDesc?.setText(renewDataInfo.viewDoc)
            // The logo is shown and loaded only when viewPic is also non-empty; otherwise its
            // visibility is left unchanged.
            if (!TextUtils.isEmpty(renewDataInfo.viewPic)) {
                binding?.ivViewLogo?.setVisibleOrGone(true)
                CommonUtils.loadRemoteImage(binding?.ivViewLogo, renewDataInfo.viewPic ?:"")
            }

        } else {
            // With no viewDoc, the logo, label and bundle row are all hidden.
            binding?.ivViewLogo?.setVisibleOrGone(false)
            binding?.tvBundleView?.setVisibleOrGone(false)
            binding?.llBundleView?.setVisibleOrGone(false)
        }
    }

    /**
     * Two observers are registered: one on the check result and one on the created order.
     */
    override fun initData() {
        // Observe the view model's result with a success and an error callback
        CommonHelpers.observeLiveData(
            this,
            viewModel.preCheckResult,
            this,
            { finish() },
            { },
            true,
            null,
            224
        )
        // The created renewal order goes to the bill cashier, as the bill pages' orders do.
        CommonHelpers.observeLiveData(this, viewModel.createOrderLiveData, this, { request: Any?, result: Any? ->
            val req = request as CreateTellerOrderReq
            (result as CreateTellerOrderRsp).data?.let { data ->
                PreviewIntentFactory(this, 2).apply {
                    calculationExtInfo = data.calculationExtInfo
                    orderNo = data.orderNo
                    setOrderAmount(req.businessAmount)
                    transType = req.transType
                    // The order amount and transaction type come from the request, and the order
                    // number and calculation info come from the response.
                    orderType = "5"
                    // Two extras are added: the biller name under its label, and the customer ID
                    // under the customer's display name, with null values shown as empty strings.
                    setExtras(arrayListOf(CoreCashierPaymentExtra(getString(R.string.qt_biller_name), req.billerName ?: ""),
                        CoreCashierPaymentExtra(req.customerDisplayName ?: "", req.customerId ?: "")))
                }.launch()
            }
        }, null, false, null, 248)
    }

    /**
     * The screen's setup happens in setupView and initData.
     */
    override fun processLogic(bundle: Bundle?) {}
}
