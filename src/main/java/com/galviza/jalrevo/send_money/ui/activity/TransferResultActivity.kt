/*
 * Shows the outcome of a money transfer payment and keeps a pending one up to date until it
 * settles. ARouter injects the payment data, and processLogic ties each view-model LiveData to its
 * handler. updateResultView then draws one of three layouts from payStatus: success (1), failure
 * (2) or pending (anything else). After that it fills in shared header values and optional
 * sections from transferData. Requests fired here return through those same LiveData observers. A
 * set of one-shot flags (skipFirstResume, skipFirstRefresh, pendingRefreshed, firstLoad) limits
 * repeat requests and tracking across renders and resumes.
 */
package com.galviza.jalrevo.send_money.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velvera.ad.AdViewListener
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.growingio.android.debugger.DeferredStartRunnable
import com.mikepenz.iconics.IconicsDrawable
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.common.export.bean.req.DialogConfigSettingsReq
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.OrderInfoForCustomerService
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.core.viewmodel.OrderResultRewardModel
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.security.utils.FingerPrintHelper
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.bean.TransferData
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.databinding.SmActivityTransferResultBinding
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankAccountActivity
import com.galviza.jalrevo.send_money.ui.activity.tobank.TransferToBankInputAmountActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoHomeActivity
import com.galviza.jalrevo.send_money.ui.activity.topp.TransferToJalreVoInputAmountActivity
import com.galviza.jalrevo.send_money.ui.dialog.AddShortcutDialog
import com.galviza.jalrevo.send_money.ui.dialog.NotificationEmailDialog
import com.galviza.jalrevo.send_money.ui.view.TransferResultHeaderModel
import com.galviza.jalrevo.send_money.ui.view.TransferToBankProgressModel
import com.galviza.jalrevo.send_money.ui.view.TransferToFastTransferSafeguardProgressModel
import com.galviza.jalrevo.send_money.ui.view.TransferToJalreVoProgressView
import com.galviza.jalrevo.send_money.viewmodel.TransferResultViewModel
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import ads.AdSlotUtils
import app.callback.AdClickListener
import app.callback.CallbackDispatcher
import util.CommonUtils
import app.dialog3.SafeDialog
import icons.jalrevo.IconResources
import app.send.listeners.DelayRefreshOrderCoroutine
import app.send.listeners.TransferResultCallback
import app.send.listeners.TransferResultClickListener
import app.send.listeners.TransferResultDialogHandler
import app.send.listeners.TransferResultListener
import app.send.listeners.TransferResultStyler
import logging.LogUtils
import app.orderresult.failIcon
import app.orderresult.processingIcon
import app.orderresult.successIcon
import app.sendmoney.recipient.CheckTrialMvvmCall
import app.sendmoney.recipient.DialogConfigCall
import app.sendmoney.recipient.NotificationEmailCall
import app.sendmoney.recipient.PayResultCall
import transfer.CountdownCoroutine
import app.orderresult.processingIcon as transferProcessingIcon
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import app.util.StatisticsUtil
import app.view.gone
import app.view.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * @ClassName TransferResultActivity
 * @Description transfer transaction complete page
 */
@Route(path = "/send/complete")
class TransferResultActivity : BaseMvvmVBActivity<TransferResultViewModel, SmActivityTransferResultBinding>() {
    /**
     * Filled by ARouter.inject in setupView from the "extra_data" route extra; updateResultView
     * and checkPayStatus return early while it is null.
     */
    @Autowired(name = "extra_data")
    @JvmField
    var payOrderData: PayByOrderResp.DataBean? = null

