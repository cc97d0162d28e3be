/*
 * Shows the outcome of an OC repayment and keeps it current. setupView reads payStatus, orderNo
 * and orderDesc from the intent, along with the pending fields that inject fills. It then sets the
 * progress view to success, failure or pending countdown, posts a matching MessageEvent and fills
 * the title, order number, amount and payment method. processLogic queries the result once through
 * queryOrderResult, whose observer gets this activity. Later queries come from push messages and
 * from pollRunnable, which repeats while polling is true, is removed in onPause and is posted
 * again in onResume.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.bridge.factory.BridgeFactoryA
import app.cache.CreditRepository
import app.common.prefs.AppUtils2
import app.credit.callback2.ClickDispatcher
import app.credit.callback2.HomeClickListener
import app.credit.callback2.OcRepayResultObserver
import app.jara.refer.ReferEarnAdListener
import app.teller.ResultAdCallback
import app.util.CommonUtils
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.viewmodel.ModelPaymentResultProgress
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.model.ModelPreviewItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.galviza.jalrevo.theme.R as ThemeR

@Route(path = "/credit_score/oc_repay_result_activity", name = "Credit OC还款结果页")
class OcRepayResultActivity : BaseActivity() {

    @JvmField
    var pendingMessage: String? = null

    /**
     * Pending countdown input that the generated ARouter injector fills from "key_pending_time";
     * it stays 0 when that extra is absent.
     */
    @JvmField
    var pendingTime: Long = 0

    @JvmField
    var pendingCountDownMessage: String? = null

    var payStatus: String? = null
    var orderNo: String? = null
    var orderDesc: String? = null

    private val confirmButton = lazy { findViewById<Button>(R.id.cs_ok_card_pay_result_confirm_bt) }
    private val closeButton = lazy { findViewById<Button>(R.id.cs_ok_card_pay_result_close_bt) }
    val adViewTop =
        lazy { findViewById<SingleAdView>(R.id.cs_ok_card_repay_result_ad_view_top) }
    val adViewMiddle =
        lazy { findViewById<SingleAdView>(R.id.cs_ok_card_repay_result_ad_view_middle) }
    val adViewBottom =
        lazy { findViewById<SingleAdView>(R.id.cs_ok_card_repay_result_ad_view_bottom) }
    val adViewSide =
        lazy { findViewById<SingleAdView>(R.id.cs_ok_card_repay_result_ad_view_side) }
    val adViewBanner =
        lazy { findViewById<SingleAdView>(R.id.cs_ok_card_repay_result_ad_view_banner) }
    val headerView =
        lazy { findViewById<TextView>(R.id.repayment_plan_tv) }
    val footerView =
        lazy { findViewById<TextView>(R.id.coming_payment_amount_tv) }
    val contentView =
        lazy { findViewById<TextView>(R.id.coming_due_date_tv) }
    val closeView = lazy { findViewById<Button>(R.id.cs_ok_card_pay_result_close_bt) }
    val dividerView = lazy { findViewById<View>(R.id.upcoming_payment_cl) }
    private val titleItem =
        lazy { findViewById<ModelPreviewItem>(R.id.cs_ok_card_pay_result_title) }
    val amountItem =
        lazy { findViewById<ModelPreviewItem>(R.id.cs_ok_card_pay_result_amount) }
    private val orderNoItem =
        lazy { findViewById<ModelPreviewItem>(R.id.cs_ok_card_pay_result_order_no) }
    val progressModel: ModelPaymentResultProgress by
        lazy { findViewById<ModelPaymentResultProgress>(R.id.cs_oc_card_pay_result_progress_model) }

    val pollIntervalMillis = 5000L
    val mainHandler = Handler(Looper.getMainLooper())
    var polling = false
    var adLoaded = false

    /**
     * Each run queries once and reschedules itself only while polling is true, so setting polling
     * to false ends the chain after the current run.
     */
    val pollRunnable: Runnable by lazy {
        object : Runnable {
            override fun run() {
                queryOrderResult()
                if (polling) mainHandler.postDelayed(this, pollIntervalMillis)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_repay_result_layout
    }

    override fun setupView() {
        // inject must run before the when block below, since the pending branch reads the
        // pendingTime, pendingMessage and pendingCountDownMessage that it fills.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, ThemeR.color.ppColorBackgroundLight))
        EventBus.getDefault().register(this)
        payStatus = intent.getStringExtra("payStatus")
        orderNo = intent.getStringExtra("orderNo")
        orderDesc = intent.getStringExtra("orderDesc")
        // Status is compared as a string: "1" gives success with event 327, "2" gives failure with
        // event 329, and any other value, null included, shows the pending countdown with event
        // 328.
        when (payStatus) {
            1.toString() -> {
                progressModel.showSuccess(getString(R.string.cs_oc_result_success))
                EventBus.getDefault()
                    .post(MessageEvent(327, ""))
            }

            2.toString() -> {
                progressModel.showFailure(getString(R.string.cs_top_up_result_failed))
                EventBus.getDefault()
                    .post(MessageEvent(329, ""))
            }

            else -> {
                progressModel.showPendingCountdown(
                    pendingTime,
                    pendingMessage,
                    pendingCountDownMessage
                )
                EventBus.getDefault()
                    .post(MessageEvent(328, ""))
            }
        }
        titleItem.value.setContent(getString(R.string.cs_oc_ok_card))
        orderNoItem.value.setContent(orderNo)
        // With an empty orderDesc the amount and payment method are skipped. The ad listeners
        // below are still set.
        if (!TextUtils.isEmpty(orderDesc)) try {
            // orderDesc carries amountInfo as a JSON string nested inside the outer object, so it
            // is parsed a second time. If amountInfo is missing or is not a JSON object, that
            // parse throws JSONException, and the catch leaves amount and payment method unset.
            // Missing payType or transAmount read as 0. For example,
            // {"payType":1,"amountInfo":"{\"transAmount\":500}"} sets the amount to 500 and shows
            // the name for pay type 1.
            val obj = JSONObject(orderDesc!!)
            val amountInfoStr = obj.optString("amountInfo")
            val amountInfo = JSONObject(amountInfoStr)
            val payType = obj.optInt("payType")
            val transAmount = amountInfo.optLong("transAmount")
            val bankName = obj.optString("bankName")
            val bankCard = obj.optString("bankCard")
            progressModel.setAmount(transAmount)
            amountItem.value.setContent(
                com.galviza.jalrevo.core.util.PayerInfoUtils.getPayTypeName(
                    payType,
                    bankName,
                    bankCard
                )
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        adViewBanner.value.setAdListener(ReferEarnAdListener(15))
        adViewSide.value.setAdListener(ReferEarnAdListener(16))
        adViewBottom.value.setAdListener(ReferEarnAdListener(17))
        adViewMiddle.value.setAdListener(ReferEarnAdListener(18))
        adViewTop.value.setAdListener(ReferEarnAdListener(19))
    }

    override fun initData() {
        // Listeners are attached here rather than in setupView; both buttons resolve lazily on
        // this first access.
        setDebouncedClickListener(HomeClickListener(4), closeButton.value)
        setDebouncedClickListener(ClickDispatcher(this, 5), confirmButton.value)
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        queryOrderResult()
    }

    /**
     * Restarts polling after a pause only if polling is already true; the first run then waits a
     * full pollIntervalMillis instead of querying at once.
     */
    override fun onResume() {
        super.onResume()
        if (polling) {
            mainHandler.postDelayed(pollRunnable, pollIntervalMillis)
        }
    }

    public override fun onPause() {
        super.onPause()
        try {
            // removeCallbacks drops every pending post of pollRunnable, so no query runs while the
            // activity is paused, even though polling keeps its value.
            mainHandler.removeCallbacks(pollRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in setupView; without it the bus would keep holding the
        // destroyed activity and delivering push messages to it.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds an interstitial for the slot id in oc_repay_result_ad_slot_id and shows it over this
     * activity, handing the outcome to ResultAdCallback.
     */
    fun showInterstitialAd() {
        InterstitialAdView(getString(R.string.oc_repay_result_ad_slot_id), 0, ReferEarnAdListener(20), BridgeFactoryA(19)).run {
            show(this@OcRepayResultActivity, ResultAdCallback(this@OcRepayResultActivity, 3))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(event: PushMessage?) {
        // A null event, or one without content, is ignored. Types "3001", "1000" and "1036"
        // trigger a fresh result query, "M0235" opens the frozen-account dialog whose positive
        // button goes to HomeClickListener(3), and any other type does nothing.
        val pushMessageBean = event?.content ?: return
        if ("3001" == pushMessageBean.messageType
            || "1000" == pushMessageBean.messageType
            || "1036" == pushMessageBean.messageType) {
            queryOrderResult()
        } else if ("M0235" == pushMessageBean.messageType) {
            common.AppUtils2.createDialog(
                context = this,
                type = 2,
                content = getString(R.string.cs_oc_flexi_account_frozen),
                iconRes = R.drawable.cs_icon_lock,
                positiveText = getString(R.string.cs_how_to_unfreeze),
                positiveListener = HomeClickListener(3),
                themeResId = ThemeR.style.ppFlexiDialogTheme
            )
        }
    }

    fun queryOrderResult() {
        // Passes null as orderType, unlike the detail page, and subscribes a new
        // OcRepayResultObserver on each call, so each poll tick or push message sends its own
        // request.
        CreditRepository.getInstance().api.getOcRepayResult(orderNo, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(OcRepayResultObserver(this))
    }

    companion object {
        const val initialValue = 0

        const val defaultValue = 0

    }
}
