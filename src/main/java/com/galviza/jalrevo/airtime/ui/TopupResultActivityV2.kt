/*
 * Shows the result of an airtime top-up order: a status header, the amount and a list of detail
 * rows, plus ads, rewards and prompts that depend on the outcome. setupView reads the routed
 * extras, parses the order JSON into detailData, tracks the first outcome and draws it through
 * refreshResultView. processLogic and incoming push messages then request the order detail from
 * the view model, and initData observes that view model's LiveData results. refreshResultView
 * sorts the status into success (1 or 7), pending or failure, and the pending branch requests the
 * detail again after each draw. EventBus registration in setupView is paired with unregistering in
 * onDestroy.
 */
package com.galviza.jalrevo.airtime.ui

import app.jara.refer.ReferEarnAdListener
import app.resources2.StringResources
import app.resources2.ViewIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.galviza.jalrevo.core.util.PayerInfoUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import app.resources9.ResourceIds
import icons.jalrevo.IconResources
import app.log.Logger
import app.orderresult.failIcon
import app.orderresult.processingIcon
import app.orderresult.successIcon
import orderstatus.OrderStatusHelper
import airtime.ListenerDispatcher
import airtime.TopupResultHandler
import app.theme.ColorRes2
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velvera.ad.AdViewListener
import com.horcrux.svg.ScreenHelpers
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.airtime.bean.AirtimeDetailData
import com.galviza.jalrevo.airtime.viewmodel.AirTimeResultViewModel
import com.galviza.jalrevo.common.export.bean.req.DialogConfigSettingsReq
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardModel
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.security.utils.FingerPrintHelper
import com.galviza.jalrevo.teller.databinding.QtAirtimeActivityTopUpResultV2Binding
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered at /airtime/result_page; the Autowired injector class fills its routed fields.
 */