    /**
     * Every read is null-guarded: contactCustomerService returns, and updateResultView skips its
     * detail sections and shows a formatted zero amount when this is null.
     */
    var transferData: TransferData? = null
    var notificationEmailDialog: NotificationEmailDialog? = null
    var pendingDialog: SafeDialog? = null
    /**
     * Becomes true the first time a pending render sends CheckTrialMvvmCall, so that request goes
     * out at most once per activity instance.
     */
    var pendingRefreshed = false
    /**
     * Set when payStatus is 1 or 2, that is, once a success or failure layout has been drawn.
     */
    var resultShown = false
    var fingerPrintHelper: FingerPrintHelper? = null
    var addShortcutDialog: AddShortcutDialog? = null

    /**
     * Each progress view is inflated from its ViewStub on first need and cached here; the stub is
     * replaced on inflation, so later lookups of it would find nothing and the cached reference is
     * what keeps re-renders working.
     */
    var bankProgress: TransferToBankProgressModel? = null
    var fastRefundProgress: TransferToFastTransferSafeguardProgressModel? = null
    var jalreVoProgress: TransferToJalreVoProgressView? = null
    /**
     * Makes the first pending render skip the detail request; see the worked sequence in
     * updateResultView.
     */
    var skipFirstRefresh = true
    /**
     * Cleared by the first onResume, so the resume that follows creation does not re-query; the
     * pending branch also tracks its page view only while this is still true.
     */
    var skipFirstResume = true
    var refreshDelay = 100L

    var adView: SingleAdView? = null
    var successAdView: SingleAdView? = null
    var cashbackAdView: SingleAdView? = null
    /**
     * Only an explicit false stops refreshOrderStatus; true and null both let it run.
     */
    var dialogEnabled: Boolean? = true
    var rewardModel: OrderResultRewardModel? =null

    /**
     * finishToTransferEntry walks this list in order and returns to the first entry found in the
     * back stack.
     */
    companion object {
        /**
         * Determine from those pages in advance to jump
         */
        val homeActivities = arrayListOf(
            TransferToBankAccountActivity::class.java,
            TransferToJalreVoHomeActivity::class.java,
        )

        val inputAmountActivities = arrayListOf(
            TransferToMobileActivity::class.java,
            TransferToBankInputAmountActivity::class.java,
            TransferToCommonAccountActivity::class.java,
            TransferToJalreVoInputAmountActivity::class.java,
        )
    }

    /**
     * Ensures the dialog-config request in the success branch is sent only on the first success
     * render.
     */
    var firstLoad = true

    /**
     * Returning false leaves night mode available, which the compensation section depends on
     * through isDarkMode.
     */
    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun initStatusBar() {
        initStatusBar(colorInt(R.color.ppColorBackgroundLight, this))
    }

    /**
     * Posting through the decor view queues the runnable on the UI thread, so it runs after the
     * current setup pass instead of inside it.
     */
    override fun initData() {
        window.decorView.post(DeferredStartRunnable(getUIHandler(), 18, this, false))
    }

    override fun setupView() {
        super.setupView()
        // Injection must happen here, before any render, or payOrderData would still be null when
        // updateResultView and checkPayStatus read it.
        ARouter.getInstance().inject(this)
    }

    /**
     * Results come back through these observers: shareData receives DialogConfigCall, detailData
     * CheckTrialMvvmCall, statusData NotificationEmailCall and resultData PayResultCall, all sent
     * from this class. The integer passed to each handler selects its behaviour.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        viewModel.shareData?.observe(this, TransferResultDialogHandler(this, this))
        viewModel.detailData?.observe(this, Observer(TransferResultCallback(this, this, 0)))
        viewModel.resultData?.observe(this, TransferResultDialogHandler(this, 0))
        viewModel.statusData?.observe(this, TransferResultDialogHandler(this, 1))
        viewModel.errorData?.observe(this, TransferResultDialogHandler(this, 2))
        viewModel.feeData?.observe(this, Observer(TransferResultCallback(this, this, 1)))
        CommonHelpers.observeLiveData(this, viewModel.receiptData, this, CallbackDispatcher(this, 22), TransferResultStyler(this, 2), false, null, 240)
    }

    /**
     * Does not call super, so back never simply pops this screen; it logs the click and routes
     * through finishToTransferEntry.
     */
    override fun onBackPressed() {
        trackResultEvent("TransferPaymentResultsClick", "BackTransferPage")
        finishToTransferEntry()
    }

