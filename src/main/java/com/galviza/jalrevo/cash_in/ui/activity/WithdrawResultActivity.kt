/*
 * Shows the outcome of a withdrawal from the payOrder handed in through ARouter, in one of three
 * states chosen by payStatus: success, failure or pending. setupView binds the views, registers
 * with EventBus, injects payOrder and prepares the ad views. initData then fills the progress
 * widget and, when orderData parses into a BillDetail, fills the receipt line and the amount rows.
 * While the result is pending, a task is posted on a main-looper Handler five seconds later. A
 * push message of type "3001" also triggers queryPayResult, which asks PayApiService for the
 * latest status and passes the reply to WithdrawResultSubscriber; onDestroy undoes the EventBus
 * registration and drops the posted task.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import app.resources9.ResourceIds
import ads.AdSlotUtils
import app.bitmappool.SharedTrackerHolder
import app.bridge.NetworkClients
import app.jara.refer.ReferEarnAdListener as CancelListener
import app.callback2.WithdrawResultSubscriber
import app.dispatch.DispatchRunnable
import app.valrebex.dialog.ClickHandler
import app.resources4.LayoutRes
import app.resources4.StringRes2
import app.resources4.ViewIdRes
import app.theme.ColorRes2
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import teller.coupon.NavigationClickListener
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velvera.ad.AdViewListener
import com.galviza.adsdk.AdManager
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.cash_in.bean.BillDetail
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.network.PayApiService
import com.galviza.jalrevo.core.ui.widget.ModelResultAmountList
import com.galviza.jalrevo.core.viewmodel.FailResultPageAdView
import com.galviza.jalrevo.core.viewmodel.ModelPaymentResultProgress

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description:   提现结果页
 */
@Route(path = "/cashin_out/withdraw_result")
class WithdrawResultActivity : BaseActivity() {

    @JvmField
    var payOrder: PayByOrderResp.DataBean? = null

    lateinit var amountList:  ModelResultAmountList
    lateinit var adView:  SingleAdView
    lateinit var failAdView:  FailResultPageAdView
    lateinit var paymentProgress:  ModelPaymentResultProgress
    lateinit var payMethodTv: TextView
    lateinit var completeBtn: TextView
    lateinit var receiptTv: TextView
    lateinit var payMethodItem: RelativeLayout
    lateinit var receiptItem: RelativeLayout
    /**
     * Set in initData from payOrder.orderData; the receipt line and every amount row are filled
     * only when it is non-null.
     */
    var billDetail: BillDetail? = null

    override fun getLayoutId(): Int {
        return LayoutRes.cash_in_withdraw_activity_result
    }

    override fun processLogic(bundle: Bundle?) {
    }

    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        // Must be matched by the unregister in onDestroy; it lets onReceivePushMessage receive
        // PushMessage events on the main thread.
        EventBus.getDefault().register(this)
        payMethodTv = findViewById(ViewIdRes.ciar_pay_method_tv)
        completeBtn = findViewById(ViewIdRes.ciar_complete_btn)
        payMethodItem = findViewById(ViewIdRes.ciar_pay_method_item)
        receiptItem = findViewById(ViewIdRes.ciar_receipt_item)
        receiptTv = findViewById(ViewIdRes.ciar_receipt_tv)
        // Stays hidden until initData produces a non-empty formatted receipt text.
        payMethodItem.visibility = View.GONE

        //展示广告
        adView = findViewById(ViewIdRes.actur_ad)
        failAdView = findViewById(ViewIdRes.fail_okcard_ad)
        paymentProgress = findViewById(ViewIdRes.payProgress)
        amountList = findViewById(ViewIdRes.model_result_amount_list)
        completeBtn.setOnClickListener(clickListener)
        findViewById<View>(ViewIdRes.ciar_withdraw_again_btn).setOnClickListener(clickListener)
        // Runs the injector, which fills payOrder from the intent; payOrder is null before this
        // line runs.
        ARouter.getInstance().inject(this)
        StatisticsUtil.getInstance().trackClick("JalreVo_Wthd_View_Success")
        AppCommonUtils.openPaymentSettings()
        //Load failure ad information
        failAdView.setAdListener(
            AdViewListener(
                failAdView,
                "HandleResultActivity"
            )
        )

