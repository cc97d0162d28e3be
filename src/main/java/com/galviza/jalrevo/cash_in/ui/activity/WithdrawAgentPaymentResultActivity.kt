/*
 * Shows the outcome of a withdrawal paid through an agent, built from the payment data passed in
 * the route extra "extra_data" and the order JSON inside it. renderResult fills the header and the
 * list of detail rows, with payStatus 1 drawn as success, 0 as pending and any other value as
 * failure. In the pending state a countdown runs toward pendingAcTime and a poller is launched on
 * the view model's scope. A push message can also trigger viewModel.queryWithdrawDetail, whose
 * withdrawResult LiveData is observed from processLogic. EventBus registration in setupView is
 * paired with unregistering in onDestroy, which also cancels pollJob and clears the preloaded
 * single ad.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import app.orderresult.successIcon
import app.orderresult.failIcon
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import callbacks.ResultCallback2
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velvera.ad.AdViewListener
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.apm.launchcounter.util.CommonUtils
import com.jalrevo.lib.apm.launchcounter.util.CoroutineUtils
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.cash_in.R
import com.galviza.jalrevo.cash_in.ui.viewmodel.WithdrawDetailViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.rsp.QueryOrderDetailRsp
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import common.AmountFormatter
import app.util.AppCommonUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.callback.AdClickListener
import listeners.ResultItemClickListener
import listeners.StatusTipsClickListener
import app.callback.ResultCallback2 as WithdrawResultHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.callback2.AdDialogCacheVisitor
import resultcallbacks.PendingStatusPoller
import app.callback2.PendingTipsCoroutine
import app.callback2.ResultButtonClickListener
import app.callback2.ResultFlagCollector
import app.view.gone
import icons.jalrevo.IconResources
import app.view.setVisibleOrGone

@Route(path = "/cash_in_out/withdraw_agent_payment_result")
class WithdrawAgentPaymentResultActivity: BaseMvvmActivity<WithdrawDetailViewModel>() {

    /**
     * Filled by ARouter.inject in setupView. While it is null, initData, renderResult and the push
     * handler do nothing, and its payStatus picks the branch renderResult draws.
     */
    @JvmField
    @Autowired(name = "extra_data")
    var payByOrder: PayByOrderResp.DataBean? = null
    /**
     * Parsed from payByOrder.orderData in initData. When it is null the detail rows are not built
     * and the header amount shows 0.
     */
    @JvmField
    var orderDetail: QueryOrderDetailRsp? = null
    @JvmField
    var destroyed = false

    private var pollJob: Job? = null // 轮训任务

    /**
     * While true, renderResult does not show the cash-back interstitial again, even if
     * returnPointFlag is true.
     */
    @JvmField var adShown = false
    private val bottomButton: Button by lazy { findViewById(R.id.btn_bottom) }
    private val secondaryButton by lazy { findViewById<Button>(R.id.btn_secondary) }
    private val detailsLayout: LinearLayout by lazy { findViewById(R.id.ll_details) }
    /**
     * Gets the send-money cash-back slot and an AdViewListener in setupView.
     */
    private val adView: SingleAdView by lazy {
        findViewById(R.id.ad_view)
    }

    /**
     * Only gets a slot and listener when the order earned points or cash back.
     */
    private val feeAdView: SingleAdView by lazy {
        findViewById(R.id.fee_ad_view)
    }
    private val itemsLayout: LinearLayout by lazy { findViewById(R.id.ll_items) }
    val headerModel: TransactionResultHeaderModel by lazy { findViewById(R.id.header_model) }
    private val titleBar: PpTitleBar by lazy { findViewById(R.id.title_bar) }
    /**
     * Stays true until the first onResume. The pending branch sends its page-view event only while
     * it is true, so later re-renders of the pending state are not tracked again.
     */
    private var firstResume = true

    /**
     * Each pending render adds 1500 while the value is below 5000. Starting at 100 this gives
     * 1600, 3100, 4600 and then 6100, after which it stops growing.
     */
    var pollDelay = 100L

    override fun getLayoutId(): Int {
        return R.layout.ci_activity_withdraw_agent_payment_result
    }

    /**
     * Parses the order JSON before rendering, so renderResult already sees orderDetail on its
     * first call.
     */
    override fun initData() {
        payByOrder?.let {
            orderDetail = HandlerWrapper.fromJson2(it.orderData, QueryOrderDetailRsp::class.java)
            renderResult()
        }
    }

    override fun initStatusBar() {
        initStatusBar(com.jalrevo.lib.ui.R.color.ppColorBackgroundLight.colorInt(this))
    }

    /**
     * super is not called, so back does not simply close this screen. It sends the tracking event
     * and goes to the home page.
     */
    override fun onBackPressed() {
        trackClick(
            "TransferPaymentResultsClick",
            "BackTransferPage"
        )
        AppCommonUtils.gotoHome(null)

    }

    /**
     * Cancelling pollJob stops the success ticker started in renderResult.
     */
    override fun onDestroy() {
        super.onDestroy()
        pollJob?.let {
            destroyed = true
            it.cancel(null)
        }
        AdManager.clearPreloadSingleAd()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the view model can be called directly here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        if (pushMessage?.content == null) {
            return
        }
        // Only messages of type "3001" trigger a re-query, and only while the order is still
        // pending (payStatus 0). Results of other states are left alone.
        if ("3001" == pushMessage.content.messageType) {
            payByOrder?.let {
                if (it.payStatus == 0) {
                    viewModel.queryWithdrawDetail(it.orderNo)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        }
    }

    /**
     * With a null withdrawResult no observer is attached. Each emitted value goes to
     * WithdrawResultHandler, built with this activity and kind 10.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.withdrawResult?.observe(
            this, Observer<Any?>(WithdrawResultHandler(this, 10)::invoke)
        )
    }

    fun trackClick(bi: String?, sensor: String?) {
       StatisticsUtil.getInstance().track(ClickEvent(bi).add("element_name", sensor))
    }

    /**
     * Injection must happen before payByOrder is read. The EventBus registration here is undone in
     * onDestroy.
     */
    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)

        // 不显示返回按钮
        gone(titleBar.backImageView)
        titleBar.setRightImageView1Icon(
            IconResources.pay_CustomerService
        )
        // The same listener class serves the title-bar icon (kind 2), the secondary button (kind
        // 0) and the bottom button (kind 1).
        titleBar.setRightImageView1ClickListener(ResultButtonClickListener(this, 2))

        secondaryButton.setOnClickListener(ResultButtonClickListener(this, 0))
        bottomButton.setOnClickListener(ResultButtonClickListener(this, 1))

        headerModel.getOrderResultStatusTipsTv().setOnClickListener(StatusTipsClickListener(18))
        adView.setSlotId(getString(com.galviza.jalrevo.core.R.string.ad_send_money_result_cash_back2))
        adView.setAdListener(AdViewListener(adView, ""))
        // Requests the cash-back pop-up at setup with isVisible false. renderResult may request it
        // again with true.
        showCashBackAd(false)
    }

    /**
     * It can run more than once, for example after a re-query. The detail rows are cleared first,
     * so each call rebuilds them instead of appending duplicates.
     */
    fun renderResult() {
        payByOrder?.let { data ->
            val status = data.payStatus
            when {
                // Success: the pending countdown is stopped, the bottom button becomes a receipt
                // button, and the status tip is hidden when successfulDesc is empty.
                status == 1 -> {
                    headerModel.cancelCountdown()
                    AutoTrackUtil.trackTransactionResult(this, 1)
                    trackClick(
                        "TransferPaymentResultsView",
                        "TransferPaymentSuccessfulPage"
                    )
                    bottomButton.text = getString(com.galviza.jalrevo.core.R.string.core_view_receipt)
                    headerModel.setResultIcon(TransactionResultHeaderModel.successIcon(this))

                    if (TextUtils.isEmpty(data.successfulDesc)) {
                        gone(headerModel.getOrderResultStatusTipsTv())
                    } else {
                        headerModel.setStatusTips(data.successfulDesc)
                    }

                    // Ticks every 3,000 ms on lifecycleScope, calling ResultFlagCollector with
                    // true. The job is kept in pollJob so onDestroy can cancel it.
                    pollJob = CoroutineUtils.startTicker(lifecycleScope, 3_000L) {
                        ResultFlagCollector(this@WithdrawAgentPaymentResultActivity, null).invoke(true, null)
                    }
                }
                // Pending: it is tracked as result 2 and the bottom button offers another
                // transfer.
                status == 0 -> {
                    AutoTrackUtil.trackTransactionResult(this, 2)
                    if (firstResume) {
                        trackClick(
                            "TransferPaymentResultsView",
                            "TransferPaymentPendingPage"

                        )
                    }
                    bottomButton.text = getString(R.string.ci_another_transfer_text)
                    // Each countdown tick shows the seconds left (ResultCallback2 kind 3); when it
                    // ends PendingTipsCoroutine shows the processing state and its tips.
                    TransactionResultHeaderModel.setCallbacks(
                        headerModel,
                        { PendingTipsCoroutine(data, this@WithdrawAgentPaymentResultActivity, null).invoke(null) },
                        { remaining -> ResultCallback2(3, this@WithdrawAgentPaymentResultActivity, data).invoke(remaining) }
                    )
                    // The countdown length is the time left until pendingAcTime, in milliseconds.
                    // For example, a pendingAcTime 30,000 ms after now gives a 30,000 ms
                    // countdown.
                    headerModel.startCountdown(data.pendingAcTime - System.currentTimeMillis(), lifecycleScope)

                    // PendingStatusPoller runs on the IO dispatcher in the view model's scope, not
                    // the activity's lifecycleScope, so it lives as long as the view model does.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = PendingStatusPoller(this))

                    if (pollDelay < 5000L) {
                        pollDelay += 1500L
                    }
                }
                else -> {
                    // Failure covers every payStatus other than 0 and 1. errorMsg is shown as the
                    // tip when present, and the tip view is hidden otherwise.
                    headerModel.cancelCountdown()
                    AutoTrackUtil.trackTransactionResult(this, 3)

                    trackClick(
                        "TransferPaymentResultsView",
                        "TransferPaymentFailedPage"
                    )


                    bottomButton.text = getString(R.string.ci_another_transfer_text)
                    headerModel.setResultIcon(TransactionResultHeaderModel.failIcon(this))

                    if (!TextUtils.isEmpty(data.errorMsg)) {
                        headerModel.setStatusTips(data.errorMsg)
                    } else {
                        gone(headerModel.getOrderResultStatusTipsTv())
                    }
                }
            }

            // Rows are added in the order of the calls below, so that order is the order on
            // screen.
            orderDetail?.let { detail ->
                itemsLayout.removeAllViews()

                // Every plain row uses item type 1002, zero minimum height and 16 dp horizontal
                // and 12 dp vertical padding, and is appended to itemsLayout.
                fun addItemView(label: String, value: CharSequence?): OrderResultItemModel {
                    val view = OrderResultItemModel(this, 1002, label, value)
                    view.minimumHeight = 0
                    view.setPadding(
                        ScreenUtils.dip2px(16f),
                        ScreenUtils.dip2px(12f),
                        ScreenUtils.dip2px(16f),
                        ScreenUtils.dip2px(12f)
                    )
                    itemsLayout.addView(view)
                    return view
                }

                // 4. 收款人
                addItemView(getString(R.string.ci_recipient), detail.payeeName)

                var paymentOptionValue: CharSequence? = null

                // 5.优惠劵
                val couponAmount = detail.couponAmount ?: 0L
                if (couponAmount > 0) {
                    val label = getString(com.galviza.jalrevo.custom_view.R.string.cv_coupon_used)
                    addItemView(label, "- ${AmountFormatter.getAmountStringWithCurrency(couponAmount, true)}")
                }

                // 6.转账优惠
                val discountAmount = detail.discountAmount ?: 0L
                if (discountAmount > 0) {
                    val label = getString(com.galviza.jalrevo.core.R.string.core_discount)
                    addItemView(label, "- ${AmountFormatter.getAmountStringWithCurrency(discountAmount, true)}")
                }

                // 7. VP积分抵扣
                val deductionPointAmount = detail.deductionPointAmount ?: 0L
                if (deductionPointAmount > 0) {
                    val label = getString(com.galviza.jalrevo.custom_view.R.string.cv_points_used)
                    // Points are shown as a raw number with no currency formatting, for example 50
                    // becomes "-50".
                    addItemView(label, "-$deductionPointAmount")
                }

                //8 payFee
                val payFee = detail.payFee ?: 0L
                paymentOptionValue = AmountFormatter.getAmountStringWithCurrency(payFee, false)
                val span = SpanUtils().append(paymentOptionValue)
                val discountMarks = ""
                if (discountMarks.isNotBlank()) {
                    span.append(" ").append(discountMarks).setStrikethrough()
                        .setForegroundColor(ContextCompat.getColor(this, com.jalrevo.lib.ui.R.color.ppColorTextDisable))
                }
                paymentOptionValue = span.create()
                val label8 = getString(com.galviza.jalrevo.core.R.string.core_fee)

                addItemView(label8, paymentOptionValue)

                // 9. 返还点数
                val returnPoint = detail.returnPoint ?: 0L
                // Points earned and cash earned rows appear only for positive values, and their
                // values are drawn in a highlight colour.
                if (returnPoint > 0) {
                    val label = getString(com.galviza.jalrevo.custom_view.R.string.cv_points_earned)
                    val item = addItemView(label, "+${detail.returnPoint}")
                    item.setItemValueColor(com.galviza.jalrevo.custom_view.R.color.cv_color_ffaa0c)
                }

                // 11. 返现 cashEarned
                val cashEarned = detail.cashEarned ?: 0L
                if (cashEarned > 0) {
                    val label = getString(com.galviza.jalrevo.core.R.string.core_cash_earned)
                    val item = addItemView(label, AmountFormatter.getAmountStringWithCurrency(cashEarned, false))
                    item.setItemValueColor(com.galviza.jalrevo.custom_view.R.color.cv_color_ffaa0c)
                }
                // The fee-area ad is configured only when at least one reward is above 0.
                if (returnPoint > 0 || cashEarned > 0) {
                    feeAdView.setSlotId(getString(com.galviza.jalrevo.core.R.string.ad_payshop_result_cash_back))
                    feeAdView.setAdListener(AdClickListener(9))
                }
                // 10. 返还积分，若有积分返回，则出现cashBackAD
                if (detail.returnPointFlag == true && !adShown) {
                    showCashBackAd(true)
                }

                val paymentMethods = detail?.paymentMethods
                // With no payment method list, one row shows payTypeDesc. Otherwise each method
                // gets its own row, and only the first row carries the label.
                if (paymentMethods.isNullOrEmpty()) {
                    //12.支付方式
                    val label12 = getString(com.galviza.jalrevo.core.R.string.core_payment_method)
                    addItemView(label12, detail.payTypeDesc)
                } else {
                    paymentMethods.forEachIndexed { index, paymentMethod ->
                        val label12 = if (index == 0) getString(com.galviza.jalrevo.core.R.string.core_payment_method) else ""
                        val value = paymentMethod.paymentMethod
                        // Methods with a jumpUrl use type 1004 and a debounced click listener of
                        // kind 27. Methods without one are plain 1002 rows with no click action.
                        val type = if (paymentMethod.jumpUrl.isNullOrEmpty()) {
                            1002
                        } else 1004
                        val viewAction = if (paymentMethod.jumpUrl.isNullOrEmpty()) null else ResultItemClickListener(27, this, paymentMethod)
                        val orderResultItemModel = OrderResultItemModel(this, type, label12,value)
                        if (viewAction != null) orderResultItemModel.setDebouncedClickListener(viewAction)
                        itemsLayout.addView(orderResultItemModel)
                    }
                }

                // The final row is a 42 dp tall centred "View Detail" link. Its listener (kind 28)
                // receives the whole order detail.
                val viewDetail = TextView(this).also { textView ->
                    textView.text = ScreenHelpers.newSpan("View Detail").appendImage(
                        com.galviza.jalrevo.custom_view.R.drawable.cv_purple_arrow_right_bold
                    )
                        .create()
                    textView.gravity = Gravity.CENTER
                    textView.setTextColor(ContextCompat.getColor(this, com.jalrevo.lib.ui.R.color.ppColorPrimary))
                    textView.setTextSize(12f)

                    textView.layoutParams =
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dip2px(42f))
                    textView.setOnClickListener(ResultItemClickListener(28, this, detail))
                }
                itemsLayout.addView(viewDetail)
            }

            // The status text and amount are set even when orderDetail is null, in which case the
            // amount reads as 0.
            headerModel.setOrderStatusText(data.payStatusDesc)
            headerModel.setResultAmount(
                AmountFormatter.getAmountStringWithCurrency(orderDetail?.payAmount ?: 0L, true)
            )
            setVisibleOrGone(detailsLayout, true)

        }
    }

    /**
     * Builds a new interstitial for the pop-up slot on every call and passes isVisible to
     * AdDialogCacheVisitor. Whether anything appears is decided by that visitor and
     * InterstitialAdView.
     */
    fun showCashBackAd(isVisible: Boolean) {
            val slot = getString(com.galviza.jalrevo.core.R.string.ad_send_money_result_cash_back_pop_up)
            val ad = InterstitialAdView(slot, null)
                ad.setInterstitialListener(AdClickListener(10))
                ad.show(this, AdDialogCacheVisitor(isVisible, this, 0))
    }

    companion object {
    }
}
