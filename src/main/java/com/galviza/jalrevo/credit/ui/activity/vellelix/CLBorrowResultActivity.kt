/*
 * Shows the outcome of a borrow order as a success, failure or pending screen, filled from intent
 * extras and from the credit API. setupView reads payId, orderNo and the orderDesc JSON from the
 * intent and wires the plan list, buttons and ads. initData and processLogic start the
 * repayment-plan and loan-config requests; each passes this activity and its own code (0 or 2) to
 * BorrowResultObserver. updateLoanResultView then picks the screen from its config value and may
 * start two more requests. A main-thread handler is shared with the static cancelPolling, and
 * onDestroy clears it too.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import ads.DrawableUtils

import app.ui.verify.SwitchingCallback

import app.util.CommonUtils
import app.util.StatisticsUtil

import logging.Logger2

import app.event.EventPoster

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import credit.R

import app.cache.CreditRepository

import app.vellelix.BorrowResultObserver

import app.jara.refer.ReferEarnAdListener
import app.bridge.factory.BridgeFactoryA

import airtime.CreditNavigationClickListener as ViewFundsClickListener

import app.view.setDebouncedClickListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.bean.resp.CLBorrowRepaymentPlanData
import com.galviza.jalrevo.credit.bean.resp.InsSingleRepaymentPlanDetail
import com.galviza.jalrevo.credit.ui.adapter.vellelix.CLBorrowResultPlanAdapter
import com.blankj.utilcode.util.BarUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

@Route(path = "/credit_score/cl_borrow_result_activity", name = "Credit借款结果页")
class CLBorrowResultActivity : BaseActivity() {
    companion object {

        /**
         * Drops every callback and message queued on the activity's handler, so delayed work
         * posted through it never runs; onDestroy clears the same handler.
         */
        @JvmStatic
        fun cancelPolling(activity: CLBorrowResultActivity) {
            Logger2.log(activity.TAG, 3, "cancelGetDataPolling >>>")
            activity.handler.removeCallbacksAndMessages(null)
        }
    }
    /**
     * Each view is looked up on first .value and then cached, so none of these may be read before
     * the layout is inflated.
     */
    private val adView = lazy { findViewById<SingleAdView>(R.id.ad_view) }
    private val fundsButton = lazy { findViewById<Button>(R.id.btn_view_funds) }
    private val resultGroup = lazy { findViewById<Group>(R.id.group_result) }
    private val closeView = lazy { findViewById<TextView>(R.id.tv_close) }
    private val dueDateView = lazy { findViewById<TextView>(R.id.tv_due_date) }
    private val receiveAccountView = lazy {
        findViewById<TextView>(R.id.tv_receive_account)
    }
    private val amountView = lazy { findViewById<TextView>(R.id.tv_amount) }
    private val largePlanGroup = lazy { findViewById<Group>(R.id.group_large_plan) }
    private val planRecyclerView = lazy {
        findViewById<RecyclerView>(R.id.rv_plan)
    }
    private val transAmountView = lazy {
        findViewById<TextView>(R.id.tv_trans_amount)
    }
    private val statusView = lazy { findViewById<TextView>(R.id.tv_status) }
    private val titleView = lazy { findViewById<TextView>(R.id.tv_title) }
    private val iconView = lazy { findViewById<ImageView>(R.id.iv_icon) }

    var repaymentDate: Long? = null
    private var payId: String? = null
    private var orderDesc: String? = null
    private var orderNo: String? = null
    var applyId: String? = null
    /**
     * The adapter holds this same list, so it is changed in place and the adapter must be told to
     * redraw after each change.
     */
    private val planList = ArrayList<InsSingleRepaymentPlanDetail>()
    private var planAdapter: CLBorrowResultPlanAdapter? = null
    val handler = Handler(Looper.getMainLooper())

    override fun getLayoutId(): Int = R.layout.cs_cl_borrow_result_layout

    override fun initData() {
        loadRepaymentPlan()
    }

    /**
     * Reads orderNo, which setupView fills from the intent, so this must run after setupView or
     * the request goes out with null.
     */
    fun loadRepaymentPlan() {
        CreditRepository.getInstance().creditApi.getBorrowRepaymentPlan(orderNo)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(BorrowResultObserver(this, 0))
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Shows the loading dialog, then asks for the loan config; the response goes to the observer
     * with code 2.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        showLoadingDialog(true)
        CreditRepository.getInstance().creditApi.queryLoanUserConfig().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BorrowResultObserver(this, 2))
    }

    fun getStatusView(): TextView = statusView.value

    /**
     * config 1 gives the success screen, 2 the failure screen, and any other value the pending
     * screen; each branch posts its own EventBus code.
     */
    fun updateLoanResultView(
        config: Int,
        data: CLBorrowRepaymentPlanData?
    ) {
        if (config == 1) {
            EventBus.getDefault().post(MessageEvent(355))
            StatisticsUtil.getInstance().trackView("BorrowSuccess")
            iconView.value.setImageResource(R.drawable.cs_cl_borrow_success_icon)
            titleView.value.text = getString(R.string.cs_cl_loan_have_been_issued)
            fundsButton.value.text = getString(R.string.cs_view_funds)
            getStatusView().visibility = View.GONE
            resultGroup.value.visibility = View.VISIBLE
            // Runs only when data and its accountType are present; the account type is passed both
            // to the query and to its callback.
            data?.accountType?.toInt()?.let { accountType ->
                CreditRepository.getInstance().creditApi.queryCanBorrowAgain(accountType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SwitchingCallback(this@CLBorrowResultActivity, accountType, 2))
            }
            // Shown amount is the transfer amount minus the management fee, e.g. 10000 and 500
            // give 9500, then formatted as currency.
            amountView.value.text = CommonUtils.formatCurrency(
                CommonUtils.subtractAmounts(
                    data?.transAmount.toString(), data?.orderExtendObject?.managementFee.toString()
                ).longValueExact(), true
            )
            val plans = data?.orderExtendObject?.largeRepaymentPlan
            // The plan table appears only for two or more plans; with one plan the group keeps its
            // layout visibility.
            if (!plans.isNullOrEmpty() && plans.count() > 1) {
                largePlanGroup.value.visibility = View.VISIBLE
                planList.clear()
                planList.addAll(plans)
                planAdapter?.notifyDataSetChanged()
            }
            // Fetches the first repayment date with payId; the observer gets code 1.
            CreditRepository.getInstance().creditApi.getFirstRepaymentDate(payId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(BorrowResultObserver(this, 1))
            // Tied to this activity's lifecycle; while it is active, Back goes to the home route
            // instead of closing the page.
            onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        EventPoster.navigateTo("/main/home")
                    }
                }
            )
        } else if (config == 2) {
            EventBus.getDefault().post(MessageEvent(357))
            StatisticsUtil.getInstance().trackView("BorrowFail")
            iconView.value.setImageResource(R.drawable.cs_operation_fail_icon)
            titleView.value.text = getString(R.string.cs_cl_copy_writing)
            getStatusView().text =
                getString(R.string.cs_cl_borrow_result_failed_txt)
            getStatusView().visibility = View.VISIBLE
            resultGroup.value.visibility = View.GONE
        } else {
            EventBus.getDefault().post(MessageEvent(356))
            iconView.value.setImageResource(R.drawable.cs_cl_borrow_pending_icon)
            titleView.value.text = getString(R.string.cs_cl_waiting)
            getStatusView().text =
                getString(R.string.cs_cl_borrow_result_pending_txt)
            getStatusView().visibility = View.VISIBLE
            resultGroup.value.visibility = View.GONE
        }

        // With no orderDesc, the transfer amount, account and due date are left unset for every
        // config.
        if (TextUtils.isEmpty(orderDesc)) {
            return
        }
        try {
            // optLong and optString fall back to 0 and an empty string when a key is missing, so
            // only malformed JSON reaches the catch.
            val json = JSONObject(orderDesc!!)
            val transAmount = json.optLong("transAmount")
            val receiveAccount = json.optString("receiveAccount")
            transAmountView.value.text = CommonUtils.formatCurrency(transAmount, true)
            receiveAccountView.value.text = receiveAccount
            // repaymentDate comes from setupView unless set from outside; the pattern gives the
            // day and abbreviated month.
            dueDateView.value.text = CommonUtils.formatDateWithPattern(
                repaymentDate, "dd MMM"
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun setupView() {
        initStatusBar(Color.parseColor("#f6f6f6"))
        BarUtils.setStatusBarLightMode(this, true)

        val intent = intent
        intent.getStringExtra("payStatus")
        payId = intent.getStringExtra("payId")
        orderNo = intent.getStringExtra("orderNo")
        orderDesc = intent.getStringExtra("orderDesc")
        try {
            // If orderDesc is missing, the !! throws and the catch keeps applyId and repaymentDate
            // null.
            val json = JSONObject(orderDesc!!)
            applyId = json.optString("applyId")
            repaymentDate = json.optLong("repaymentDate")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The adapter is created here, so any plan update that arrives before this call only fills
        // planList and refreshes nothing.
        planAdapter = CLBorrowResultPlanAdapter(this, planList)
        planRecyclerView.value.layoutManager = LinearLayoutManager(
            this, RecyclerView.VERTICAL, false
        )
        planRecyclerView.value.adapter = planAdapter

        DrawableUtils.bindAdView(adView.value)
        // Close reports RESULT_OK to the caller before finishing.
        setDebouncedClickListener({
            setResult(Activity.RESULT_OK)
            finish()
        }, closeView.value)
        setDebouncedClickListener(ViewFundsClickListener(9), fundsButton.value)
        // The interstitial is requested on every setup, with the ad slot id taken from resources.
        InterstitialAdView(
            getString(R.string.cl_borrow_result_ad_slot_id),
            1,
            ReferEarnAdListener(12),
            BridgeFactoryA(19)
        ).show(this)
    }

    override fun isForceNoNightMode(): Boolean = false
}