    fun bindHeaderListeners() {
        binding?.titleBar?.setBackButtonClickListener(TransferResultClickListener(this, 0))
        // Passes the ad view itself to its own listener with an empty string argument.
        binding?.viewFailOkcardAd?.setAdListener(AdViewListener(binding?.viewFailOkcardAd, ""))
    }

    fun finishToTransferEntry() {
        // Posted before any navigation, with sendAgain false, so subscribers hear of it whichever
        // exit path is taken below.
        EventBus.getDefault().post(TransactionEvent().apply {
            sendAgain = false
        })
        homeActivities.run {
            // Order decides the target: if both home activities are in the stack,
            // TransferToBankAccountActivity wins because it is listed first. Only the first match
            // is used, then this activity finishes and the method returns.
            for (clazz in this) {
                if (ActivityUtils.isActivityExistsInStack(clazz)) {
                    ActivityUtils.finishToActivity(clazz, false)
                    finish()
                    return
                }
            }
        }
        // Reached only when no listed home activity is in the stack.
        AppCommonUtils.gotoHome(null)
    }

    fun contactCustomerService() {
        // Without transferData there is nothing to send, so the call does nothing.
        val data = transferData ?: return
        val orderInfo = OrderInfoForCustomerService().apply {
            paymentType = getString(R.string.sm_money_transfer_label)
            // Null time, amount and fee become 0; the tax and point fields are copied as they are.
            time = data.updateTime ?: 0L
            amount = data.payAmount ?: 0L
            fee = data.payFee ?: 0L
            vat = data.taxFee
            pointsUsed = data.deductPoint
            pointsEarned = data.redeemPoint
            orderNumber = data.orderNo
            orderStatus = data.orderStatusDesc
            // faqUrl is set only when orderStatusInfo exists and is otherwise left at its default.
            data.orderStatusInfo?.let { info ->
                faqUrl = info.faqLink
            }
            transType = "03"
        }
        AppCommonUtils.market(this, orderInfo)
    }