        //Load trading result advertisement information
        adView.setSlotId(AdSlotUtils.getSlotId("02"))
        adView.setAdListener(AdViewListener(adView, "HandleResultActivity"))
        // Starts hidden; initData shows it only for payStatus 1.
        adView.visibility = View.GONE
        // Builds an interstitial from the slot id resource and shows it each time setupView runs.
        InterstitialAdView(getString(ResourceIds.withdraw_result_pop_slot_id), CancelListener(12))
            .show(this, SharedTrackerHolder(2))
        payMethodTv.text = getString(StringRes2.ci_jalrevo_account)
        receiptItem.visibility = View.VISIBLE

    }

    override fun initData() {
        payOrder?.let {
            // Status 1 is success and 2 is failure; every other value, including ones not listed
            // here, is treated as pending.
            when (it.payStatus) {
                1 -> {//支付成功
                    paymentProgress.showSuccess("")
                    adView.visibility = View.VISIBLE
                }
                2 -> {
                    // An empty or null errorMsg falls back to the generic fund-failure string;
                    // otherwise the server text is shown as is.
                    if (TextUtils.isEmpty(it.errorMsg)) {
                        paymentProgress.showFailure(getString(StringRes2.ci_fund_fail_msg))
                    } else {
                        paymentProgress.showFailure(payOrder!!.errorMsg)
                    }


                    //Load failure ad information
                    failAdView.loadFailResultAd(it.payId)
                }
                else -> {
                    // The pending countdown is driven entirely by the server-provided time and tip
                    // texts.
                    paymentProgress.showPendingCountdown(it.pendingAcTime, it.pendingAcTips, it.pendingCountdownAcTips)

                    // The handler is created lazily on the main looper. Removing the task before
                    // posting keeps at most one delayed run queued, even if initData runs again.
                    if (handler == null) handler = Handler(mainLooper)
                    handler!!.removeCallbacks(pendingCheckTask)
                    handler!!.postDelayed(pendingCheckTask, 5_000L)

                }
            }
        }

        // This block runs whatever payStatus is; without orderData the amount list keeps its
        // layout defaults.
        if (payOrder != null && !TextUtils.isEmpty(payOrder!!.orderData)){
            billDetail =
                HandlerWrapper.getInstance().fromJson(payOrder!!.orderData, BillDetail::class.java) as BillDetail?
            if(billDetail != null){
                paymentProgress.setAmount(billDetail!!.totalAmount)
                // Account type 8 is described by bank code and mobile number; any other type is
                // described by bank name and account number.
                val bankNoFull = if (billDetail!!.payeeAccountType == 8) {
                    AppCommonUtils.formatTitleWithPhone(
                        billDetail!!.bankCode,
                        billDetail!!.mobileNo
                    )
                } else {
                    AppCommonUtils.formatNameAndCard(
                        billDetail!!.bankName,
                        billDetail!!.bankAccNo
                    )
                }
                // The pay method row is revealed only when formatting produced text, so an empty
                // result leaves payMethodItem hidden.
                if(!TextUtils.isEmpty(bankNoFull)){
                    receiptTv.text = bankNoFull
                    payMethodItem.visibility = View.VISIBLE
                }
                val businessFee = billDetail!!.businessAmount
                // The fee row shows payFee plus vat, for example 150 + 18 = 168; the row is
                // removed below only when this sum is 0.
                val feeAmount = billDetail!!.payFee + billDetail!!.vat
                val loyaltyPoint = billDetail!!.loyaltyPoint
                val orderNo = billDetail!!.orderNo
                val transType: String = getString(StringRes2.ci_withdraw)
                val pointEarned = billDetail!!.returnPoint
                amountList.mBusinessAmountPreviewItem.contentTv.text = CommonUtils.formatAmount(businessFee, true)
                amountList.mFeeAmountPreviewItem.contentTv.text = CommonUtils.formatAmount(feeAmount, true)
                // Rows for points used, coupon and discount are prefixed with "- ", and the coupon
                // and discount rows are filled with a zero amount.
                amountList.mPointUsedPreviewItem.contentTv.text = "- " + CommonUtils.formatPoints(loyaltyPoint)
                amountList.mCouponAmountPreviewItem.contentTv.text = "- " + CommonUtils.formatAmount(0L, true)
                amountList.mDiscountUsedPreviewItem.contentTv.text = "- " + CommonUtils.formatAmount(0L, true)
                amountList.mTransactionIdPreviewItem.contentTv.text = orderNo
                amountList.mTransTypePreviewItem.contentTv.text = transType
                amountList.mPointEarnedPreviewItem.contentTv.text = CommonUtils.formatPoints(pointEarned)
                amountList.mSaveForYouPreviewItem.contentTv.text = ""
                amountList.mSaveForYouPreviewItem.setOnClickListener(NavigationClickListener(3))
                // Drop the rows that have nothing to show
                if (amountList.mCollapseLayout.indexOfChild(amountList.mAccountItem) != -1
                    && amountList.mAccountItem.visibility != View.VISIBLE
                ) {
                    // The indexOfChild check limits this to an account row that is still attached
                    // to mCollapseLayout and not visible.
                    amountList.mCollapseLayout.removeView(amountList.mAccountItem)
                }
                amountList.mCollapseLayout.removeView(amountList.mPaymentMethodItem)
                // Zero-valued rows are dropped one at a time, so a withdrawal with a fee but no
                // business amount or points keeps only the fee, id and type rows among these.
                if (businessFee == 0L) {
                    amountList.mCollapseLayout.removeView(amountList.mBusinessAmountPreviewItem)
                }
                if (feeAmount == 0L) {
                    amountList.mCollapseLayout.removeView(amountList.mFeeAmountPreviewItem)
                }
                if (loyaltyPoint == 0L) {
                    amountList.mCollapseLayout.removeView(amountList.mPointUsedPreviewItem)
                }
                amountList.mCollapseLayout.removeView(amountList.mCouponAmountPreviewItem)
                amountList.mCollapseLayout.removeView(amountList.mDiscountUsedPreviewItem)
                if (pointEarned == 0L) {
                    amountList.mCollapseLayout.removeView(amountList.mPointEarnedPreviewItem)
                }
                // The type row is dropped only if the ci_withdraw string resolves to empty.
                if (transType.isEmpty()) {
                    amountList.mCollapseLayout.removeView(amountList.mTransTypePreviewItem)
                }
                amountList.mCollapseLayout.removeView(amountList.mSaveForYouPreviewItem)
                amountList.mCollapseLayout.removeView(amountList.mDataBonusEarnedPreviewItem)
                amountList.mCollapseLayout.removeView(amountList.mDataBonusUsedPreviewItem)
                amountList.mCollapseLayout.removeView(amountList.mCommissionEarnedPreviewItem)
            }
        }
    }

    /**
     * Stays null until the first pending result in initData creates it.
     */
    var handler: Handler? = null
    /**
     * The same instance is posted in initData and removed in onDestroy, so removeCallbacks matches
     * the queued run.
     */
    val pendingCheckTask = DispatchRunnable(this, 17)

    /**
     * Requires payOrder to be non-null. billDetail is only set when initData parsed orderData; when
     * it is null, transType is left unset.
     */
    fun queryPayResult() {
        // The request ids come from payOrder; the call runs on the io scheduler and its result is
        // delivered on the main thread to WithdrawResultSubscriber.
        val req = CheckPayReq()
        payOrder!!.run {
            req.orderNo = this.orderNo
            req.payId = this.payId
            billDetail?.let { req.transType = it.transType }
            req.subPayId = this.subPayId
        }

        (NetworkClients.instance.payService as PayApiService).queryNewPayResult(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(WithdrawResultSubscriber(this))
    }


    /**
     * Removing pendingCheckTask stops a queued check from running after the activity is gone; the
     * null-safe call covers screens that were never pending.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AdManager.clearPreloadSingleAd()
        handler?.removeCallbacks(pendingCheckTask)
    }

    companion object {
        /**
         * Lists push message types that trigger a status query; onReceivePushMessage compares only
         * against the first entry.
         */
        val messageTypes = arrayOf(
            "3001",
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onReceivePushMessage(message: PushMessage?) {
        // Null messages, null content and any type other than messageTypes[0] are ignored.
        if (message == null || message.content == null || !messageTypes[0].equals(
                message.content!!
                    .messageType
            )
        ) return
        queryPayResult()
    }
    /**
     * Shared by the complete button and the withdraw-again button.
     */
    val clickListener: ClickHandler = ClickHandler(this, 13)


}
