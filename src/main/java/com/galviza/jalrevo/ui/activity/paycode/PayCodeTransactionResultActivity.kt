/*
 * Shows the outcome of a pay-code payment. Route extras are injected, the JSON in payResultData is
 * parsed into order data, and bindOrderDetail fills the header and a list of label/value rows
 * based on payStatus and orderType. For a pending payment it either starts a countdown or shows
 * the processing state, and it launches CheckPayResultCoroutine, which processLogic also launches
 * at start. The activity registers with EventBus in setupView and unregisters in onDestroy.
 * Leaving goes through onBackPressed, which returns to a fixed route for order type "73" and
 * otherwise calls backToCaller to open linkUrl or go home.
 */
package com.galviza.jalrevo.ui.activity.paycode

import app.orderresult.iconHelper
import android.view.LayoutInflater
import android.view.View
import com.hjq.toast.config.IToastStyle
import app.log.Logger
import common.AppUtils2 as AppUtils
import app.common.prefs.ToastConfig
import app.orderresult.failIcon
import app.orderresult.processingIcon
import app.orderresult.successIcon
import app.util.AppCommonUtils
import app.util.CommonUtils
import libui.R
import app.theme.UiLayoutIds
import app.view.setVisibleOrGone
import app.resources9.ResourceIds
import app.resources12.StringResources
import app.auth.ui.ResultObserver
import app.paycode.result.CheckPayResultCoroutine
import app.paycode.result.OrderStatusUpdater
import app.paycode.result.TransactionResultClickListener
import callbacks.ResultCallback2
import icons.jalrevo.IconResources

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.analysis.utils.GsonUtil
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.main.databinding.MainActivityPayCodeTransactionResultBinding
import com.galviza.jalrevo.main.export.bean.rsp.PayCodeOrderDetailBean
import com.galviza.jalrevo.ui.activity.thirdpartymerchant.MerchantPaymentActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.IntentUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.viewmodule.PayCodeTransctionResultViewModel

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reached through ARouter at this path; the extras pay_result_data, orderType and linkUrl are
 * copied into the JvmField properties below when setupView calls inject.
 */
@Route(path = "/main/paycode_result")
class PayCodeTransactionResultActivity : BaseMvvmActivity<PayCodeTransctionResultViewModel>() {
    /**
     * JSON for a PayByOrderResp.DataBean; it must be set before orderDataLazy is first read,
     * because the lazy parses only once and keeps that result, null included.
     */
    @kotlin.jvm.JvmField
    var payResultData: String? = null

    /**
     * Compared with "73" and "74" to choose the title bar, the back behaviour and the extra detail
     * rows; any other value gets the non-73 title bar and none of the 74-only rows.
     */
    @kotlin.jvm.JvmField
    var orderType: String? = null

    /**
     * Target used by backToCaller; null or empty sends the user home instead.
     */
    @kotlin.jvm.JvmField
    var linkUrl: String? = null

    /**
     * Pending-state texts and deadline are copied from the parsed order data in setupView and are
     * read only in the pending branch of bindOrderDetail.
     */
    private var pendingAcTips: String? = null

    private var pendingCountdownAcTips: String? = null

    /**
     * Absolute time in milliseconds, compared with System.currentTimeMillis(); the default 0 is
     * always in the past, so the processing state shows at once.
     */
    private var pendingAcTime = 0L

    /**
     * Shown as the status tip on failure; null or empty falls back to the generic failed text.
     */
    private var errorMsg: String? = null

    /**
     * Set from orderDetail in bindOrderDetail; it stays 0 when parsing fails, so the header then
     * shows a zero amount.
     */
    private var payAmount = 0L

    /**
     * Null until bindOrderDetail parses successfully; setupView treats a null value after that
     * call as a data error and shows a toast.
     */
    var orderDetail: PayCodeOrderDetailBean? = null

    @JvmField var binding: MainActivityPayCodeTransactionResultBinding? = null

    /**
     * Parsed on first read, which happens in setupView; a null result skips all data binding
     * there.
     */
    val orderDataLazy: Lazy<PayByOrderResp.DataBean?> = lazy {
        GsonUtil.get().fromJson(
            payResultData,
            PayByOrderResp.DataBean::class.java
        )
    }

    /**
     * One listener built with 1 is shared by the complete button and both detail views; the title
     * bar icon gets its own instance built with 0.
     */
    private val clickListener = TransactionResultClickListener(this, 1)
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Sets the header amount from whatever payAmount holds at this point, then observes
     * transactionResultLiveData through a ResultObserver wrapped in a lambda so it fits
     * Observer<Any?>.
     */
    override fun initData() {
        binding?.viewHeader?.setResultAmount(CommonUtils.formatCurrency(payAmount, true))
        viewModel.transactionResultLiveData?.observe(
            this,
            ResultObserver(1, this, this).let { handler -> Observer<Any?> { handler.invoke(it) } }
        )
    }