    /**
     * May run many times on the same instance. Stub-backed views are inflated only on first use
     * and reused afterwards, so repeat calls update existing views instead of inflating again.
     */
    fun updateResultView() {
        val payData = payOrderData ?: return

        // A null payStatus, 0 or any value other than 1 and 2 falls into the pending branch.
        when (payData.payStatus) {
            1 -> {
                resultShown = true
                // Stops the pending countdown. The job is non-null only if an earlier pending
                // render started one.
                binding?.vHeader?.job?.cancel()
                AutoTrackUtil.trackTransactionResult(this, 1)
                //tracker: notify the result page was showed
                trackResultEvent(
                    "TransferPaymentResultsView",
                    "TransferPaymentSuccessfulPage"
                )
                binding?.resultRightBtn?.text = getString(R.string.sm_view_receipt)

                //pre load ad
                if (adView == null) {
                    // Both ad stubs contain a view with the id ad_result; searching inside each
                    // inflated root keeps adView and successAdView as separate instances.
                    adView = findViewById<ViewStub>(R.id.vs_view_ad)?.inflate()
                        ?.findViewById<SingleAdView>(R.id.ad_result)
                }
                adView?.apply {
                    setSlotId(AdSlotUtils.getSlotId("03"))
                    setAdListener(AdViewListener(this, ""))
                }
                if (successAdView == null) {
                    successAdView = findViewById<ViewStub>(R.id.vs_success)?.inflate()
                        ?.findViewById<SingleAdView>(R.id.ad_result)
                }
                successAdView?.apply {
                    setSlotId(
                        getString(R.string.ad_send_money_result_success1)
                    )
                    setAdListener(AdViewListener(this, ""))
                }
                binding?.vHeader?.setHeaderDrawable(TransactionResultHeaderModel.successIcon(this))
                // An empty success description hides the tips text view instead of showing blank
                // text.
                if(TextUtils.isEmpty(payData.successfulDesc)){
                    binding?.vHeader?.getOrderResultStatusTipsTv()?.gone()
                }else{
                    binding?.vHeader?.setStatusTips(payData.successfulDesc)
                }
                //reward module
                if (rewardModel == null) {
                    val view = findViewById<ViewStub>(R.id.vs_payment_rewards)?.inflate()
                    rewardModel = view?.findViewById(R.id.vReward)
                    // The claim listener is attached only once, at inflation, while
                    // startRewardQuery below runs on every success render with "03", payId and
                    // orderNo.
                    rewardModel?.setOnClaimRewardListener(TransferResultListener(this))
                }
                rewardModel?.startRewardQuery(
                    "03",
                    payData.payId,
                    payData.orderNo
                )
                if (firstLoad) {
                    firstLoad = false
                    if (fingerPrintHelper == null) {
                        fingerPrintHelper = FingerPrintHelper(this)
                    }
                    // Gathers the device and account state this request needs: fingerprint
                    // availability, touch-ID payment, whether a login password is set, and whether
                    // notifications are enabled. The response arrives in shareData and is handled
                    // by TransferResultDialogHandler.
                    val settingsReq = DialogConfigSettingsReq(
                        fingerPrintHelper?.isFingerprintAvailable(),
                        CommonUtils.isTouchIdPayEnabled(),
                        null,
                        null,
                        BaseApplication.get().user.isLoginPswSet,
                        1,
                        null,
                        null,
                        null,
                        NotificationManagerCompat.from(this).areNotificationsEnabled(),
                        2
                    )
                    AppToolkit.runLoadingRequest(viewModel, DialogConfigCall(settingsReq, null), viewModel.shareData, 0L)
                }
                // The success layout swaps the two-button row for llSuccessfulBtn, and the title
                // bar trades the back arrow and icon for a "complete" text action.
                binding?.resultTwoBtnView?.gone()
                binding?.titleBar?.run {
                    getBackImageView()?.gone()
                    getRightImageView1().gone()
                    setRightText(AmountFormatter.getString(R.string.core_complete))
                    setRightTextViewClickListener(TransferResultClickListener(this@TransferResultActivity, 2))
                }
                binding?.llSuccessfulBtn?.visible()
                binding?.btnShareReceipt?.setOnClickListener(TransferResultClickListener(this, 3))
                binding?.btnAddToFavorite?.apply {
                    // Stays false unless transferData exists and its favoriteLabel has show ==
                    // true.
                    var tipShow = false
                    transferData?.let {
                        tipShow = it.favoriteLabel?.show==true
                    }
                    if (tipShow){
                        setOnClickListener(TransferResultClickListener(this@TransferResultActivity, 4))
                        visible()
                    }else{
                        gone()
                        (binding?.btnShareReceipt?.layoutParams as LinearLayout.LayoutParams).apply {
                            weight=0f
                            width=140.dp
                            binding?.btnShareReceipt?.layoutParams=this
                        }
                    }
                }
            }
            2 -> {
                resultShown = true
                binding?.vHeader?.job?.cancel()
                AutoTrackUtil.trackTransactionResult(this, 3)
                //tracker: notify the result page was showed
                trackResultEvent("TransferPaymentResultsView", "TransferPaymentFailedPage")

                // The failure ad is loaded for this specific payId.
                binding?.viewFailOkcardAd?.loadFailResultAd(payData.payId)

                binding?.resultRightBtn?.text = getString(R.string.sm_another_transfer_text)
                binding?.vHeader?.setHeaderDrawable(TransactionResultHeaderModel.failIcon(this))
                // Tip priority: the server errorMsg first, then a fixed message for businessType
                // 2, otherwise the tips view is hidden.
                if (!TextUtils.isEmpty(payData.errorMsg)) {
                    binding?.vHeader?.setStatusTips(payData.errorMsg)
                } else if (transferData?.businessType == 2) {
                    binding?.vHeader?.setStatusTips("Payment failed. Payment amount has not been deducted. Please try again.")
                } else {
                    binding?.vHeader?.getOrderResultStatusTipsTv()?.gone()
                }
                // On failure the back arrow returns and the right icon becomes a customer-service
                // action (listener 5), with the text action cleared.
                binding?.titleBar?.run {
                    getBackImageView()?.visible()
                    getRightImageView1()?.visible()
                    getRightImageView1()?.setImageDrawable(IconicsDrawable(
                        this@TransferResultActivity,
                        IconResources.pay_CustomerService
                    ).apply(TransferResultStyler(this@TransferResultActivity, 3)))
                    getRightImageView1()?.setOnClickListener(TransferResultClickListener(this@TransferResultActivity, 5))
                    setRightText("")
                }
                binding?.resultTwoBtnView?.visible()
                binding?.resultRightBtn?.setOnClickListener(TransferResultClickListener(this, 6))
            }
            else -> {
                // Runs first, so every pending render, including the first, may request the
                // notification-email status.
                refreshOrderStatus()
                AutoTrackUtil.trackTransactionResult(this, 2)
                if (skipFirstResume) {
                    trackResultEvent("TransferPaymentResultsView", "TransferPaymentPendingPage")
                }
                if(TextUtils.isEmpty(payData.pendingDesc)){
                    binding?.vHeader?.getOrderResultStatusTipsTv()?.gone()
                }else{
                    binding?.vHeader?.setStatusTips(payData.pendingDesc)
                }
                binding?.vHeader?.setHeaderDrawable(TransactionResultHeaderModel.processingIcon(this))
                binding?.vHeader?.let { header ->
                    // count down until the expected completion time of the pending order
                    val remaining = payData.pendingAcTime - System.currentTimeMillis()
                    header.setHeaderDrawable(TransactionResultHeaderModel.processingIcon(header.context))
                    // The job == null check stops repeated pending renders from stacking
                    // countdowns. runCatching swallows any exception thrown while launching.
                    if (remaining > 0 && header.job == null) {
                        runCatching {
                            header.job = lifecycleScope.launch(
                                Dispatchers.Main,
                                block = CountdownCoroutine(remaining, header, null)
                            )
                        }
                    }
                }

                LogUtils.log(TAG, 3, "delayRefreshOrder: pending refresh")
                // Launches a new IO coroutine on every pending render. viewModelScope keeps it
                // alive until the ViewModel is cleared rather than only while the activity is
                // visible.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = DelayRefreshOrderCoroutine(this, null))
                // Across pending renders: the first only clears skipFirstRefresh, the second sends
                // CheckTrialMvvmCall and sets pendingRefreshed, and the third and later send
                // nothing more.
                if (skipFirstRefresh) {
                    skipFirstRefresh = false
                } else if (!pendingRefreshed) {
                    pendingRefreshed = true
                    AppToolkit.runRequest(viewModel, { CheckTrialMvvmCall() }, viewModel.detailData, 0L, false, false, 28)
                }
                binding?.titleBar?.run {
                    getBackImageView()?.visible()
                    getRightImageView1()?.visible()
                    getRightImageView1()?.setImageDrawable(IconicsDrawable(
                        this@TransferResultActivity,
                        IconResources.pay_CustomerService
                    ).apply(TransferResultStyler(this@TransferResultActivity, 0)))
                    getRightImageView1()?.setOnClickListener(TransferResultClickListener(this@TransferResultActivity, 1))
                    setRightText("")
                }
            }
        }
        // Everything from here on runs for every status, after the branch-specific layout.
        binding?.vHeader?.setOrderStatus(payData.payStatusDesc)

        binding?.vHeader?.setOrderResultAmount(
            AmountFormatter.formatCurrency(
                transferData?.payAmount ?: 0L,
                true
            )
        )

        transferData?.let { data ->

            if (!TextUtils.isEmpty(data.resultBtnContent) && !TextUtils.isEmpty(data.resultBtnJumpUrl)) {
                binding?.tvViewDetail?.apply {
                    visible()
                    text = data.resultBtnContent
                    setOnClickListener(ActionClickListener(16, this@TransferResultActivity, data))
                }
            } else {
                binding?.tvViewDetail?.gone()
            }
            //bank
            data.orderStatusInfo?.run {
                // The bank progress is shown only when showProcessBar is set and tips has at least
                // one step. If showProcessBar is set but tips is empty, any earlier state of the
                // view is left unchanged.
                if (showProcessBar) {
                    tips?.takeIf { it.size > 0 }?.let { steps ->
                        if (bankProgress == null) {
                            bankProgress =
                                findViewById<ViewStub>(R.id.vs_transfer_to_bank_progress)?.inflate()
                                    ?.findViewById(R.id.v_progress_to_bank)
                        }
                        bankProgress?.visible()
                        bankProgress?.updateProgress(steps, true)
                        data.earlyRefundFeeInfo?.let {
                            bankProgress?.setEarlyRefund(it)
                        }
                    }
                } else {
                    bankProgress?.gone()
                }
            } ?: run { bankProgress?.gone() }

            //fast safeguard compensation
            data.compensation?.run {
                // The dark picture is used only in dark mode and only when it is non-empty;
                // otherwise the light picture is used, which may itself be empty.
                val transferResultImagePic: String? = if (isDarkMode() && !TextUtils.isEmpty(this.successDarkCompensationPic)) {
                    this.successDarkCompensationPic
                } else {
                    this.successCompensationPic
                }
                // A picture takes priority: it is shown and made clickable, and the fast-refund
                // progress is hidden. Without one, the progress view is inflated if needed and
                // bound to this compensation.
                if (!TextUtils.isEmpty(transferResultImagePic)) {
                    binding?.vHeader?.setTransferResultImage(transferResultImagePic)
                    binding?.vHeader?.getTransferResultImage()?.setOnClickListener(
                        ActionClickListener(17, this@TransferResultActivity, this)
                    )
                    fastRefundProgress?.gone()
                } else {
                    binding?.vHeader?.getTransferResultImage()?.gone()
                    if (fastRefundProgress == null) {
                        fastRefundProgress =
                            findViewById<ViewStub>(R.id.vs_transfer_to_bank_fast_refund_progress)?.inflate()
                                ?.findViewById(R.id.v_progress_fast_refund)
                    }

                    fastRefundProgress?.setOnFastTransferSafeguardListener(TransferResultListener(this@TransferResultActivity))
                    fastRefundProgress?.bindCompensation(this@TransferResultActivity, this)

                }
            } ?: run { fastRefundProgress?.gone() }
            //bank auto refund progress
            data.orderCompensate?.apply {
                // The view is filled only when showCompensate is exactly true. When
                // orderCompensate exists but the flag is false or null, an already-shown view
                // keeps its old state; it is hidden only when orderCompensate is null.
                if (showCompensate == true) {
                    if (jalreVoProgress==null){
                        jalreVoProgress =
                            findViewById<ViewStub>(R.id.vs_transfer_to_jalrevo_progress)?.inflate()
                                ?.findViewById(R.id.v_progress_to_jalrevo)
                    }
                  jalreVoProgress?.setData(this)
                }
            } ?: kotlin.run { jalreVoProgress?.gone() }

            //Earning Profit Info for Sending Money Account
            data.benefitGuide?.run {
                binding?.llBenefit?.visible()
                AmountFormatter.loadImage(binding?.ivBenefitIcon, picPrefix)
                // SpanUtils styles the most recently appended segment, so only the suffix gets the
                // primary colour, and only when it is non-empty.
                binding?.tvBenefit?.text=SpanUtils()
                        .append(contentPrefix)
                        .apply {
                            if (!TextUtils.isEmpty(contentSuffix)){
                                append(contentSuffix).setForegroundColor(colorInt(R.color.ppColorPrimary, this@TransferResultActivity))
                            }
                        }
                        .create()
            }?: kotlin.run {
                binding?.llBenefit?.gone()
            }

            val bankGuide = data.bankGuidePp
            if (bankGuide != null) {
                binding?.tvTransferToPP?.visible()
                // The prefix stays plain and only the suffix is coloured. The click action is
                // attached only when jumpPath is non-empty.
                binding?.tvTransferToPP?.text=
                    SpanUtils()
                        .append(bankGuide.contentPrefix)
                        .append(bankGuide.contentSuffix)
                        .setForegroundColor(colorInt(R.color.ppColorPrimary, this))
                        .create()
                if (!TextUtils.isEmpty(bankGuide.jumpPath)) {
                    binding?.tvTransferToPP?.setOnClickListener(ActionClickListener(18, this, bankGuide))
                }
            } else {
                binding?.tvTransferToPP?.gone()
            }

            //cash back ad
            if (data.businessType == 14 && (data.redeemPoint > 0 || data.cashEarned > 0)) {
                if (cashbackAdView == null) {
                    cashbackAdView =
                        findViewById<ViewStub>(R.id.vs_cashback)?.inflate()
                            ?.findViewById<SingleAdView>(R.id.ad_result)
                }
                cashbackAdView?.apply {
                    setSlotId(getString(R.string.ad_send_money_result_cash_back))
                    setAdListener(AdClickListener(28))
                }
            }
        }
    }

