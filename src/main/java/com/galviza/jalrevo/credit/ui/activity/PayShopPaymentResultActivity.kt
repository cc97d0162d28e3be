/*
 * Shows the result page of a pay-shop order. setupView wires the views, ARouter injection and
 * EventBus registration, and processLogic observes the view model's payResult. bindResult renders
 * the current payBean and orderDetail into the header, the item rows and the buttons. payStatus
 * picks the branch: 1 shows success and starts a 3-second ticker, 0 shows pending with a countdown
 * and a background coroutine, and any other value shows failure. A push message of type "3001"
 * while the payment is pending calls viewModel.pay with the order number. Back press posts a
 * TransactionEvent and goes home, and onDestroy cancels the ticker, clears the preloaded ad and
 * unregisters from EventBus.
 */
package com.galviza.jalrevo.credit.ui.activity

import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.launchcounter.util.startTicker
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.credit.ui.viewmodel.PayShopPaymentViewModel
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.custom_view.R as CustomViewR

import credit.R
import icons.jalrevo.IconResources
import resources.R as CoreR
import theme.R as ThemeR

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.jara.refer.ReferEarnAdListener
import app.credit.callback.PendingTipsUpdater
import app.credit.callback.ResultClickListener
import app.credit.callback.ResultLaunchCoroutine
import app.credit.callback.ResultLoadingCoroutine
import app.clicklisteners.DispatchingClickListener
import app.callback2.AdDialogCacheVisitor
import app.dispatch3.CreateOrderObserver as DispatchTask
import airtime.CreditNavigationClickListener
import app.auth.ui.ResultObserver
import app.orderresult.failIcon
import app.orderresult.successIcon
import app.view.gone
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone

/**
 * ARouter opens this activity by this path; extraData is filled by the injector when setupView
 * calls inject.
 */
