/*
 * Shows the result of a coupon package payment and keeps asking for the order status while the
 * payment is pending. The payment data arrives in payByOrderData, either from the intent extra
 * injected in setupView or from each query answer observed on couponPackageLiveData. Both paths
 * call bindPayResult. bindPayResult parses the order JSON, branches on payStatus to set up the
 * header, buttons and banner, and adds the order rows only once. For a pending status it schedules
 * another query with a growing delay, so the observe-then-bind loop repeats until a non-pending
 * status comes back.
 */
package com.galviza.jalrevo.ui.activity.coupon

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.bean.CouponPackageOrderBean
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.custom_view.model.OrderResultItemModel
import com.galviza.jalrevo.custom_view.model.TransactionResultHeaderModel
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.databinding.MainActivityCouponPackageResultBinding
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.viewmodule.CouponPackageViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import teller.coupon.NavigationClickListener
import app.orderresult.failIcon
import app.orderresult.processingIcon
import app.orderresult.successIcon
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.view.gone
import app.view.setVisibleOrGone
import app.view.visible

@Route(path = "/main/coupon_package_result")
class CouponPackageResultActivity : BaseMvvmActivity<CouponPackageViewModel>() {

    /**
     * Holds the "extra_data" intent extra at first, then the data from each observed query answer.
     */
    @JvmField
    var payByOrderData: PayByOrderResp.DataBean? = null

    /**
     * Re-parsed from payByOrderData.orderData on every bindPayResult call. When it is null the
     * amount shows as 0 and the banner, query order number and info rows are skipped.
     */
    @JvmField
    var couponOrder: CouponPackageOrderBean? = null

    private var contentView: View? = null
    var binding: MainActivityCouponPackageResultBinding? = null
    /**
     * Activity class names, in priority order, that closeToTargetActivity tries to return to in
     * the back stack.
     */
    private val finishToActivityNames = arrayListOf("com.galviza.jalrevo.core.ui.activity.PPRNActivity")
    /**
     * Delay before the next status query. It grows by 1500 ms after each pending bind while below
     * 5000, so the delays run 100, 1600, 3100, 4600, 6100 and then stay at 6100.
     */
    private var pollIntervalMs = 100L
    /** Set once the order info rows and View Detail button have been added. */
    private var orderInfoShown = false
    /** Result header (icon + status + countdown). */
    private val headerModelLazy = lazy { binding?.vsHeader?.inflate() as? TransactionResultHeaderModel }
    /**
     * The lazy inflates vsHeader on first access and caches the result, null included. If binding
     * is null at that moment, or the view is not a TransactionResultHeaderModel, every later read
     * also gives null.
     */
    val headerModel: TransactionResultHeaderModel? get() = headerModelLazy.value