    /**
     * Stores the binding in the field before returning it; until then every binding?. call in this
     * class does nothing.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        return MainActivityPayCodeTransactionResultBinding.inflate(
            layoutInflater,
            null,
            false
        ).let {
            binding = it
            it
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
    }

    /**
     * 回退到原生页面
     */
    fun backToCaller() {
        // A null or empty link goes home without finishing this activity.
        if (TextUtils.isEmpty(linkUrl)) {
            AppCommonUtils.gotoHome(null)
            return
        }
        //指定二跳到哪个页面
        try {
            var intent: Intent?
            var isJumpWeb = linkUrl?.startsWith("https://") == true || linkUrl?.startsWith("http://") == true
            if (isJumpWeb) {
                // 外部网页，回到当前APP
                intent = IntentUtils.getOpenUrlIntent(linkUrl!!, true)
                // The app that opened the merchant payment (its referrer host) gets the page back
                // when it can show it.
                val launcher = MerchantPaymentActivity.referrerHost
                // Restricts the web intent to the referrer's package; if that package has no
                // matching activity, the restriction is removed so any app able to open the link
                // can handle it.
                if (intent != null && !TextUtils.isEmpty(launcher)) {
                    Logger.log(TAG, 3, "backToCaller: " + launcher)
                    intent.setPackage(launcher)
                    val resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (resolveInfo == null) {
                        intent.`package` = null
                    }
                }
            } else {
                intent = AppCommonUtils.buildViewIntent(linkUrl)
            }

            if (intent != null) {
                // NEW_TASK lets the target start in its own task, which matters because this task
                // may be removed right after.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } else {
                AppCommonUtils.gotoHome(null)
            }
            if (linkUrl?.startsWith("jalrevo://") == true) {
                ActivityUtils.finishOtherActivities(PayCodeTransactionResultActivity::class.java)
                finish()
                return
            }
        } catch (e: Exception) {
            // Any exception while building or starting the intent goes home and leaves this
            // activity and the others open.
            AppCommonUtils.gotoHome(null)
            return
        }
        ActivityUtils.finishOtherActivities(PayCodeTransactionResultActivity::class.java)
        finishAndRemoveTask()
    }