@Route(path = "/credit_score/pay_shop_payment_result")
class PayShopPaymentResultActivity :
    BaseMvvmActivity<PayShopPaymentViewModel>() {

    @JvmField
    var extraData: String? = null

    /**
     * Current payment state read by bindResult and onReceivePushMessage; bindResult does nothing
     * while it is null.
     */
    var payBean: PayByOrderResp.DataBean? = null

    /**
     * Order detail used to build the item rows; when it is null, bindResult skips the rows and the
     * amount shows as 0.
     */
    @JvmField var orderDetail: QueryOrderDetailRsp? = null

    /**
     * Set only in onDestroy, and only when a ticker job was started.
     */
    var destroyed = false

    /**
     * Ticker started by the success branch of bindResult and cancelled in onDestroy.
     */
    var tickerJob: Job? = null

    /**
     * Guards showCashBackPopup in bindResult, so the popup is shown only while this is false.
     */
    @JvmField var cashBackPopupShown = false

    override fun getLayoutId(): Int {
        return R.layout.cs_activity_pay_shop_payment_result
    }

    override fun initData() {
        val rootView = window.decorView
        // post defers the task to the main thread's message queue instead of running it inside
        // initData.
        rootView.post(DispatchTask(16, Handler(Looper.getMainLooper()), this))
    }

    fun trackPageEvent(page: String, element: String) {
        val clickEvent = ClickEvent(page).add("element_name", element)
        StatisticsUtil.getInstance().trackClickEvent(clickEvent)
    }

    /**
     * Does not call super, so the activity is not finished here; leaving goes through
     * postEventAndGoHome instead.
     */
    override fun onBackPressed() {
        trackPageEvent("TransferPaymentResultsClick", "BackTransferPage")
        postEventAndGoHome()
    }

    override fun onDestroy() {
        super.onDestroy()
        // destroyed is set only when a ticker exists, so it stays false if bindResult never
        // reached the success branch.
        tickerJob?.let { job ->
            destroyed = true
            job.cancel()
        }
        AdManager.clearPreloadSingleAd()
        // Pairs with the register call in setupView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        // Null messages, or messages without content, are ignored.
        if (pushMessage == null || pushMessage.content == null) return
        if ("3001" == pushMessage.content.messageType) {
            val payBean = this.payBean
            // Only a payment still pending (status 0) triggers viewModel.pay; success and failure
            // states ignore the push.
            if (payBean != null && payBean.payStatus == 0) {
                viewModel.pay(payBean.orderNo)
            }
        }
    }

    fun bindResult() {
        val bean = payBean ?: return
        // 1 is rendered as success, 0 as pending and every other value as failure.
        when (bean.payStatus) {
            1 -> {
                // Stops any countdown left running from an earlier pending bind.
                resultHeader.cancelCountdown()
                AutoTrackUtil.trackTransactionResult(this, 1)
                trackPageEvent("TransferPaymentResultsView", "TransferPaymentSuccessfulPage")
                actionButton.text = getString(CoreR.string.core_view_receipt)
                resultHeader.setResultIcon(
                    TransactionResultHeaderModel.successIcon(this)
                )
                if (TextUtils.isEmpty(bean.successfulDesc)) {
                    resultHeader.getOrderResultStatusTipsTv().gone()
                } else {
                    resultHeader.setStatusTips(bean.successfulDesc)
                }

                // Runs ResultLoadingCoroutine every 3000 ms in lifecycleScope; the job is kept so
                // onDestroy can cancel it.
                tickerJob = lifecycleScope.startTicker(
                    interval = 3000,
                    launcher = ResultLoadingCoroutine(this@PayShopPaymentResultActivity, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            0 -> {
                AutoTrackUtil.trackTransactionResult(this, 2)
                // firstResume is true only until the first onResume has run, so the pending page
                // view is tracked only while the page first opens.
                if (firstResume) {
                    trackPageEvent("TransferPaymentResultsView", "TransferPaymentPendingPage")
                }
                actionButton.text = "Send Again"
                // As the withdraw result page: each countdown tick shows the seconds left and the
                // countdown tips; when it ends PendingTipsUpdater shows the processing state.
                TransactionResultHeaderModel.setCallbacks(
                    resultHeader,
                    { PendingTipsUpdater(bean, this, null).invoke(null) },
                    { remaining ->
                        resultHeader.getOrderStatusTv().text = "${remaining / 1000}S"
                        resultHeader.setStatusTips(bean.pendingCountdownAcTips)
                    }
                )
                // Duration is the pending deadline minus now, in milliseconds. For example, a
                // pendingAcTime 30000 ms ahead starts a 30 s countdown, and a tick with 12000 ms
                // left shows "12S".
                resultHeader.startCountdown(
                    bean.pendingAcTime - System.currentTimeMillis(),
                    lifecycleScope,
                )
                // Runs on the IO dispatcher in the view model's scope, not the activity's
                // lifecycleScope.
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = ResultLaunchCoroutine(this@PayShopPaymentResultActivity, null) as suspend CoroutineScope.() -> Unit,
                )
                // pollDelay grows by 1500 ms per pending bind until it reaches 5000 or more: 100,
                // 1600, 3100, 4600, 6100, and then it stays there.
                if (pollDelay < 5000) {
                    pollDelay += 1_500L
                }
            }
            else -> {
                // Any status other than 0 or 1; the countdown is stopped as in the success branch.
                resultHeader.cancelCountdown()
                AutoTrackUtil.trackTransactionResult(this, 3)
                trackPageEvent("TransferPaymentResultsView", "TransferPaymentFailedPage")
                actionButton.text = "Send Again"
                resultHeader.setResultIcon(
                    TransactionResultHeaderModel.failIcon(this@PayShopPaymentResultActivity)
                )
                if (!TextUtils.isEmpty(bean.errorMsg)) {
                    resultHeader.setStatusTips(bean.errorMsg)
                } else {
                    resultHeader.getOrderResultStatusTipsTv().gone()
                }
            }
        }

        val detail = orderDetail
        if (detail != null) {
            // Clears earlier rows, so repeated bindResult calls rebuild the list instead of
            // appending duplicates.
            itemsContainerLazy.value.removeAllViews()
            addResultItem(getString(CoreR.string.core_recipient), detail.payeeName)
            // The coupon, discount and points rows appear only for positive values; null counts as
            // 0.
            val couponAmount = detail.couponAmount ?: 0L
            if (couponAmount > 0) {
                addResultItem(
                    getString(CustomViewR.string.cv_coupon_used),
                    "- ${CommonUtils.getAmountStringWithCurrency(couponAmount, true)}"
                )
            }
            val discountAmount = detail.discountAmount ?: 0L
            if (discountAmount > 0) {
                addResultItem(
                    getString(CoreR.string.core_discount),
                    "- ${CommonUtils.getAmountStringWithCurrency(discountAmount, true)}"
                )
            }
            val deductionPoint = detail.deductionPointAmount ?: 0L
            if (deductionPoint > 0) {
                addResultItem(
                    getString(CustomViewR.string.cv_points_used),
                    "-${deductionPoint}"
                )
            }
            // The fee row is always added, showing 0 when payFee is null.
            val payFee: CharSequence = CommonUtils.getAmountStringWithCurrency(detail.payFee ?: 0L, false)
            val fee = SpanUtils().append(payFee)
            val str = ""
            if (!str.isBlank()) {
                fee.append(" ").append(str)
                    .setStrikethrough()
                    .setForegroundColor(ContextCompat.getColor(this, ThemeR.color.ppColorTextDisable))
            }
            addResultItem(getString(CoreR.string.core_fee), fee.create())
            val points = detail.returnPoint ?: 0L
            if (points > 0) {
                // addResultItem returns the row, so its value color can be set after the row is
                // added.
                addResultItem(getString(CustomViewR.string.cv_points_earned), "+${detail.returnPoint}")
                    .setItemValueColor(CustomViewR.color.cv_color_ffaa0c)
            }
            val cash = detail.cashEarned ?: 0L
            if (cash > 0) {
                addResultItem(
                    getString(CoreR.string.core_cash_earned),
                    CommonUtils.getAmountStringWithCurrency(detail.cashEarned ?: 0L, false)
                ).setItemValueColor(CustomViewR.color.cv_color_ffaa0c)
            }
            // The cash-back ad slot is configured when either points or cash were earned.
            if (points > 0 || cash > 0) {
                cashBackAdLazy.value.apply {
                    setSlotId(getString(CoreR.string.ad_payshop_result_cash_back))
                    setAdListener(ReferEarnAdListener(10))
                }
            }
            // The popup appears only when the detail flags returned points and cashBackPopupShown
            // is false.
            if (detail.returnPointFlag == true && !cashBackPopupShown) {
                showCashBackPopup(true)
            }
            addResultItem(getString(CoreR.string.core_payment_method), detail.payTypeDesc)
            // A full-width row 42 dp high, appended after all item rows; its click passes detail
            // to DispatchingClickListener.
            val viewDetailView = TextView(this).apply {
                text = ScreenHelpers.newSpan("View Detail")
                    .appendImage(CustomViewR.drawable.cv_purple_arrow_right_bold)
                    .create()
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(this@PayShopPaymentResultActivity, R.color.cs_main_color))
                textSize = 12f
                layoutParams = LinearLayout.LayoutParams(-1, ScreenUtils.dip2px(42f))
                setDebouncedClickListener(DispatchingClickListener(5, this@PayShopPaymentResultActivity, detail))
            }
            itemsContainerLazy.value.addView(viewDetailView)
        }

        // Runs for every status, after the branch and the rows.
        resultHeader.setOrderStatusText(bean.payStatusDesc)
        // The amount comes from orderDetail, not payBean, so it shows 0 until the detail is set.
        resultHeader.setResultAmount(CommonUtils.getAmountStringWithCurrency(orderDetail?.payAmount ?: 0L, true))

        // The bottom buttons are shown only once a result has been bound.
        bottomContainerLazy.value.setVisibleOrGone(true)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // If payResult is null, no observer is attached; the observer follows this activity's
        // lifecycle.
        viewModel.payResult?.observe(this, Observer(ResultObserver(this, 21)::invoke))
    }

    fun postEventAndGoHome() {
        // The event carries sendAgain = false before the app navigates home.
        EventBus.getDefault().post(TransactionEvent().apply { sendAgain = false })
        AppCommonUtils.gotoHome(null)
    }

    var firstResume = true
    var pollDelay = 100L

    /**
     * Clears firstResume after the first resume, so later pending binds skip the pending-page
     * tracking.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ThemeR.color.ppColorBackgroundLight))
        // Injection fills extraData from the intent before the rest of the setup runs.
        ARouter.getInstance().inject(this)
        // Registers for onReceivePushMessage; onDestroy unregisters.
        EventBus.getDefault().register(this)

        // The back arrow is hidden, so leaving goes through the buttons or through system back,
        // which onBackPressed handles.
        titleBarLazy.value.backImageView?.setVisibleOrGone(false)
        titleBarLazy.value.setRightImageView2Icon(IconResources.pay_CustomerService)
        titleBarLazy.value.setRightImageView2ClickListener(ResultClickListener(this, 2))

        // ResultClickListener gets this activity and an index: 0 for the bottom button, 1 for the
        // action button and 2 for the customer-service icon.
        bottomButtonLazy.value.setDebouncedClickListener(ResultClickListener(this, 0))
        actionButton.setDebouncedClickListener(ResultClickListener(this, 1))

        resultHeader.getOrderResultStatusTipsTv().setDebouncedClickListener(CreditNavigationClickListener(6))
    }

    /**
     * The receipt or send-again button; bottomButtonLazy is the Complete button.
     */
    val actionButtonLazy = lazy {
        findViewById<Button>(CustomViewR.id.btn_action)
    }

    /**
     * Each lookup runs once, on first access, and caches its result, so these must not be read
     * before the layout from getLayoutId is set.
     */
    val bottomButtonLazy = lazy {
        findViewById<Button>(R.id.btn_bottom)
    }
    val bottomContainerLazy = lazy {
        findViewById<LinearLayout>(R.id.layout_bottom)
    }

    val spareLazy = lazy {
        // Inflated with no parent, so this call does not attach it to any view.
        layoutInflater.inflate(R.layout.cs_layout_result_translation_bottom_spare, null)
    }

    val cashBackAdLazy = lazy {
        findViewById<SingleAdView>(R.id.adsdk_view)
    }

    val itemsContainerLazy = lazy {
        findViewById<LinearLayout>(R.id.transaction_result_items)
    }

    val headerLazy = lazy {
        findViewById<TransactionResultHeaderModel>(R.id.transaction_result_header)
    }

    val titleBarLazy = lazy {
        findViewById<PpTitleBar>(R.id.title_bar)
    }

    val resultHeader: TransactionResultHeaderModel
        get() = headerLazy.value

    /**
     * Builds a row with zero minimum height and 16 dp horizontal, 12 dp vertical padding, appends
     * it to the items container and returns it for further styling.
     */
    fun addResultItem(label: String?, value: CharSequence?): OrderResultItemModel {
        return OrderResultItemModel(
            this@PayShopPaymentResultActivity,
            1002,
            label,
            value
        ).apply {
            minimumHeight = 0
            setPadding(
                ScreenUtils.dip2px(16f),
                ScreenUtils.dip2px(12f),
                ScreenUtils.dip2px(16f),
                ScreenUtils.dip2px(12f)
            )
        }.also {
            itemsContainerLazy.value.addView(it)
        }
    }

    /**
     * fallback is passed on to AdDialogCacheVisitor; bindResult passes true.
     */
    fun showCashBackPopup(fallback: Boolean) {
        InterstitialAdView(getString(CoreR.string.ad_send_money_result_cash_back_pop_up), null).apply {
            setInterstitialListener(ReferEarnAdListener(11))
        }.show(
            this,
            AdDialogCacheVisitor(
                fallback,
                this,
                3
            )
        )
    }

    val actionButton: Button
        get() = actionButtonLazy.value
}