    override fun initData() {
        val handler = getUIHandler()
        // Runs bindPayResult later rather than inline: first through a decor-view post, then
        // through a post on the UI handler.
        window.decorView.post { handler.post { bindPayResult() } }
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val viewBinding = MainActivityCouponPackageResultBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        // Every answer carrying PayByOrderResp data replaces payByOrderData and rebinds, and that
        // rebind is what drives the next poll while the status stays pending.
        viewModel.couponPackageLiveData?.observe(this) { result ->
            (result as? PayByOrderResp)?.data?.let {
                payByOrderData = it
                bindPayResult()
            }
        }
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(Color.WHITE)
        // Fills payByOrderData from the intent extra through the generated injector.
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Does nothing when payByOrderData is null. It can run many times, once from initData and once
     * per query answer, so the header and buttons are reset on each call, while the order rows are
     * guarded separately.
     */
    fun bindPayResult() {
        payByOrderData?.let { payDo ->
            couponOrder = HandlerWrapper.fromJson2(payDo.orderData, CouponPackageOrderBean::class.java)
            payByOrderData?.let { pay ->
                when (pay.payStatus) {
                    // A successful payment stops the countdown. It shows the promo banner only
                    // when both payResultLinkUrl and payResultBanner are non-empty.
                    1 -> {
                        headerModel?.cancelCountdown()
                        headerModel?.setResultIcon(TransactionResultHeaderModel.successIcon(this))
                        if (TextUtils.isEmpty(pay.successfulDesc)) {
                            headerModel?.getOrderResultStatusTipsTv()?.gone()
                        } else {
                            headerModel?.setStatusTips(pay.successfulDesc)
                        }
                       couponOrder?.apply {
                            val linkUrl = payResultLinkUrl
                            val bannerUrl = payResultBanner
                            if (!linkUrl.isNullOrEmpty() && !bannerUrl.isNullOrEmpty()) {
                                binding?.asyncSingleAd?.inflate2(false) { view ->
                                    (view as? com.galviza.jalrevo.custom_view.PPImageViewSingleAd)?.apply {
                                        settingImageLink(linkUrl)
                                        setImagePathUrl(bannerUrl)
                                    }
                                }
                            }
                        }
                        binding?.resultRightBtn?.visible()
                        binding?.resultRightBtn?.text = getString(R.string.main_view_coupon)
                        binding?.resultRightBtn?.setOnClickListener(NavigationClickListener(24))
                    }
                    // Pending. The countdown uses the time left until pendingAcTime, so a deadline
                    // 30000 ms ahead counts down 30000 ms, and a deadline already past gives a
                    // negative value.
                    0 -> {
                        if (TextUtils.isEmpty(pay.pendingDesc)) {
                            headerModel?.getOrderResultStatusTipsTv()?.gone()
                        } else {
                            headerModel?.setStatusTips(pay.pendingDesc)
                        }
                        headerModel?.setResultIcon(TransactionResultHeaderModel.processingIcon(this))
                        headerModel?.startCountdown(pay.pendingAcTime - System.currentTimeMillis(), lifecycleScope)

                        // Queries the order again; the answer arrives through couponPackageLiveData.
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            delay(pollIntervalMs)
                            viewModel.queryOrderStatus(couponOrder?.orderNo)
                        }
                        if (pollIntervalMs < 5000L) {
                            pollIntervalMs += 1500
                        }
                    }
                    else -> {
                        headerModel?.cancelCountdown()
                        headerModel?.setResultIcon(TransactionResultHeaderModel.failIcon(this))
                        if (!TextUtils.isEmpty(pay.errorMsg)) {
                            headerModel?.setStatusTips(pay.errorMsg)
                        } else {
                            headerModel?.getOrderResultStatusTipsTv()?.gone()
                        }
                        binding?.resultRightBtn?.text = getString(com.galviza.jalrevo.core.R.string.core_try_again)
                        binding?.resultRightBtn?.visible()
                        binding?.resultRightBtn?.setOnClickListener {
                            finish()
                        }
                    }
                }

                headerModel?.setOrderStatusText(pay.payStatusDesc)
                // If couponOrder or payAmount is null, 0L is formatted instead.
                headerModel?.setResultAmount(CommonUtils.formatCurrency(couponOrder?.payAmount ?: 0L, true))

                binding?.resultTwoBtnView?.setVisibleOrGone(true)

                // The countdown is cancelled before leaving so it stops updating the header.
                binding?.resultLeftBtn?.setOnClickListener {
                   headerModel?.cancelCountdown()
                    closeToTargetActivity()
                }

                // The flag keeps repeated binds during polling from adding the beneficiary, item
                // and View Detail rows again.
                couponOrder?.takeIf { !orderInfoShown }?.let { data ->
                    orderInfoShown = true
                    addInfoItem(
                        "Beneficiary Account",
                        SpanUtils()
                            .appendLine(data.beneficiaryName ?: "")
                            .append(data.beneficiaryAccount ?: "")
                            .setForegroundColor(
                                ContextCompat.getColor(
                                    this@CouponPackageResultActivity,
                                    com.jalrevo.lib.ui.R.color.ppColorTextDisable,
                                )
                            )
                            .setFontSize(12, true)
                            .create(),
                    )
                    addInfoItem("Item Name", data.couponName)

                    // A full-width View Detail link 42 dp tall. It leaves the screen the same way
                    // as the left button, without cancelling the countdown.
                    val btn = TextView(this@CouponPackageResultActivity).apply {
                        text = SpanUtils()
                            .append("View Detail")
                            .appendImage(com.galviza.jalrevo.custom_view.R.drawable.cv_purple_arrow_right_bold)
                            .create()
                        gravity = Gravity.CENTER
                        setTextColor(ContextCompat.getColor(context, com.jalrevo.lib.ui.R.color.ppColorPrimary))
                        textSize = 12f
                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ScreenUtils.dip2px(42f),
                        )
                        setOnClickListener {
                           closeToTargetActivity()
                        }
                    }
                    binding?.llOrderInfo?.addView(btn)
                }
            }
        }
    }

    /**
     * Adds one labelled row to llOrderInfo, with its minimum height removed and 16 dp by 12 dp
     * padding.
     */
    private fun addInfoItem(label: String, value: CharSequence?) {
        val infoView = OrderResultItemModel(this@CouponPackageResultActivity, 1002, label, value).apply {
           minimumHeight = 0
            setPadding(
                ScreenUtils.dip2px(16f),
                ScreenUtils.dip2px(12f),
                ScreenUtils.dip2px(16f),
                ScreenUtils.dip2px(12f),
            )
        }
        binding?.llOrderInfo?.addView(infoView)
    }

    fun closeToTargetActivity() {
        // Picks the first name for which isActivityExistsInStack gives a non-null value.
        val activity = finishToActivityNames.firstNotNullOfOrNull { ActivityUtils.isActivityExistsInStack(it) }
        if (activity != null) {
            // Finishes back to that activity with false as the second argument, then finishes this
            // one. When no name matches, it goes home instead and does not finish this screen.
            ActivityUtils.finishToActivity(activity, false)
            finish()
        } else {
            AppCommonUtils.gotoHome(null)
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
