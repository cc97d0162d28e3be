/*
 * Shows the result of one repayment order and reacts to certain credit push messages while the
 * page is open. setupView registers with EventBus, reads the order number and description from the
 * intent, sets up the ad view and wires the click targets. processLogic then asks for the repay
 * result of that order on an IO thread and hands the answer to TopUpStatusObserver on the main
 * thread. updateResultView switches the page between success, failure and pending layouts by
 * status code, and on success may also fetch loan user config through RepaymentResultObserver.
 * onDestroy undoes the EventBus registration and clears pending handler callbacks.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import ads.DrawableUtils
import app.cache.CreditRepository
import common.AppUtils2 as AppUtils
import app.vellelix.RepaymentResultObserver
import app.vellelix.TopUpStatusObserver
import app.debug.DispatchRunnable
import app.resources7.ColorIds
import app.resources7.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.resources9.ResourceIds as CoreResourceIds
import app.sendmoney.ui.ClickDispatcher
import app.theme.ColorRes2
import app.theme.PpStyleIds
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.view.setClickListeners
import app.view.setVisibleOrGone
import airtime.CreditNavigationClickListener
import logging.Logger2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.credit.bean.CLPromoteData
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.bean.rsp.ProductSubs
import com.galviza.jalrevo.credit.ui.dialog.CLIncreaseAmountDialogFragment
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SpanUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * 还款结果页
 *
 */
@Route(path = "/credit_score/cl_repayment_result_activity", name = "Credit还款结果页")
class CLRepaymentResultActivity : BaseActivity() {


    /**
     * Every view field is looked up lazily on first access, so none may be read before the layout
     * from getLayoutId is in place; each is typed non-null, so an id missing from the layout fails
     * at first use.
     */
    private val adView: SingleAdView by lazy { findViewById<SingleAdView>(ViewIds.ad_view) }

    companion object {
        const val DEFAULT_STATUS = 0
    }

    private val backButton: Button by lazy { findViewById<Button>(ViewIds.btn_back_home) }
    private val subtitleView: TextView by lazy { findViewById<TextView>(ViewIds.tv_sub_mes) }
    private val interestView: TextView by lazy { findViewById<TextView>(ViewIds.tv_default_interest) }
    private val maxAmountView: TextView by lazy { findViewById<TextView>(ViewIds.tv_max_amount) }
    private val maxDaysView: TextView by lazy { findViewById<TextView>(ViewIds.tv_max_days) }
    private val cardLayout: ConstraintLayout by lazy { findViewById<ConstraintLayout>(ViewIds.cl_data_right) }
    private val bottomLayout: LinearLayout by lazy { findViewById<LinearLayout>(ViewIds.ll_old_cl_bottom_change) }
    private val detailView: TextView by lazy { findViewById<TextView>(ViewIds.tv_order_detail) }
    private val totalAmountView: TextView by lazy { findViewById<TextView>(ViewIds.tv_limit) }
    private val buttonsLayout: LinearLayout by lazy { findViewById<LinearLayout>(ViewIds.ll_btns) }
    private val contentView: TextView by lazy { findViewById<TextView>(ViewIds.tv_tips_content) }
    private val titleView: TextView by lazy { findViewById<TextView>(ViewIds.tv_cl_result_status) }
    private val iconView: ImageView by lazy { findViewById<ImageView>(ViewIds.iv_result_status_icon) }
    private val backIconView: ImageView by lazy { findViewById<ImageView>(ViewIds.ic_back) }

    /**
     * Read from the intent in setupView and passed as-is, possibly null, to getOcRepayResult.
     */
    private var orderNo: String? = null
    /**
     * Order description JSON from the intent, parsed at the end of updateResultView only when it
     * is non-empty.
     */
    private var orderDesc: String? = null
    /**
     * Sub-product picked in the success branch; it supplies the max days and max amount shown on
     * the page.
     */
    private var billListData: ProductSubs? = null
    /**
     * When null, the success view falls back to example amounts of 100000 and 100 and shows empty
     * or zero limits.
     */
    var mainData: CLMainData? = null
    var currentStatus: Int = -1
    /**
     * Bound to the main looper; onDestroy removes every callback and message still queued on it.
     */
    val handler = Handler(Looper.getMainLooper())
    val delayMillis: Long = 3000
    val updateRunnable = DispatchRunnable(this, 19)
    override fun getLayoutId(): Int {
        return LayoutIds.cs_cl_repayment_result_layout
    }