    override fun onBackPressed() {
        // Type "73" returns to the /coreImpl/real_rn_host route; every other type goes through
        // backToCaller. finish() then runs after either branch.
        if (orderType == "73") {
            AppCommonUtils.goBackToPage("/coreImpl/real_rn_host")
            finish()
        } else {
            backToCaller()
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in setupView, so this activity receives no events after it
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * 绑定详情数据
     */
    fun bindOrderDetail(orderData: String?) {
        // Null or empty orderData leaves orderDetail and payAmount unchanged; a parse error is
        // swallowed with the same result.
        orderData?.ifEmpty { null }?.let {
            try {
                orderDetail = GsonUtil.get().fromJson(it, PayCodeOrderDetailBean::class.java)
                payAmount = orderDetail?.payAmount ?: 0L
            } catch (e: Exception) {
                // 解析失败则忽略
            }
        }
        // Stops before touching views once the activity is finishing or gone.
        if (!AppCommonUtils.isActivityAlive(this)) return
        //没有数据
        with(orderDetail ?: return) {
            // Clears earlier rows so a second call rebuilds the list instead of appending
            // duplicates.
            binding?.llOrderInfo?.removeAllViews()
            //Merchant Name
            binding?.llOrderInfo?.addView(
                OrderResultItemModel(
                    this@PayCodeTransactionResultActivity,
                    StringResources.main_merchant_name,
                    payeeMerchantName ?: ""
                )
            )
            //goodsName
            binding?.llOrderInfo?.addView(
                OrderResultItemModel(
                    this@PayCodeTransactionResultActivity,
                    StringResources.main_goods_name,
                    goodsName ?: ""
                )
            )
            // Only type "74" adds the total amount row and hides viewDetail.
            if (orderType == "74") {
                //Total Amount 74的展示，73则不需要
                binding?.llOrderInfo?.addView(
                    OrderResultItemModel(
                        this@PayCodeTransactionResultActivity,
                        ResourceIds.core_amount,
                        CommonUtils.formatCurrency(
                            amount ?: 0L,
                            false
                        )
                    )
                )
                binding?.viewDetail?.setVisibleOrGone(false)
            }
            //discountAmount
            discountAmount?.takeIf { it > 0 }?.let {
                var strDiscount = "- ${CommonUtils.formatCurrency(it, true)}"
                binding?.llOrderInfo?.addView(
                    OrderResultItemModel(
                        this@PayCodeTransactionResultActivity,
                        1002,
                        getString(CustomViewR.string.cv_discount),
                        strDiscount
                    )
                )
            }
            //palmPoint
            loyaltyPoint?.takeIf { it > 0 }?.let {
                // Points are shown as the raw number, not formatted as currency.
                val strPoints = "- $it"
                binding?.llOrderInfo?.addView(
                    OrderResultItemModel(
                        this@PayCodeTransactionResultActivity,
                        1002,
                        getString(ResourceIds.core_palm_points_used),
                        strPoints
                    )
                )
            }
            //couponDiscount
            couponAmount?.takeIf { it > 0 }?.let {
                val strCoupon = "- ${CommonUtils.formatCurrency(it, false)}"
                binding?.llOrderInfo?.addView(
                    OrderResultItemModel(
                        this@PayCodeTransactionResultActivity,
                        1002,
                        getString(ResourceIds.core_coupon_amount),
                        strCoupon
                    )
                )
            }

            //fmDiscountAmount
            paymentMethodDiscount?.takeIf { it > 0 }
                ?.let {
                    val strFmDiscount = "- ${CommonUtils.formatCurrency(it, true)}"
                    binding?.llOrderInfo?.addView(
                        OrderResultItemModel(
                            this@PayCodeTransactionResultActivity,
                            1002,
                            getString(ResourceIds.core_flexi_discount),
                            strFmDiscount
                        )
                    )
                }

            //在没有优惠价格且有付款方式时，展示付款方式
            if (discountAmount == 0L && couponAmount == 0L && loyaltyPoint == 0L && payTypeDesc?.isNotEmpty() == true) {
                binding?.llOrderInfo?.addView(
                    OrderResultItemModel(
                        this@PayCodeTransactionResultActivity,
                        1002,
                        getString(ResourceIds.core_payment_method),
                        payTypeDesc
                    )
                )
            }
            // This row uses a literal English label instead of a string resource.
            if (orderType == "74") {
                binding?.llOrderInfo?.addView(
                    OrderResultItemModel(
                        this@PayCodeTransactionResultActivity,
                        "Merchant Order ID", merchantOrderNo
                    )
                )
            }
            // 1 is shown as success, 2 as failure, and any other value, null included, as pending.
            when (payStatus) {
                //支付完成
                1 -> {
                    if (orderType == "74") {
                        binding?.llOrderInfo?.addView(
                            OrderResultItemModel(
                                this@PayCodeTransactionResultActivity,
                                ResourceIds.core_receipt_transaction_id,
                                orderNo
                            )
                        )
                    }
                    //completeTime
                    binding?.llOrderInfo?.addView(
                        OrderResultItemModel(
                            this@PayCodeTransactionResultActivity,
                            ResourceIds.core_completion_time,
                            CommonUtils.formatDateTimeWithSeconds(orderSuccessTime ?: 0)
                        )
                    )
                    // Cancelling first stops a running pending countdown from overwriting the
                    // success state later.
                    binding?.viewHeader?.cancelCountdown()
                    binding?.viewHeader?.setOrderStatusText(getString(ResourceIds.core_successful))
                    binding?.viewHeader?.setStatusTips("")
                    binding?.viewHeader?.setResultIcon(
                        TransactionResultHeaderModel.iconHelper.successIcon(
                            this@PayCodeTransactionResultActivity
                        )
                    )
                    // Cashback appears only when positive, as "+ " and the raw value in the
                    // warning colour.
                    returnPoint?.takeIf { it > 0 }?.let { rpValue ->
                        val strText = "+ $rpValue"
                        val cashbackTextSpan = SpanUtils()
                            .append(strText)
                            .setForegroundColor(
                                ContextCompat.getColor(
                                    this@PayCodeTransactionResultActivity,
                                    R.color.ppColorWarning
                                )
                            )
                            .create()
                        binding?.llOrderInfo?.addView(
                            OrderResultItemModel(
                                this@PayCodeTransactionResultActivity,
                                1002,
                                getString(ResourceIds.core_cashback_earned),
                                cashbackTextSpan
                            )
                        )
                    }
                }
                //支付失败
                2 -> {
                    // The countdown is cancelled here too, for the same reason as on success.
                    binding?.viewHeader?.cancelCountdown()
                    binding?.viewHeader?.setOrderStatusText(getString(ResourceIds.core_transaction_failed))
                    binding?.viewHeader?.setResultIcon(
                        TransactionResultHeaderModel.iconHelper.failIcon(
                            this@PayCodeTransactionResultActivity
                        )
                    )
                    if (errorMsg?.isNotEmpty() == true) {
                        binding?.viewHeader?.setStatusTips(errorMsg)
                    } else {
                        binding?.viewHeader?.setStatusTips(getString(ResourceIds.core_transaction_failed))
                    }
                }
                //待支付
                else -> {

                    // Copied into locals so the callbacks keep the values from bind time instead
                    // of reading the fields later.
                    val tmpPendingCountdownAcTips = pendingCountdownAcTips

                    val tmpPendingAcTips = pendingAcTips

                    // The countdown ticks (remaining ms) go to ResultCallback2 kind 24; when it ends
                    // OrderStatusUpdater shows the processing state.
                    binding?.viewHeader?.let { header ->
                        TransactionResultHeaderModel.setCallbacks(
                            header,
                            {
                                OrderStatusUpdater(
                                    this@PayCodeTransactionResultActivity,
                                    tmpPendingAcTips,
                                    null
                                ).invokeSuspend(Unit)
                            },
                            { remaining ->
                                ResultCallback2(
                                    24,
                                    this@PayCodeTransactionResultActivity,
                                    tmpPendingCountdownAcTips
                                ).invoke(remaining)
                            }
                        )
                    }

                    // Example: a pendingAcTime 60000 ms after now gives remainTime 60000 and a
                    // one-minute countdown tied to lifecycleScope; a time already passed sets the
                    // processing icon, text and pending tips directly.
                    val remainTime = pendingAcTime - System.currentTimeMillis()
                    if (remainTime > 0) {
                        binding?.viewHeader?.startCountdown(
                            remainTime,
                            lifecycleScope
                        )
                    } else {
                        binding?.viewHeader?.setResultIcon(
                            TransactionResultHeaderModel.iconHelper.processingIcon(
                                this@PayCodeTransactionResultActivity
                            )
                        )
                        binding?.viewHeader?.getOrderStatusTv()?.text =
                            getString(CustomViewR.string.cv_processing)
                        binding?.viewHeader?.setStatusTips(tmpPendingAcTips)
                    }
                    // Posted on every pending bind, so subscribers receive it each time this
                    // branch runs.
                    EventBus.getDefault().post(MessageEvent(404))
                    // Starts another CheckPayResultCoroutine for each pending bind, in addition to
                    // the one started by processLogic.
                    lifecycleScope.launch { CheckPayResultCoroutine(this@PayCodeTransactionResultActivity, null).invoke() }
                }
            }
            //amountTv
            binding?.viewHeader?.setResultAmount(
                CommonUtils.formatCurrency(
                    this@PayCodeTransactionResultActivity.payAmount,
                    true
                )
            )
        }
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Launched in lifecycleScope, so the check stops when the activity is destroyed.
        lifecycleScope.launch { CheckPayResultCoroutine(this@PayCodeTransactionResultActivity, null).invoke() }
    }

    override fun setupView() {
        super.setupView()
        // Registered here and unregistered in onDestroy; the subscriber method is public as
        // EventBus requires.
        EventBus.getDefault().register(this)
        initStatusBar(-1)
        // Must run before orderDataLazy is read; otherwise payResultData is still null and the
        // lazy keeps that null.
        ARouter.getInstance().inject(this)

        orderDataLazy.value?.apply {
            // The receiver's fields are copied into the activity before bindOrderDetail runs,
            // because its pending and failure branches read them.
            this@PayCodeTransactionResultActivity.pendingAcTips = pendingAcTips
            this@PayCodeTransactionResultActivity.pendingCountdownAcTips = pendingCountdownAcTips
            this@PayCodeTransactionResultActivity.pendingAcTime = pendingAcTime
            this@PayCodeTransactionResultActivity.errorMsg = errorMsg
            bindOrderDetail(orderData)
            //订单数据错误
            orderDetail ?: run {
                val toastConfig = ToastConfig().apply {
                    text = getString(ResourceIds.core_data_error)
                    // The failure toast's own layout.
                    style = IToastStyle<View> { LayoutInflater.from(it).inflate(UiLayoutIds.lib_ui_toast_fail, null) }
                }
                AppUtils.showToast(toastConfig)
            }
        }

        // Type "73" keeps the title bar with a title; every other type hides it and shows only its
        // background.
        if (orderType == "73") {
            // 来源73
            binding?.titleBar?.setTitle(getString(ResourceIds.core_jalrevo_code))
        } else {
            binding?.titleBar?.setVisibleOrGone(false)
            binding?.titleBarBg?.setVisibleOrGone(true)
        }

        binding?.titleBar?.setRightImageView1Icon(IconResources.pay_CustomerService)
        binding?.titleBar?.setRightImageView1ClickListener(
            TransactionResultClickListener(this, 0)
        )
        binding?.tvComplete?.setOnClickListener(clickListener)
        binding?.tvDetail?.setOnClickListener(clickListener)
        binding?.ivDetail?.setOnClickListener(clickListener)
    }

    companion object {
        const val ZERO = 0
    }
}