@Route(path = "/airtime/result_page", name = "充值订单结果页")
class TopupResultActivityV2 : BaseMvvmVBActivity<AirTimeResultViewModel, QtAirtimeActivityTopUpResultV2Binding>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Created on the first success draw that runs with autoRenewal set, and reused after that.
     */
    private var fingerPrintHelper: FingerPrintHelper? = null
    var dialog: BaseDialog? = null
    /**
     * Taken from the reward ViewStub the first time the success branch runs.
     */
    private var rewardModel: OrderResultRewardModel? = null

    /**
     * Filled from the pay_with_ussd extra by ARouter injection; when true, initData opens the
     * payment settings.
     */
    var payWithUssd = false

    var mobileChannel: String? = null

    /**
     * Payment response from the pay_result_data extra; setupView copies its order JSON, tips,
     * pending deadline and error message into the fields below.
     */
    var payResultData: PayByOrderResp.DataBean? = null
    /**
     * Read by refreshResultView, where t2 swaps the status tips for a fixed be-patient message.
     */
    private var transType: String? = null

    private var orderData: String? = null
    private var pendingAcTips: String? = null
    private var pendingCountdownTips: String? = null
    /**
     * Compared with System.currentTimeMillis, so it holds a wall-clock deadline in milliseconds;
     * it stays 0 when no payment response was passed.
     */
    private var pendingAcTime: Long = 0
    private var errorMsg: String? = null

    private var payAmount: Long = 0
    @JvmField var orderNo: String? = null
    @JvmField var detailData: AirtimeDetailData? = null
    private var payId: String? = ""

    /**
     * Set once the reward query starts, so later success draws do not start another.
     */
    private var rewardShown = false
    var interstitialAdView: InterstitialAdView? = null
    /**
     * When true at a success draw, one dialog-config request is sent and the flag is cleared.
     */
    var autoRenewal = false

    /**
     * Shared by the top-up-again button and both view-detail controls; the detail controls toggle
     * the order info list between shown and hidden.
     */
    private val mClickListener = View.OnClickListener { view ->
        when (view) {
            binding?.acturTopupAgainBtn -> onBackPressed()
            binding?.tvViewDetail, binding?.ivViewDetail -> binding?.llOrderInfo?.let { layout ->
                layout.visibility = if (layout.visibility == View.VISIBLE) View.GONE else View.VISIBLE
            }
        }
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initData() {
        // A USSD payment opens the payment settings as soon as the data is set up.
        if (payWithUssd) {
            AppCommonUtils.openPaymentSettings()
        }
        binding?.apply {
            aaturvResultProgressView.setResultAmount(CommonUtils.formatCurrency(payAmount, true))
        }
        // The detail redraws the page; the dialog settings pick the prompt that follows it.
        viewModel.resultStatus?.observe(this) { TopupResultHandler(this, this, 0).invoke(it) }
        viewModel.resultDetail?.observe(this) { TopupResultHandler(this, this, 1).invoke(it) }
    }

    /**
     * Returns to TopupAirtimeActivity if it is still in the back stack, otherwise goes home; in
     * both cases the click is tracked and this screen finishes without calling super.
     */
    override fun onBackPressed() {
        if (ActivityUtils.isActivityExistsInStack(TopupAirtimeActivity::class.java)) {
            ActivityUtils.finishToActivity(TopupAirtimeActivity::class.java, false)
        } else {
            AppCommonUtils.gotoHome(null)
        }
        StatisticsUtil.getInstance()
            .trackClick("PPay_Airtime_Btn_Top up Airtime")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        AdManager.clearPreloadSingleAd()
        // Pairs with the registration in setupView.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        if (pushMessage?.content == null) {
            return
        }
        // Any of these three message types makes the page ask for the detail of the current
        // orderNo again.
        if ("3001" == pushMessage.content.messageType
            || "1000" == pushMessage.content.messageType
            || "1036" == pushMessage.content.messageType
        ) {
            viewModel.queryOrderDetail(orderNo)
        }
    }

    override fun inflateBinding(): QtAirtimeActivityTopUpResultV2Binding {
        return QtAirtimeActivityTopUpResultV2Binding.inflate(layoutInflater)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // First detail query, launched inside lifecycleScope.
        lifecycleScope.launch {
            viewModel.queryOrderDetail(orderNo)
        }
    }

    /**
     * Rebuilds the order info rows and the status header from detailData; returns at once when the
     * activity is no longer alive, and does nothing when detailData is null.
     */
    fun refreshResultView() {
        if (!AppCommonUtils.isActivityAlive(this)) {
            return
        }
        detailData?.let {
            // Rows are rebuilt on every call, so clearing first keeps repeated refreshes from
            // stacking duplicates.
            binding?.llOrderInfo?.removeAllViews()
            // The recipient row shows the phone number with its country prefix removed.
            val phoneNumber = AppCommonUtils.removeCountryPrefix(it.phone)
            binding?.llOrderInfo?.addView(
                OrderResultItemModel(
                    this,
                    1002,
                    getString(ResourceIds.core_recipient),
                    phoneNumber
                )
            )

            // A null amount counts as 0, so a row appears only for a positive value; the points,
            // coupon and flexi discount rows below follow the same rule.
            if ((it.discountAmount ?: 0L) > 0L) {
                binding?.llOrderInfo?.addView(
                    OrderResultItemModel(
                        this,
                        1002,
                        getString(com.galviza.jalrevo.custom_view.Strings.cv_discount),
                        "- ".plus(CommonUtils.formatCurrency(it.discountAmount ?: 0L, true))
                    )
                )
            }
            if ((it.loyaltyPoint ?: 0L) > 0L) {
                binding?.llOrderInfo?.addView(
                    OrderResultItemModel(
                        this,
                        1002,
                        getString(ResourceIds.core_palm_points_used),
                        "- ".plus(CommonUtils.formatYuanAmount(it.loyaltyPoint ?: 0L))
                    )
                )
            }
            if ((it.couponAmount ?: 0L) > 0L) {
                binding?.llOrderInfo?.addView(
                    OrderResultItemModel(
                        this,
                        1002,
                        getString(ResourceIds.core_coupon_amount),
                        "- ".plus(CommonUtils.formatCurrency(it.couponAmount ?: 0L, false))
                    )
                )
            }

            //零售flexi折扣
            it.flexiDiscount?.takeIf { it.toLong() > 0L }?.let { value ->
                binding?.llOrderInfo?.addView(
                    OrderResultItemModel(
                        this,
                        1002,
                        getString(ResourceIds.core_flexi_discount),
                        "- ".plus(CommonUtils.formatCurrency(value.toLong(), true))
                    )
                )
            }

            // The payment method row appears only when discount, coupon and points all equal 0L; a
            // null value fails the comparison, so a null couponAmount, for example, leaves the row
            // out.
            if (it.discountAmount == 0L && it.couponAmount == 0L && it.loyaltyPoint == 0L) {
                // Uses the order's own payment method text, else builds a name from the payer
                // account type (0 when null), bank name and card number; an empty result adds no
                // row.
                val paymentMethod = if (!TextUtils.isEmpty(it.paymentMethod)) {
                    it.paymentMethod ?: ""
                } else {
                    PayerInfoUtils.getPayTypeName(it.payerAccountType ?: 0, it.bankName, it.payerCardNo)
                }
                if (!TextUtils.isEmpty(paymentMethod)) {
                    binding?.llOrderInfo?.addView(
                        OrderResultItemModel(
                            this,
                            1002,
                            getString(ResourceIds.core_payment_method),
                            paymentMethod
                        )
                    )
                }
            }
            // A null status counts as 0. Statuses 1 and 7 take the success branch; a status that
            // is not fail, not abnormal and not 10 is pending; everything else, 10 included, takes
            // the failure branch.
            val orderStatus = it.orderStatus ?: 0
            when {
                orderStatus == 1 || orderStatus == 7 -> { //7也是成功
                    // An earlier pending draw may have started a countdown, so it is stopped
                    // before the success state is drawn.
                    binding?.aaturvResultProgressView?.cancelCountdown()
                    Logger.log("resultSuccessUpdateUI", 3)
                    binding?.aaturvResultProgressView?.setOrderStatusText(getString(ResourceIds.core_successful))
                    binding?.aaturvResultProgressView?.setStatusTips("")
                    binding?.aaturvResultProgressView?.setResultIcon(
                        TransactionResultHeaderModel.successIcon(
                            this
                        )
                    )
                    // Cashback row, highlighted and prefixed with "+ ", shown only for a positive
                    // return point.
                    it.returnPoint?.takeIf { it.toLong() > 0L }?.let { returnPoint ->
                        val text = SpanUtils()
                        val sContent = CommonUtils.formatYuanAmount(returnPoint.toLong())
                        val sb = ScreenHelpers.appendJoined("+ ", sContent, text)
                            .setForegroundColor(ContextCompat.getColor(this, ColorRes2.ppColorWarning))
                            .create()
                        binding?.llOrderInfo?.addView(
                            OrderResultItemModel(
                                this,
                                1002,
                                getString(ResourceIds.core_cashback_earned),
                                sb
                            )
                        )
                    }
                    // Agent orders also get a highlighted commission row; a null commission shows
                    // as 0.
                    if (it.isAgent()) {
                        val text = SpanUtils()
                        val sContent = CommonUtils.formatCurrency(it.commissionAmount ?: 0L, true)
                        val sb = ScreenHelpers.appendJoined("+ ", sContent, text)
                            .setForegroundColor(ContextCompat.getColor(this, ColorRes2.ppColorWarning))
                            .create()
                        binding?.llOrderInfo?.addView(
                            OrderResultItemModel(
                                this,
                                1002,
                                getString(ResourceIds.core_commission_earned),
                                sb
                            )
                        )
                    }

                    // For t2 the empty tips set above are replaced by the be-patient message.
                    if ("t2" == transType) {
                        binding?.aaturvResultProgressView?.setStatusTips(
                            resources.getString(
                                StringResources.qt_airtime_msg_be_patient
                            )
                        )
                    }

                    // The payment ad is shown only on success; the other two branches hide it.
                    binding?.acturAd?.visibility = View.VISIBLE
                    binding?.acturAd?.setSlotId(app.device.CommonUtils.getAdPaymentSlotId("04"))
                    binding?.acturAd?.setAdListener(AdViewListener(binding?.acturAd, "AirTime"))

                    // Clearing the flag first means the config request goes out once for each time
                    // the flag is set.
                    if (autoRenewal) {
                        autoRenewal = false
                        if (fingerPrintHelper == null) {
                            fingerPrintHelper = FingerPrintHelper(this)
                        }
                        // Auto-renewal counts as inactive when its fields are missing.
                        val isAutoPal = it.autoRenewalOrderFields?.active ?: false
                        val req = DialogConfigSettingsReq(
                            fingerPrintHelper?.isFingerprintAvailable(),
                            util.CommonUtils.isTouchIdPayEnabled(),
                            null,
                            null,
                            BaseApplication.get().user.isLoginPswSet,
                            1,
                            null,
                            isAutoPal,
                            null,
                            null,
                            null
                        )
                        viewModel.updateDialogConfig(req)
                    }

                    // Posted on every success draw, not only the first.
                    val msgEvent = MessageEvent(290)
                    EventBus.getDefault().post(msgEvent)

                    if (!rewardShown) {
                        if (rewardModel == null) {
                            // The stub is inflated only while rewardModel is null; after that the
                            // cached view is reused.
                            val vsPaymentRewards =
                                findViewById<ViewStub?>(ViewIds.vs_payment_rewards)
                            rewardModel = vsPaymentRewards?.inflate()?.findViewById(ViewIds.vReward)
                            // The claim toggles this screen's loading dialog (the dispatcher's
                            // OnClaimRewardListener side serves this screen).
                            rewardModel?.setOnClaimRewardListener(ListenerDispatcher(this, 0))
                        }
                        // Null ids are sent as empty strings.
                        rewardModel?.startRewardQuery(transType.orEmpty(), it.payId.orEmpty(), it.orderNo.orEmpty())
                        rewardShown = true
                    }
                }
                !OrderStatusHelper.isFailStatus(orderStatus)
                        && !OrderStatusHelper.isAbnormalStatus(orderStatus)
                        && orderStatus != 10 -> {
                    // Both the countdown tips and the plain pending tips come from the payment
                    // response unless the type is t2.
                    val countdownTips = if ("t2" == transType) {
                        getString(StringResources.qt_airtime_msg_be_patient)
                    } else {
                        pendingCountdownTips
                    }
                    val pendingTips = if ("t2" == transType) {
                        getString(StringResources.qt_airtime_msg_be_patient)
                    } else {
                        pendingAcTips
                    }
                    // The finish callback is set before startCountdown; no per-second callback.
                    binding?.aaturvResultProgressView?.let { header ->
                        TransactionResultHeaderModel.setCallbacks(header, {
                            // When the countdown finishes, the header switches to the processing
                            // icon, label and pending tips.
                            binding?.aaturvResultProgressView?.setResultIcon(
                                TransactionResultHeaderModel.processingIcon(this@TopupResultActivityV2)
                            )
                            binding?.aaturvResultProgressView?.setOrderStatusResId(
                                com.galviza.jalrevo.custom_view.Strings.cv_processing
                            )
                            binding?.aaturvResultProgressView?.setStatusTips(pendingTips)
                        }, null)
                    }

                    // Time left until the pending deadline: a deadline 30000 ms ahead gives a 30 s
                    // countdown, while a past deadline or 0 gives a negative value and the
                    // processing state is drawn at once.
                    var countTime = pendingAcTime - System.currentTimeMillis()
                    if (countTime > 0) {
                        // The countdown tips show as the countdown starts.
                        binding?.aaturvResultProgressView?.setStatusTips(countdownTips)
                        binding?.aaturvResultProgressView?.startCountdown(countTime, lifecycleScope)
                    } else {
                        // With no time left, the same processing state that the countdown's finish
                        // callback would draw is shown now.
                        binding?.aaturvResultProgressView?.setResultIcon(
                            TransactionResultHeaderModel.processingIcon(
                                this
                            )
                        )
                        binding?.aaturvResultProgressView?.setOrderStatusResId(com.galviza.jalrevo.custom_view.Strings.cv_processing)
                        binding?.aaturvResultProgressView?.setStatusTips(pendingTips)
                    }

                    binding?.acturAd?.visibility = View.GONE
                    // Each pending draw asks for the detail again; the reply comes back through
                    // the LiveData observed in initData.
                    lifecycleScope.launch {
                        viewModel.queryOrderDetail(orderNo)
                    }
                }
                else -> {
                    // Stops any running countdown before the failure state is drawn.
                    binding?.aaturvResultProgressView?.cancelCountdown()
                    binding?.aaturvResultProgressView?.setOrderStatusText(getString(ResourceIds.core_transaction_failed))
                    binding?.aaturvResultProgressView?.setResultIcon(
                        TransactionResultHeaderModel.failIcon(
                            this
                        )
                    )
                    // The error message from the payment response comes first; otherwise a generic
                    // check-payment-method message is shown.
                    if (!TextUtils.isEmpty(errorMsg)) {
                        binding?.aaturvResultProgressView?.setStatusTips(errorMsg)
                    } else {
                        binding?.aaturvResultProgressView?.setStatusTips(getString(StringResources.qt_msg_fail_and_check_payment_method))
                    }

                    binding?.acturAd?.visibility = View.GONE
                    // Loads the failure ad for this payment id.
                    binding?.failOkcardAd?.loadFailResultAd(payId)
                }
            }

            // The amount is drawn again at the end of each refresh that has detailData.
            binding?.aaturvResultProgressView?.setResultAmount(CommonUtils.formatCurrency(payAmount, true))
        }
    }

    override fun setupView() {
        super.setupView()
        // Push messages reach onReceivePushMessage on the main thread while this registration
        // lasts.
        EventBus.getDefault().register(this)
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        // Injection has to run before payResultData is read below, because it fills the routed
        // fields from the intent.
        ARouter.getInstance().inject(this)

        // Without a payment response these stay null and pendingAcTime stays 0, so no countdown
        // runs.
        payResultData?.let {
            orderData = it.orderData
            pendingAcTips = it.pendingAcTips
            pendingCountdownTips = it.pendingCountdownAcTips
            pendingAcTime = it.pendingAcTime
            errorMsg = it.errorMsg
        }

        TextUtils.isEmpty(orderData)
        try {
            // Parses the order JSON; the as? cast gives null for any other type, and a thrown
            // parse error is caught, leaving detailData null so refreshResultView draws nothing.
            detailData = HandlerWrapper.fromJson2(
                orderData, AirtimeDetailData::class.java
            ) as? AirtimeDetailData
            orderNo = detailData?.orderNo
            payAmount = detailData?.amount ?: 0
            payId = detailData?.payId
            payAmount = detailData?.payAmount ?: 0
            transType = detailData?.transType
            detailData?.payerAccountType
        } catch (e: Exception) {
        }

        // Tracks the first outcome with the same split as refreshResultView: 1 for status 1 or 7,
        // 3 for fail, abnormal or 10, and 2 for anything else; a null status tracks nothing.
        detailData?.orderStatus?.toInt()?.let {
            when {
                it == 1 || it == 7 -> {
                    AutoTrackUtil.trackTransactionResult(
                        this@TopupResultActivityV2,
                        1
                    )
                    StatisticsUtil.getInstance()
                        .trackView("JalreVo_Airtime_View_Success")
                }
                OrderStatusHelper.isFailStatus(it) || OrderStatusHelper.isAbnormalStatus(it) || it == 10 -> {
                    AutoTrackUtil.trackTransactionResult(
                        this@TopupResultActivityV2,
                        3
                    )
                    StatisticsUtil.getInstance()
                        .trackView("JalreVo_Airtime_View_Fail")
                }
                else -> {
                    AutoTrackUtil.trackTransactionResult(
                        this@TopupResultActivityV2,
                        2
                    )
                    StatisticsUtil.getInstance().trackView("JalreVo_Airtime_View_Pending")
                }
            }
        }

        // Draws the result from the intent data before any detail query answers.
        refreshResultView()

        // Runs after the first draw, so that draw sees the parsed type, which may be null, while
        // later refreshes see 04 when the order has none.
        transType = detailData?.transType ?: "04"

        binding?.titleBar?.backImageView?.setOnClickListener { onBackPressed() }
        // The right icon opens customer service.
        binding?.titleBar?.setRightImageView1Icon(IconResources.pay_CustomerService)
        binding?.titleBar?.rightImageView1?.setOnClickListener {
            ARouter.getInstance().build("/main/customer_service").navigation(this)
        }

        binding?.acturTopupAgainBtn?.setOnClickListener(mClickListener)
        binding?.tvViewDetail?.setOnClickListener(mClickListener)
        binding?.ivViewDetail?.setOnClickListener(mClickListener)
        binding?.acturTopupAgainBtn?.setOnClickListener(mClickListener)

        // If a campaign screen is in the back stack, the top-up-again button is relabelled to
        // return to it, replacing the listener set above; the pk screen is checked first and the
        // anniversary screen only when pk is absent. Route lookup failures are caught and leave
        // the button unchanged.
        try {
            val pkHomeActivity =
                ARouter.getInstance().build("/operating_active/pk_home_activity_v2")
            // completion resolves the route's destination class, which the next line reads.
            LogisticsCenter.completion(pkHomeActivity)
            val pkHomeActivityInStack = ActivityUtils.isActivityExistsInStack(
                pkHomeActivity.destination.name
            )
            if (pkHomeActivityInStack != null) {
                binding?.acturTopupAgainBtn?.text =
                    getString(StringResources.qt_airtime_back_to_activity)
                binding?.acturTopupAgainBtn?.setOnClickListener {
                    ActivityUtils.finishToActivity(pkHomeActivityInStack, false)
                }
            } else {
                val anniversaryHomeActivity =
                    ARouter.getInstance().build("/operating_active/anniversary_home_activity_v2")
                LogisticsCenter.completion(anniversaryHomeActivity)
                val anniversaryHomeActivityInStack = ActivityUtils.isActivityExistsInStack(
                    anniversaryHomeActivity.destination.name
                )
                if (anniversaryHomeActivityInStack != null) {
                    binding?.acturTopupAgainBtn?.text =
                        getString(StringResources.qt_airtime_back_to_activity)
                    binding?.acturTopupAgainBtn?.setOnClickListener {
                        ActivityUtils.finishToActivity(anniversaryHomeActivityInStack, false)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // The failure card ad and the interstitial both use slot ids built from 04.
        binding?.failOkcardAd?.setAdListener(AdViewListener(binding?.failOkcardAd, "AirTime"))
        interstitialAdView =
            InterstitialAdView(
                app.device.CommonUtils.getResultPopSlotId("04"),
                ReferEarnAdListener(7)
            )
    }
}