    fun trackResultEvent(sectionName: String, elementName: String) {
        // Every result-page event is sent as a click event carrying the section name and an
        // element_name attribute.
        val clickEvent = ClickEvent(sectionName).add("element_name", elementName)
        StatisticsUtil.getInstance().trackClickEvent(clickEvent)
    }

    //pay
    fun refreshOrderStatus() {
        // Skipped while dialogEnabled is false or while the notification-email dialog is on
        // screen, so the dialog is not requested again on top of itself.
        if (dialogEnabled==false){
            return
        }
        if (notificationEmailDialog?.isShowing == true) {
            return
        }
        payOrderData?.payStatus?.let {
            when (it) {
                // Only payStatus 1 or 0 sends the request, with the result going to statusData.
                // Failure (2), null and any other value send nothing.
                1, 0 -> {
                    AppToolkit.runRequest(viewModel, NotificationEmailCall(1, null), viewModel.statusData, 0L, false, false, 28)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows creation, when the page has just been drawn, so only later
        // resumes (for example, returning from another screen) re-query the email status and the
        // pay result.
        if (skipFirstResume) {
            skipFirstResume = false
        } else {
            refreshOrderStatus()
            checkPayStatus()
        }
    }

    override fun inflateBinding(): SmActivityTransferResultBinding {
        return SmActivityTransferResultBinding.inflate(layoutInflater)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the preloaded single ads that this page's ad views may have used.
        AdManager.clearPreloadSingleAd()
    }

    fun checkPayStatus() {
        val data = payOrderData ?: return
        // All four identifiers must be non-empty; if any is missing, no query is sent.
        if (TextUtils.isEmpty(data.payId) || TextUtils.isEmpty(data.subPayId) || TextUtils.isEmpty(
                transferData?.orderNo
            ) || TextUtils.isEmpty(transferData?.transType)
        ) {
            return
        }
        val request = CheckPayReq()
        request.payId = data.payId
        request.subPayId = data.subPayId
        request.orderNo = transferData?.orderNo
        request.transType = transferData?.transType
        // endFlag is always false for this query. The response is delivered to resultData and
        // handled by TransferResultDialogHandler.
        request.endFlag = false
        AppToolkit.runRequest(viewModel, PayResultCall(request, null), viewModel.resultData, 0L, false, false, 28)
    }
}