    /**
     * The EventBus registration here must stay paired with the unregister in onDestroy;
     * registering the same subscriber twice makes EventBus throw.
     */
    override fun setupView() {
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundDark))
        EventBus.getDefault().register(this)
        intent.getStringExtra("payStatus")
        orderNo = intent.getStringExtra("orderNo")
        orderDesc = intent.getStringExtra("orderDesc")

        DrawableUtils.initAdView(adView)

        setClickListeners(ClickDispatcher(this, 18), backIconView, backButton, detailView, subtitleView)
    }

    /**
     * Depends on orderNo already being read from the intent in setupView.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        loadRepayResult()
    }

    override fun initData() {

    }

    // status: 1 = success, 2 = failed, anything else = still processing
    fun updateResultView(status: Int) {
        // Each branch posts its own MessageEvent code: 358 for success, 360 for failure, 359 for
        // pending.
        when (status) {
            1 -> {
                EventBus.getDefault().post(MessageEvent(358))
                StatisticsUtil.getInstance().trackView("RepaySuccess")

                // Prefer sub-product 2, then 1, then 3
                mainData?.productSubs?.forEach {
                    // Trace: for subs [3, 1], 3 is taken first because the selection is null, then
                    // 1 replaces it because the current id is not 2. For [1, 3], 1 is taken and 3
                    // is skipped because the selection is no longer null. Any 2 wins, because no
                    // later check replaces an id of 2.
                    if (it.productSubId == 2) {
                        billListData = it
                    }
                    if (it.productSubId == 1 && billListData?.productSubId != 2) {
                        billListData = it
                    }
                    if (it.productSubId == 3 && billListData == null) {
                        billListData = it
                    }
                }
                iconView.setImageResource(DrawableIds.cs_cl_borrow_success_icon)

                // Builds the text label, example amount, ", Daily interest only", daily amount.
                // Each append call returns the same SpanUtils, so the colour and bold set after it
                // apply only to the amount segment just appended.
                interestView.text = SpanUtils().apply {
                    append(getString(ResourceIds.cs_cl_card_interest_borrow))
                    append(
                        " " + CommonUtils.formatCurrencyNoDecimals(
                            mainData?.exampleAmount ?: 100000L,
                            true
                        ) + " "
                    ).apply {
                        setForegroundColor(
                            ContextCompat.getColor(
                                this@CLRepaymentResultActivity,
                                ColorIds.cs_cl_main_color
                            )
                        )
                        setBold()
                    }
                    append(", Daily interest only  ")
                    append(
                        " " + CommonUtils.formatCurrencyNoDecimals(
                            mainData?.exampleLoanDailyAmount ?: 100L,
                            true
                        ) + " "
                    ).apply {
                        setForegroundColor(
                            ContextCompat.getColor(
                                this@CLRepaymentResultActivity,
                                ColorIds.cs_cl_main_color
                            )
                        )
                        setBold()
                    }
                }.create()
                // With no sub-product chosen, max days shows as empty text while both amount views
                // show a formatted zero.
                maxDaysView.text = billListData?.maxLoanDay?.toString() ?: ""
                maxAmountView.text =
                    CommonUtils.formatCurrencyNoDecimals(billListData?.maxLoanAmt ?: 0L, true)
                totalAmountView.text =
                    CommonUtils.formatCurrencyNoDecimals(billListData?.maxLoanAmt ?: 0L, true)
                titleView.text = getString(ResourceIds.cs_cl_repayment_success)
                contentView.text = getString(ResourceIds.cs_cl_all_repay_success_content)
                // A null outstanding amount counts as 0. So the card layout shows only when a
                // credit card exists and nothing is outstanding; otherwise the back button shows
                // instead.
                if (mainData?.creditCard != null && (mainData?.currentVelleLixBill?.outstandingAmount ?: 0L) == 0L) {
                    cardLayout.setVisibleOrGone(true)
                    backButton.setVisibleOrGone(false)
                    bottomLayout.setVisibleOrGone(false)
                } else {
                    cardLayout.setVisibleOrGone(false)
                    backButton.setVisibleOrGone(true)
                    bottomLayout.setVisibleOrGone(false)
                    // The loading dialog opens before the config query, which runs on IO and
                    // delivers its result to RepaymentResultObserver on the main thread.
                    showLoadingDialog(true)
                    CreditRepository.getInstance().api.queryLoanUserConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(RepaymentResultObserver(this, 1))
                }
            }
            // Failure hides both button groups except the back button, which is relabelled with
            // the core back text.
            2 -> {
                EventBus.getDefault().post(MessageEvent(360))
                StatisticsUtil.getInstance().trackView("RepayFail")
                iconView.setImageResource(DrawableIds.cs_operation_fail_icon)
                titleView.text = getString(ResourceIds.cs_cl_repayment_failed)
                contentView.text = getString(ResourceIds.cs_cl_check_your_bank_account)
                backButton.text = getString(CoreResourceIds.core_back)
                backButton.setVisibleOrGone(true)
                buttonsLayout.setVisibleOrGone(false)
                bottomLayout.setVisibleOrGone(false)
            }
            else -> {
                // Covers 0, negative values and every other code besides 1 and 2, and shows the
                // same layout as failure but with the pending icon and texts.
                EventBus.getDefault().post(MessageEvent(359))
                iconView.setImageResource(DrawableIds.cs_cl_borrow_pending_icon)
                titleView.text = getString(ResourceIds.cs_cl_sixty_sec)
                contentView.text = getString(ResourceIds.cs_cl_borrow_pending_content)
                backButton.text = getString(CoreResourceIds.core_back)
                backButton.setVisibleOrGone(true)
                buttonsLayout.setVisibleOrGone(false)
                bottomLayout.setVisibleOrGone(false)
            }
        }
        if (!TextUtils.isEmpty(orderDesc)) {
            try {
                val obj = JSONObject(orderDesc!!)
                val amountInfo = obj.optString("amountInfo")
                val amountObj = JSONObject(amountInfo)
                obj.optInt("payType")
                amountObj.optLong("transAmount")
                obj.optString("bankName")
                obj.optString("bankCard")
                obj.optString("receiveAccount")
                obj.optLong("billId")
            } catch (ex: JSONException) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * The result arrives on the main thread, so TopUpStatusObserver may touch views directly.
     */
    fun loadRepayResult() {
        CreditRepository.getInstance().api.getOcRepayResult(orderNo, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(TopUpStatusObserver(this))
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Runs before super.onDestroy so no queued runnable fires against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * EventBus delivers this on the main thread, so the dialogs below can be shown directly; a
     * null message or a null content is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        if (pushMessage?.content == null) {
            return
        }
        Logger2.e("jdoe：${pushMessage.content}")
        // Both comparisons are null-safe, so a null messageType falls through to the M0354 check
        // and then does nothing.
        if ("M0008".equals(pushMessage.content.messageType) || TextUtils.equals(
                "M0320",
                pushMessage.content.messageType
            )
        ) {
            try {
                val jsonObject = JSONObject(pushMessage.content.businessInfo)
                val type = jsonObject.getInt("calculateType")
                // Only calculateType 20 is handled. Each getInt, getLong or getString throws when
                // its key is missing or has the wrong type, and the catch below then swallows it,
                // so no dialog appears. The parsed values go to CLPromoteData in the order listed.
                if (type == 20) {
                    val term = jsonObject.getLong("creditQuota")
                    val tenure = jsonObject.getInt("term")
                    val interestCalculationDays =
                        jsonObject.getInt("maxLoanDays")
                    val dailyPercentage = jsonObject.getDouble("interestRatio")
                    val deductionAmount = jsonObject.getLong("loanAmount")
                    val dailyInterestAmount =
                        jsonObject.getLong("dailyInterest")
                    val splitNum = jsonObject.getInt("termSpan")
                    val maxAmount = jsonObject.getString("termSpanUnit")
                    val sp = SPUtils.get()
                    // The flag is stored per member by prefixing the member id to the key, and it
                    // defaults to true, so the dialog shows until that flag is saved as false.
                    if (sp.getBoolean(
                            BaseApplication.get().user.memberId + "show_installment_increase_dialog", true
                        )
                    ) {
                        CLIncreaseAmountDialogFragment.newInstance(
                            CLPromoteData(
                                type,
                                term,
                                tenure,
                                interestCalculationDays,
                                dailyPercentage,
                                deductionAmount,
                                dailyInterestAmount,
                                splitNum,
                                maxAmount
                            )
                        ).show(supportFragmentManager, "showCLIncreaseAmountDialog")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if ("M0354" == pushMessage.content.messageType) {
            // Shows the frozen-account dialog with a how-to-unfreeze button handled by
            // CreditNavigationClickListener(15).
            AppUtils.createDialog(
                this,
                2,
                ResourceIds.cs_cl_flexi_cash_account_frozen,
                null,
                DrawableIds.cs_icon_lock,
                null,
                null,
                null,
                null,
                getString(ResourceIds.cs_how_to_unfreeze),
                CreditNavigationClickListener(15),
                null,
                null,
                null,
                null,
                false,
                0,
                PpStyleIds.ppFlexiCashDialogTheme
            )
        }
    }
}
