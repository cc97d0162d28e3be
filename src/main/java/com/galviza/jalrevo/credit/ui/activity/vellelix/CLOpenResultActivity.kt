/*
 * Shows the result of a credit-line opening and keeps polling until that result is final.
 * setupView reads the product type and JSON account data from the intent, then always starts on
 * the pending screen. While pending, refreshRunnable calls queryLoanStatus about every five
 * seconds, and push messages can also trigger it. Each response goes to the static updateView,
 * which picks the pending, success or failure layout from applyStatus. On success, a short
 * countdown can open the borrow page by itself, and the back button gets a retain dialog.
 * accountData, repaymentPlan, openCount and firstBackPress are the shared state all these paths
 * read and write.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import ads.DrawableUtils as SingleAdViewHelper
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.bean.req.DoubleOpenStaySendCouponReq
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.network.api.AccountApiService
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.resp.CLOpenAccountData
import com.galviza.jalrevo.credit.bean.resp.CLRepaymentPlanData
import com.galviza.jalrevo.credit.databinding.CsClOpenPendingLayoutBinding
import com.galviza.jalrevo.credit.ui.dialog.CLDoubleResultRetainDialog
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradePendingFragment
import com.galviza.jalrevo.credit.ui.fragment.vellelix.CLInstallmentUpGradeSuccFragment
import com.galviza.jalrevo.credit.ui.view.BorrowCLInfoView
import com.galviza.jalrevo.credit.ui.viewmodel.OpenResultViewModel
import com.galviza.jalrevo.credit.view.OpenResultTaskView
import com.galviza.jalrevo.custom_view.CircleProgressView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.IntentUtils
import app.event.EventPoster
import finance.FinanceManager
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.util.IntentFactory
import app.util.AppCommonUtils as LinkOpener
import app.util.TextHighlightUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import logging.Logger2
import app.drawee.AppUtils2
import app.bridge.NetworkClients as ApiServiceHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.cache.CreditRepository
import credit.router.CreditRouterManager
import app.view.setClickListeners
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone

@Route(path = "/credit_score/ol_open_result_activity", name = "Credit授信结果页")
class CLOpenResultActivity : BaseMvvmActivity<OpenResultViewModel>() {
    /**
     * Latest account result. It is filled from the intent in setupView and replaced by each status
     * query or view-model update. updateView reads it again on every render.
     */
    @JvmField var accountData: CLOpenAccountData? = null
    /**
     * Handle for the auto-borrow countdown. It is disposed before a new countdown starts, in
     * borrowNow, and in onDestroy, so at most one countdown is live.
     */
    var countDownDisposable: Disposable? = null
    /**
     * Binding for the inflated pending layout. It stays null until showPendingView first inflates
     * stub_pending_view, and its null check is what stops that stub from being inflated twice.
     */
    var binding: CsClOpenPendingLayoutBinding? = null

    override fun getLayoutId() = R.layout.cs_cl_open_result_layout

    /**
     * Each lazy looks up its view on first access and caches the result, including a null one.
     * Views that live inside a ViewStub should only be read after their stub has been shown.
     */
    val rootView = lazy { findViewById<View>(R.id.root_view) }
    val installmentButton = lazy { findViewById<TextView>(R.id.btn_take_out_installment_now) }
    val dailyAmountView = lazy { findViewById<TextView>(R.id.tv_daily_amount) }
    val dailyRateView = lazy { findViewById<TextView>(R.id.tv_daily_rate) }
    val termInfoView = lazy { findViewById<TextView>(R.id.tv_term_info) }
    val maxLoanDayView = lazy { findViewById<TextView>(R.id.tv_max_loan_day) }
    val loanAmountView = lazy { findViewById<TextView>(R.id.tv_loan_amount) }
    val repaymentTermView = lazy { findViewById<TextView>(R.id.tv_repayment_term) }
    val loanableAmountView = lazy { findViewById<TextView>(R.id.tv_loanable_amount) }
    val stressFreeView = lazy { findViewById<TextView>(R.id.tv_stress_free) }
    val adView = lazy { findViewById<SingleAdView>(R.id.sadv_single_ad_view) }
    val secondaryTextView = lazy { findViewById<TextView>(R.id.secondary_text_tv) }
    val borrowNowButton = lazy { findViewById<TextView>(R.id.borrow_now_btn) }
    val loanAmountHintView = lazy { findViewById<TextView>(R.id.you_have_loan_amount_of_view) }
    val borrowInfoView = lazy { findViewById<BorrowCLInfoView>(R.id.borrow_cl_info_view) }
    val flexiLoanAmountView = lazy { findViewById<TextView>(R.id.tv_flexi_loan_amount) }
    val borrowButtonView = lazy { findViewById<TextView>(R.id.tv_loan_agreement) }
    val takeOutButton = lazy { findViewById<TextView>(R.id.btn_take_out_now) }
    val hintView = lazy { findViewById<TextView>(R.id.get_the_remaining_loan_hint_view) }
    val doubleBorrowInfoView = lazy { findViewById<BorrowCLInfoView>(R.id.double_borrow_cl_info_view) }
    val amountView = lazy { findViewById<TextView>(R.id.tv_amount) }
    val amountHintView = lazy { findViewById<TextView>(R.id.you_have_flexi_cash_loan_amount_of_view) }
    val successLayout = lazy { findViewById<LinearLayout>(R.id.success_layout) }
    @JvmField val errorView = lazy { findViewById<TextView>(R.id.tv_error) }

    /**
     * Calling setVisibility on a ViewStub inflates it the first time it becomes VISIBLE. After
     * that, the call is passed on to the inflated layout, so the stub references below can keep
     * switching their sections on and off.
     */
    val pendingStub = lazy { findViewById<ViewStub>(R.id.stub_pending) }
    val stressFreeStub = lazy { findViewById<ViewStub>(R.id.stub_stress_free) }
    val flexiStub = lazy { findViewById<ViewStub>(R.id.stub_flexi) }
    val pendingViewStub = lazy { findViewById<ViewStub>(R.id.stub_pending_view) }
    val loadingStub = lazy { findViewById<ViewStub>(R.id.stub_loading) }
    val titleBar = lazy { findViewById<PpTitleBar>(R.id.title_bar) }
    val contentLayout = lazy { findViewById<ConstraintLayout>(R.id.content_layout) }
    val loadingLayout = lazy { findViewById<FrameLayout>(R.id.loading_layout) }
    val taskView = lazy { findViewById<OpenResultTaskView>(R.id.task_view) }

    /** 确保只会走一次布局 */
    var firstLayout = true

    //data
    var openCount = 0
    /**
     * Filled by the view model's repaymentPlanResult. When it is present, the success screens show
     * plan details, the agreement link and the take-out-all label.
     */
    var repaymentPlan: CLRepaymentPlanData? = null

    /** 产品类型 */
    var productType: String = "CASH_LOAN"
    /**
     * Polling runs on the main looper. Every post of refreshRunnable is removed in onPause, on a
     * success result, on a failure result and in onDestroy.
     */
    val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * One shared instance so that removeCallbacks(refreshRunnable) can find and cancel the exact
     * runnable that was posted.
     */
    val refreshRunnable: Runnable by lazy { Runnable { queryLoanStatus() } }
    /**
     * The first back press on a success screen opens the retain dialog, and later presses go home.
     * Both back callbacks set it to false after handling a press.
     */
    var firstBackPress = true

    /** 5000ms */
    val bannerIntervalMs: Long = 5000L
    /**
     * Makes sure the banner adapter and page callback are attached only once, even if the pending
     * layout is shown again.
     */
    var bannerInitialized = false

    val bannerImages = arrayListOf(
        "https://static.media.example/images/loan_apply_result_instruction_1115a" +
                "d4a9-7190-4d.webp",
        "https://static.media.example/images/loan_apply_result_instruction_2601" +
                "ab27d-3b45-4a.webp"
    )
    /**
     * Holds only the banner scroll runnable. startBannerAutoScroll removes it before each post, so
     * at most one scroll is ever pending.
     */
    val bannerHandler = Handler(Looper.getMainLooper())

    var retryCount = 10
    val delayHandler = Handler(Looper.getMainLooper())

    val pendingItems = arrayListOf<Any>()

    /**
     * Moves the banner one page forward with smooth scrolling, then schedules itself again. The
     * result is a repeating five-second cycle for as long as bannerHandler is not cleared.
     */
    val bannerScrollRunnable = lazy {
        Runnable {
            binding?.pendingRiskVp?.let { viewPager ->
                val nextItem = viewPager.currentItem + 1
                viewPager.setCurrentItem(nextItem, true)
            }
            startBannerAutoScroll(bannerIntervalMs)
        }
    }

    /**
     * Posted once through delayHandler after the first pending layout, as a second start for the
     * auto-scroll. Because starting removes any earlier post, it only resets the timer.
     */
    val bannerStartRunnable = lazy {
        Runnable { startBannerAutoScroll(bannerIntervalMs) }
    }

    /**
     * The end result is a layout drawn behind a transparent status bar: fullscreen and stable
     * layout flags are set, the system bar background is drawn, and the translucent flag is
     * cleared again.
     */
    override fun initStatusBar() {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * Registers on EventBus for push messages, and onDestroy unregisters it. Then it wires the
     * view-model streams that feed repaymentPlan and accountData.
     */
    override fun setupView() {
        super.setupView()
        BarUtils.setStatusBarLightMode(this, true)
        EventBus.getDefault().register(this)
        // If the intent has no product type, the screen treats it as CASH_LOAN.
        productType = intent.getStringExtra("cl_loan_product_type")
            ?: "CASH_LOAN"
        val opDataStr = intent.getStringExtra("cl_open_result")
        Logger2.e("CLOpenResultActivity", "mProductType = $productType, dataStr = $opDataStr")
        // The JSON is parsed only when the extra is non-empty. Otherwise accountData stays null,
        // and later code falls back to defaults such as an empty applyId.
        if (!TextUtils.isEmpty(opDataStr)) {
            accountData = ScreenHelpers.parseJson(
                CLOpenAccountData::class.java,
                opDataStr
            ) as CLOpenAccountData?
        }
        // A missing or null applyStatus counts as 0, so event 368 is posted for pending and for
        // unknown data alike.
        when (accountData?.applyStatus ?: 0) {
            0 -> EventPoster.postEvent(368, EventBus.getDefault())
        }
        // Flag 2 has no bit 1 set, so updateView ignores applyStatus and shows the pending view.
        // That view also schedules the first poll.
        updateView(this, 2)

        titleBar.value?.setBackButtonClickListener { onBackPressed() }

        // Only a CLRepaymentPlanData is kept. A value of any other type sets repaymentPlan to
        // null.
        viewModel.repaymentPlanResult?.observe(this) { data ->
            repaymentPlan = data as? CLRepaymentPlanData
        }
        // A true take result starts an immediate status query, so the screen moves on without
        // waiting for the next poll.
        viewModel.takeResult?.observe(this) { data ->
            if (data == true) {
                queryLoanStatus()
            }
        }
        // Non-account values leave accountData unchanged, but the screen is still re-rendered with
        // flag 1, which means using the real status.
        viewModel.loanStatusData?.observe(this) { data ->
            (data as? CLOpenAccountData)?.let { accountData = it }
            updateView(this, 1)
        }
        // Subscribed with an empty body, so couponData changes have no effect on this screen.
        viewModel.couponData?.observe(this) { _ -> }
    }

    /**
     * Opens the borrow page. It is called by the buttons, by the stress-free link and by the
     * countdown finishing.
     */
    fun borrowNow() {
        Logger2.log(TAG, Log.DEBUG, "borrow >>>")
        Analytics.getInstance().trackClickElement(
            javaClass.simpleName + "_element_click",
            "CashResultBorrowNow",
            ""
        )
        // Disposing here means a manual tap cancels a countdown still running, so the borrow page
        // is not opened a second time by the timer.
        countDownDisposable?.dispose()
        val bundle = Bundle()
        // If there is no account data or no accountType, 7 is sent as the account type.
        val channel = accountData?.accountType ?: 7
        bundle.putInt("accountType", channel)
        AppUtils2.goToRnPage(bundle, "LoanBorrowHome")
    }

    /**
     * Passes repayment-plan values to one of two agreement pages. With no plan, each value is the
     * text "null", because toString is called on a null.
     */
    fun jumpToLoanAgreement() {
        val plan = repaymentPlan

        val param = Bundle()
        param.putString("loanAmount", plan?.loanAmount.toString())
        param.putString("repaymentDate", plan?.repaymentDate.toString())
        param.putString("couponId", plan?.coupon?.couponId.toString())
        param.putString("productSubId", plan?.productSubId.toString())
        // Equality here compares values, so a plan whose productSubId is 3 opens PalLoanAgreement.
        // Every other case, including having no plan, opens NormalLoanAgreement.
        if (plan != null && Integer.valueOf(3) == plan?.productSubId) {
            AppUtils2.goToRnPage(param, "PalLoanAgreement")
        } else {
            AppUtils2.goToRnPage(param, "NormalLoanAgreement")
        }
    }

    /**
     * Sends the stay-coupon request for product CASH_INSTANT_LOAN. keepOn is false from the
     * double-open success screen and true from the other success screen.
     */
    fun sendStayCoupon(keepOn: Boolean) {
        (ApiServiceHolder.instance.apiService as AccountApiService)
            .doubleOpenStaySendCoupon(
                DoubleOpenStaySendCouponReq(
                    "CASH_INSTANT_LOAN",
                    keepOn
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Observer<Any> {
                    // All four callbacks are empty, so the response and any error have no visible
                    // effect.
                    override fun onSubscribe(d: Disposable) {}
                    override fun onNext(t: Any) {}
                    override fun onError(e: Throwable) {}
                    override fun onComplete() {}
                })
    }

    /**
     * A JALREVO_CARD application still pending leaves for H5: the apply's pendingUrl when set,
     * else its errorUrl. Everything else goes to the finance tab. super is called only when a
     * dispatcher callback is enabled, so otherwise this method does not finish the activity.
     */
    override fun onBackPressed() {
        // The success branches of updateView add an enabled callback, so once a success screen has
        // been shown, back presses go through that callback instead of the routing below.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
            return
        }
        val data = accountData
        if (data != null) {
            val applyStatus = data.applyStatus
            // The status must be exactly 0 and the product must be JALREVO_CARD. A null status, or
            // any other product, falls through to the finance tab.
            if (applyStatus != null && applyStatus == 0 && TextUtils.equals(productType, "JALREVO_CARD")) {
                if (TextUtils.isEmpty(CreditRouterManager.getInstance().pendingUrl)) {
                    CreditRouterManager.getInstance().closeAllRoutePages()
                    LinkOpener.openLink(AppConfig.getH5Url(CreditRouterManager.getInstance().errorUrl))
                    return
                }
                CreditRouterManager.getInstance().closeAllRoutePages()
                LinkOpener.openLink(AppConfig.getH5Url(CreditRouterManager.getInstance().pendingUrl))
                return
            }
        }
        AppUtils2.jumpToPathWithKeyValue("/main/home", "tab", "finance")
    }

    /**
     * Clears every pending runnable on all three handlers, so no poll or banner step can run
     * against views that have been destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Balances the register call in setupView, so this activity no longer receives push
        // messages.
        EventBus.getDefault().unregister(this)
        countDownDisposable?.dispose()
        bannerHandler.removeCallbacksAndMessages(null)
        delayHandler.removeCallbacksAndMessages(null)
        refreshHandler.removeCallbacksAndMessages(null)
    }

    override fun onPause() {
        super.onPause()
        try {
            // Stops polling while the screen is not in front. onResume starts it again until a
            // success result has been handled.
            refreshHandler.removeCallbacks(refreshRunnable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides any loading dialog shown by the base class.
     */
    override fun onResume() {
        super.onResume()
        showLoadingDialog(false)
        // Polling is restarted only while openCount is 0, meaning no success result has been
        // handled yet. After a success, coming back to the screen does not query again.
        if (openCount == 0) refreshHandler.postDelayed(refreshRunnable, bannerIntervalMs)
    }

    /**
     * Runs on the main thread, so the handler and view calls below happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        // A null message or a message with no content is ignored.
        val messageBody = pushMessage?.content ?: return
        Logger2.e("CLOpenResultActivity onReceivePushMessage " + messageBody.messageType)
        // This type is matched ignoring case. It cancels the scheduled poll and queries at once,
        // and the response then decides whether polling is scheduled again.
        if ("5055".equals(messageBody.messageType, true)) {
            refreshHandler.removeCallbacks(refreshRunnable)
            queryLoanStatus()
        }
        // This type is matched with case. It switches to the pending layout, which schedules a
        // regular poll, and also queues a separate one-off query after three seconds.
        if ("M0363".equals(messageBody.messageType)) {
            showPendingView()
            // This lambda is not refreshRunnable, so removeCallbacks(refreshRunnable) does not
            // cancel it. Only removeCallbacksAndMessages(null) in onDestroy does.
            refreshHandler.postDelayed({
                queryLoanStatus()
            }, 3000L)
        }
    }

    override fun initData() {}

    /**
     * A single status request, and the heart of the polling loop. A pending answer leads through
     * updateView to showPendingView, which posts refreshRunnable again. A success or failure
     * answer removes it.
     */
    fun queryLoanStatus() {
        // Without account data the request is sent with an empty applyId.
        CreditRepository.instance.creditApi.queryVelleLixStatus(accountData?.applyId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Any> {
                override fun onSubscribe(d: Disposable) {}

                override fun onNext(t: Any) {
                    // The response can arrive after the activity is gone, so it is dropped instead
                    // of touching destroyed views.
                    if (this@CLOpenResultActivity.isDestroyed) return
                    (t as? CLOpenAccountData)?.let { accountData = it }
                    updateView(this@CLOpenResultActivity, 1)
                }

                // On error the scheduled poll is removed first, but updateView with flag 2 shows
                // the pending view, which posts it again. A failed request therefore still keeps
                // the five-second polling going.
                override fun onError(e: Throwable) {
                    refreshHandler.removeCallbacks(refreshRunnable)
                    if (this@CLOpenResultActivity.isDestroyed) return
                    updateView(this@CLOpenResultActivity, 2)
                }

                override fun onComplete() {}
            })
    }

    /**
     * Shows the waiting layout with its banner and schedules the next poll. It is called on every
     * pending result, so everything here must be safe to repeat.
     */
    fun showPendingView() {
        // With true, toggleLoadingView hides loading_layout and shows content_layout.
        toggleLoadingView(true)
        loadingStub.value?.visibility = View.GONE
        if (binding == null) {
            // A ViewStub can be inflated only once. The binding null check above ensures that, and
            // later calls just make the existing root visible again.
            val view = pendingViewStub.value?.inflate()
            view?.let { root ->
                // 逐个查找子 View，缺失时抛出带资源名的异常
                var missingId = R.id.apply_pending_ll
                // Each lookup first stores its id in missingId, so when a view is missing, the
                // thrown message names the first id that failed. Three views are checked for
                // presence but not kept in the binding.
                val pendingBinding = run bind@{
                    if (ViewBindings.findChildViewById<LinearLayout>(root, missingId) == null) return@bind null
                    val layout = root as LinearLayout
                    missingId = R.id.countdown_tips_tv
                    val countdownTipsTv = ViewBindings.findChildViewById<TextView>(root, missingId)
                        ?: return@bind null
                    missingId = R.id.countdown_tv
                    val countdownTv = ViewBindings.findChildViewById<TextView>(root, missingId)
                        ?: return@bind null
                    missingId = R.id.pending_first_end_iv
                    if (ViewBindings.findChildViewById<ImageView>(root, missingId) == null) return@bind null
                    missingId = R.id.pending_first_start_iv
                    val pendingFirstStartIv = ViewBindings.findChildViewById<ImageView>(root, missingId)
                        ?: return@bind null
                    missingId = R.id.pending_first_tips_tv
                    val pendingFirstTipsTv = ViewBindings.findChildViewById<TextView>(root, missingId)
                        ?: return@bind null
                    missingId = R.id.pending_risk_dot_first
                    val pendingRiskDotFirst = ViewBindings.findChildViewById<View>(root, missingId)
                        ?: return@bind null
                    missingId = R.id.pending_risk_dot_second
                    val pendingRiskDotSecond = ViewBindings.findChildViewById<View>(root, missingId)
                        ?: return@bind null
                    missingId = R.id.pending_risk_indicator_ll
                    if (ViewBindings.findChildViewById<LinearLayout>(root, missingId) == null) return@bind null
                    missingId = R.id.pending_risk_vp
                    val pendingRiskVp = ViewBindings.findChildViewById<ViewPager2>(root, missingId)
                        ?: return@bind null
                    missingId = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<CircleProgressView>(root, missingId)
                        ?: return@bind null
                    CsClOpenPendingLayoutBinding(
                        layout,
                        countdownTipsTv,
                        countdownTv,
                        pendingFirstStartIv,
                        pendingFirstTipsTv,
                        pendingRiskDotFirst,
                        pendingRiskDotSecond,
                        pendingRiskVp,
                        progressBar
                    )
                }
                // A missing required view stops the screen with an exception instead of leaving a
                // half-built binding.
                binding = pendingBinding ?: throw NullPointerException(
                    "Missing required view with ID: " + root.resources.getResourceName(missingId)
                )
            }
        }

        binding?.root?.visibility = View.VISIBLE
        // The pending layout uses the light background and a matching status bar, while every
        // result layout uses the dark one.
        rootView.value.setBackgroundResource(R.color.ppColorBackgroundLight)
        initStatusBar(R.color.ppColorBackgroundLight.colorInt(this))
        flexiStub.value?.visibility = View.GONE
        pendingStub.value?.visibility = View.GONE
        // Each pending render queues the next poll after five seconds. That is how repeated
        // pending results turn into continuous polling.
        refreshHandler.postDelayed(refreshRunnable, bannerIntervalMs)
        // Banner setup runs only on the first pending render. Later pending renders only show the
        // layout and schedule a poll.
        if (firstLayout) {
            firstLayout = false
            binding?.run {
                // 初始化ViewPager2
                val viewPager = pendingRiskVp
                // 仅在首次加载时设置适配器
                if (!bannerInitialized) {
                    // 配置适配器
                    viewPager.adapter =
                        CLInstallmentUpGradePendingFragment.PendingRiskBannerAdapter(
                            bannerImages
                        )

                    // Keeps one page on each side of the visible page, so the neighbouring banner
                    // pages stay ready during automatic scrolling.
                    viewPager.offscreenPageLimit = 1

                    // 初始化页面切换监听（用于更新指示器）
                    viewPager.registerOnPageChangeCallback(object :
                        ViewPager2.OnPageChangeCallback() {
                        // Each page change moves the dot indicator and restarts the five-second
                        // timer, so a manual swipe also delays the next automatic scroll.
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            val actualPosition = position
                            updateBannerDots(actualPosition)
                            startBannerAutoScroll(bannerIntervalMs)
                        }
                    })

                    // 初始化时更新指示器状态
                    updateBannerDots(viewPager.currentItem)
                    bannerInitialized = true
                }
                // 启动自动滚动
                startBannerAutoScroll(bannerIntervalMs)
            }
            // Posted after the direct start, so auto-scroll is restarted once more after the
            // current main-thread work finishes.
            delayHandler.post(bannerStartRunnable.value)
        }
    }

    /**
     * Hides the pending layout and switches to the dark background that every result layout uses.
     */
    fun applyDarkBackground() {
        binding?.root?.visibility = View.GONE
        rootView.value.setBackgroundResource(R.color.ppColorBackgroundDark)
        initStatusBar(R.color.ppColorBackgroundDark.colorInt(this))
    }

    /**
     * true hides loading_layout and shows content_layout, and false does the reverse. Every
     * pending, success and failure path calls it with true.
     */
    fun toggleLoadingView(isLoading: Boolean) {
        loadingLayout.value.visibility = if (isLoading) View.GONE else View.VISIBLE
        contentLayout.value.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    /**
     * Opens the borrow page about three seconds after a success result, unless the user taps first
     * or the countdown is disposed.
     */
    fun countDownForBorrow() {
        Logger2.log(TAG, Log.DEBUG, "countDownForBorrow")
        countDownDisposable?.dispose()
        // interval(0, 1s) fires at 0, 1, 2 and 3 seconds. take(4) then completes right after the
        // fourth tick. The log shows seconds 1 to 4, and onComplete calls borrowNow.
        countDownDisposable = Observable
            .interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .take(4)
            .map { (it + 1) }
            .subscribe(
                { second -> Logger2.log(TAG, Log.DEBUG, "countDownForBorrow $second") },
                { it.printStackTrace() },
                { borrowNow() }
            )
    }

    /**
     * The view behind this getter is tv_loan_agreement. Click handlers compare against it to send
     * a tap to the agreement page instead of the borrow page.
     */
    fun getBorrowButton(): TextView {
        return borrowButtonView.value
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    /**
     * 开始自动滚动
     */
    fun startBannerAutoScroll(intervalMs: Long) {
        // 如果只有一张图，不需要自动滚动
        if (bannerImages.size <= 1) return
        // Removing before posting keeps at most one scroll queued, no matter how often this is
        // called from page changes, setup and the start runnable.
        bannerHandler.removeCallbacks(bannerScrollRunnable.value)
        bannerHandler.postDelayed(bannerScrollRunnable.value, intervalMs)
    }

    /**
     * Supports only two dots. An even position selects the first dot and an odd position selects
     * the second. For example, with 2 images, position 3 gives 3 % 2 = 1, so the second dot is
     * selected.
     */
    fun updateBannerDots(position: Int) {
        // 当前是否为第一张图
        val isFirstImage = ((position % bannerImages.size) == 0)

        // The two dots always get opposite drawables, so exactly one of them looks selected.
        val leftIconRes =
            if (isFirstImage) R.drawable.cs_cl_pending_dot_selected_bg
            else R.drawable.cs_cl_pending_dot_unselected_bg
        binding?.pendingRiskDotFirst?.setBackgroundResource(leftIconRes)
        val rightIconRes =
            if (isFirstImage) R.drawable.cs_cl_pending_dot_unselected_bg
            else R.drawable.cs_cl_pending_dot_selected_bg
        binding?.pendingRiskDotSecond?.setBackgroundResource(rightIconRes)
    }

    companion object {

        /**
         * Renders the screen for the current accountData. The flag decides whether the real status
         * is trusted: flag 1 has bit 1 set and uses applyStatus, while flag 2 gives 2 and 1 = 0,
         * which forces status 0 (pending).
         */
        @JvmStatic
        fun updateView(activity: CLOpenResultActivity, flag: Int) {
            val data = activity.accountData
            // A null accountData or a null applyStatus also falls back to 0, so unknown data
            // always shows the pending layout.
            val newStatus = if ((flag and 1) != 0 && (data != null) && data.applyStatus != null) {
                data.applyStatus
            } else {
                Integer.valueOf(0)
            }

            Logger2.log(activity.TAG, Log.DEBUG, "updateView >>>applyStatus=$newStatus")
            val handler = activity.refreshHandler
            // Statuses other than 0, 1, -1 and 2 match no branch, and the screen stays as it is.
            when (newStatus) {
                0 -> activity.showPendingView()

                1 -> {
                    // Counts success renders. onResume uses it to stop restarting the poll, and
                    // the JALREVO_CARD check below uses it to open the H5 success page only on the
                    // first success.
                    activity.openCount++
                    handler.removeCallbacks(activity.refreshRunnable)
                    EventPoster.postEvent(
                        361,
                        EventBus.getDefault()
                    )
                    Logger2.log(
                        activity.TAG,
                        Log.DEBUG,
                        "FinanceManager.instance.openType = ${FinanceManager.instance.openType}"
                    )
                    Logger2.log(
                        activity.TAG, Log.WARN,
                        "installmentLoanInfo = ${activity.accountData?.installmentLoanInfo}"
                    )
                    // An account being migrated opens migrateUrl and returns home before any
                    // success layout is built. This check takes priority over every other success
                    // branch.
                    if (activity.accountData?.migrateFlag == true && activity.accountData?.migrateUrl != null) {
                        ActivityUtils.startActivity(IntentUtils.getOpenUrlIntent(activity.accountData?.migrateUrl, true))
                        activity.goBackToHome()
                        return
                    }
                    // Upgrade results are shown by replacing fl_container_installment with the
                    // success fragment. The result layouts below are skipped.
                    if (activity.accountData?.installmentLoanInfo != null) {
                        Logger2.log(activity.TAG, Log.DEBUG, "showInstallmentApplyResult, applyStatus=${activity.accountData?.applyStatus}")
                        activity.toggleLoadingView(false)
                        // commitAllowingStateLoss lets this run even when the result arrives after
                        // the activity state has been saved.
                        activity.supportFragmentManager.beginTransaction()
                            .replace(R.id.fl_container_installment,
                                CLInstallmentUpGradeSuccFragment.newInstance().apply {
                                    adjustQuotaBusinessResDto = activity.accountData?.installmentLoanInfo
                                }
                            )
                            .commitAllowingStateLoss()
                        return
                    }

                    if (TextUtils.equals(activity.accountData?.loanProduct, "JALREVO_CARD")) {
                        // Only the first success of a JALREVO_CARD product goes to the H5 success
                        // page. A later success, with openCount above 1, falls through to the
                        // native layouts below.
                        if (activity.openCount == 1) {
                            CreditRouterManager.getInstance().closeAllRoutePages()
                            val url =
                                AppConfig.getH5Url(CreditRouterManager.getInstance().successUrl)
                            ActivityUtils.startActivity(IntentFactory.createWebIntent(activity, url))
                            return
                        }
                    }

                    // openType 3 selects the double-open success layout. All other values use the
                    // regular success layout in the else branch.
                    if (FinanceManager.instance.openType == 3) {
                        // A missing credit limit is shown as 0.
                        val creditLine: Long = activity.accountData?.creditLimit ?: 0L
                        activity.toggleLoadingView(true)
                        activity.loadingStub.value?.visibility = View.GONE
                        activity.applyDarkBackground()
                        activity.flexiStub.value?.visibility = View.GONE
                        // In this branch stub_pending holds the success content and is shown
                        // together with success_layout, while the flexi stub is hidden.
                        activity.pendingStub.value?.visibility = View.VISIBLE
                        activity.successLayout.value?.visibility = View.VISIBLE
                        activity.amountView.value?.text =
                            CommonUtils.formatCurrencyNoDecimals(creditLine, true)

                        CommonUtils.applyFontByName(
                            activity.amountView.value,
                            "fonts/JalreVoNum-Bold.ttf"
                        )
                        // One listener serves both views. The loan-agreement text opens the
                        // agreement, and the take-out button starts borrowing.
                        setClickListeners(
                            { view ->
                                if (view == activity.getBorrowButton()) {
                                    activity.jumpToLoanAgreement()
                                } else {
                                    activity.borrowNow()
                                }
                            },
                            activity.takeOutButton.value, activity.getBorrowButton()
                        )
                        // Each call adds another enabled callback. Its presence is what makes
                        // onBackPressed hand every back press to the dispatcher.
                        activity.onBackPressedDispatcher.addCallback(
                            activity,
                            object : OnBackPressedCallback(true) {
                                override fun handleOnBackPressed() {
                                    Analytics.getInstance().trackClickElement(
                                        activity.javaClass.simpleName + "_element_click",
                                        "CashResultReturn",
                                        ""
                                    )
                                    // The first press shows the retain dialog and sends the coupon
                                    // request with keepOn false. Every later press navigates home.
                                    if (activity.firstBackPress) {
                                        CLDoubleResultRetainDialog(activity).show()
                                        activity.sendStayCoupon(false)
                                    } else {
                                        EventPoster.navigate("/main/home")
                                    }
                                    activity.firstBackPress = false
                                }
                            }
                        )
                        // Assigning UNDERLINE_TEXT_FLAG replaces all other paint flags, and
                        // anti-aliasing is then turned back on.
                        activity.getBorrowButton().paintFlags = Paint.UNDERLINE_TEXT_FLAG
                        activity.getBorrowButton().paint.isAntiAlias = true

                        // Plan details are shown only when a repayment plan has arrived. Otherwise
                        // the info view keeps its layout visibility.
                        activity.repaymentPlan?.let { plan ->
                            activity.doubleBorrowInfoView.value.bindData(plan)
                            setVisibleOrGone(activity.doubleBorrowInfoView.value, true)
                        }

                        // With a plan the button reads take-out-all. Without one it reads
                        // borrow-now, and the hint and agreement link are kept invisible but still
                        // take up space.
                        activity.takeOutButton.value.setText(
                            activity.getString(
                                if (activity.repaymentPlan != null) {
                                    R.string.cs_cl_borrow_take_out_all
                                } else {
                                    R.string.core_borrow_now
                                }
                            )
                        )
                        activity.hintView.value.visibility =
                            if (activity.repaymentPlan != null) View.VISIBLE else View.INVISIBLE
                        activity.getBorrowButton()
                            .setVisibility(if (activity.repaymentPlan == null) View.INVISIBLE else View.VISIBLE)
                        // Starts the three-second auto-borrow countdown for this layout.
                        activity.countDownForBorrow()

                    } else {
                        Analytics.getInstance().trackView("Credit_result_Success")

                        val creditLine: Long = activity.accountData?.creditLimit ?: 0L
                        activity.toggleLoadingView(true)
                        activity.loadingStub.value?.visibility = View.GONE
                        activity.applyDarkBackground()
                        activity.pendingStub.value?.visibility = View.GONE
                        // The stress-free installment layout is used only for
                        // CASH_INSTALLMENT_RAISE_AMOUNT. Every other product gets the flexi
                        // layout.
                        if (TextUtils.equals("CASH_INSTALLMENT_RAISE_AMOUNT", activity.productType)
                        ) {
                            // Showing stub_stress_free inflates it the first time, so the
                            // installment views read below can only be found after this line.
                            activity.stressFreeStub.value?.visibility = View.VISIBLE
                            activity.installmentButton.value?.let {
                                setDebouncedClickListener({ activity.borrowNow() }, it)
                            }
                            // Makes the STRESS-FREE part of the text tappable, and tapping it
                            // starts borrowing.
                            activity.stressFreeView.value?.let { view ->
                                TextHighlightUtils.richText(
                                    view,
                                    activity.getString(R.string.cs_enjoy_installment_stress_free),
                                    "STRESS-FREE",
                                    object : ClickableSpan() {
                                        override fun onClick(widget: View) {
                                            activity.borrowNow()
                                        }
                                    }
                                )
                            }

                            activity.loanAmountView.value?.text =
                                CommonUtils.formatCurrencyNoDecimals(creditLine, true)
                            // Builds a lead-in phrase followed by the formatted credit limit, with
                            // separate colours and a black sans-serif font applied through the
                            // span builder.
                            val amountCommonSb: SpannableStringBuilder = ScreenHelpers.newSpan(
                                "The loanable amount is "
                            )
                                .setForegroundColor(activity.resources.getColor(R.color.cs_cl_indicator_selected))
                                .append(CommonUtils.formatCurrencyNoDecimals(creditLine, true).toString())
                                .setForegroundColor(activity.resources.getColor(R.color.cs_oc_negative_txt_color))
                                .setFontFamily("sans-serif-black")
                                .create()

                            // Builds the term line from maxLoanDay and the risk level's number of
                            // installments. A missing value is printed as "null".
                            val amountSB: SpannableStringBuilder = ScreenHelpers.newSpan(
                                "Borrowing term of "
                            ).setForegroundColor(
                                activity.resources.getColor(R.color.cs_cl_indicator_selected)
                            )
                                .append(activity.accountData?.maxLoanDay.toString() + " days, ")
                                .setForegroundColor(activity.resources.getColor(R.color.cs_oc_negative_txt_color))
                                .setFontFamily("sans-serif-black")
                                .append(
                                    "repayment in " + activity.accountData?.flexiCashRiskLevel?.term + " installments"
                                )
                                .setForegroundColor(
                                    activity.resources.getColor(R.color.cs_cl_indicator_selected)
                                )
                                .create()

                            activity.repaymentTermView.value.text = amountSB
                            activity.loanableAmountView.value.text = amountCommonSb

                            //计息天数
                            activity.maxLoanDayView.value?.text =
                                activity.accountData?.maxLoanDay.toString()

                            //期数期限
                            activity.accountData?.flexiCashRiskLevel?.run {
                                // The unit "D" gives day wording, and every other unit gives month
                                // wording. For example, term 6, termSpan 30 and unit "D" give "6
                                // terms, 30 days/term".
                                activity.termInfoView.value?.text = "$term terms, $termSpan${
                                    if (termSpanUnit == "D") " days/term" else " month/term"
                                }"
                            }

                            //日利率
                            activity.dailyRateView.value.text =
                                activity.getString(
                                    R.string.cs_cl_daily_interest_rate,
                                    DecimalFormat("0.00%").format(
                                        activity.accountData?.cashMinInterestRate ?: 0.003
                                    )
                                )

                            // dailyAmount is truncated to a Long before formatting. When it is
                            // missing, a null is passed into the string format.
                            activity.dailyAmountView.value.text =
                                activity.getString(
                                    R.string.cs_cl_daily_interest_amount,
                                    activity.accountData?.dailyAmount?.let {
                                        CommonUtils.formatCurrencyNoDecimals(it.toLong(), true)
                                    }
                                )
                        } else {
                            // The flexi layout shows the credit limit in the bold number font. The
                            // plan details, the amount hint and the agreement link appear only
                            // when a repayment plan exists.
                            activity.flexiStub.value?.visibility = View.VISIBLE
                            activity.flexiLoanAmountView.value?.text =
                                CommonUtils.formatCurrencyNoDecimals(creditLine, true)
                            CommonUtils.applyFontByName(
                                activity.flexiLoanAmountView.value,
                                "fonts/JalreVoNum-Bold.ttf"
                            )
                            activity.amountHintView.value?.text =
                                activity.getString(R.string.cs_you_have_flexi_cash_loan_amount_of)
                            activity.repaymentPlan?.let { plan ->
                                activity.borrowInfoView.value?.bindData(plan)
                                activity.borrowInfoView.value?.let { setVisibleOrGone(it, true) }
                            }
                            activity.loanAmountHintView.value.visibility =
                                if (activity.repaymentPlan != null) View.VISIBLE else View.INVISIBLE
                            activity.secondaryTextView.value.visibility =
                                if (activity.repaymentPlan != null) View.VISIBLE else View.INVISIBLE
                        }

                        // The ad view is loaded only on this regular success layout. The
                        // double-open layout does not load it.
                        SingleAdViewHelper.loadAd(activity.adView.value, true)
                        // Same dispatch as the double-open layout. The secondary text opens the
                        // agreement, and borrow_now_btn starts borrowing.
                        setClickListeners(
                            { view ->
                                if (view == activity.secondaryTextView.value) {
                                    activity.jumpToLoanAgreement()
                                } else {
                                    activity.borrowNow()
                                }
                            },
                            activity.borrowNowButton.value,
                            activity.secondaryTextView.value
                        )
                        // Same two-step back handling as the double-open layout, except that the
                        // coupon request is sent with keepOn true.
                        activity.onBackPressedDispatcher.addCallback(
                            activity, object : OnBackPressedCallback(true) {
                                override fun handleOnBackPressed() {
                                    Analytics.getInstance().trackClickElement(
                                        activity.javaClass.simpleName + "_element_click",
                                        "CashResultReturn",
                                        ""
                                    )
                                    when {
                                        activity.firstBackPress ->  {
                                            CLDoubleResultRetainDialog(activity).show()
                                            activity.sendStayCoupon(true)
                                        }
                                        else -> EventPoster.navigate("/main/home")
                                    }
                                    activity.firstBackPress = false
                                }
                            }
                        )

                        // The button text follows the same plan rule as the double-open layout.
                        activity.borrowNowButton.value?.text =
                            if (activity.repaymentPlan != null) {
                                activity.getString(R.string.cs_cl_borrow_take_out_all)
                            } else {
                                activity.getString(R.string.core_borrow_now)
                            }
                        // This layout also opens the borrow page after the three-second countdown
                        // unless the user acts first.
                        activity.countDownForBorrow()
                    }
                }

                -1, 2 -> {
                    // A failure result stops polling. From here only the task view callback
                    // queries again.
                    handler.removeCallbacks(activity.refreshRunnable)
                    val info = activity.accountData
                    // JALREVO_CARD failures close the route pages and open the H5 error page.
                    // Every other product shows the native failure layout.
                    if (TextUtils.equals(info?.loanProduct, "JALREVO_CARD")) {
                        CreditRouterManager.getInstance().closeAllRoutePages()
                        val url =
                            AppConfig.getH5Url(CreditRouterManager.getInstance().errorUrl)
                        ActivityUtils.startActivity(IntentFactory.createWebIntent(activity, url))
                    } else {
                        EventBus.getDefault().post(MessageEvent(369))
                        activity.toggleLoadingView(true)
                        // In the failure case stub_loading is shown and holds the error content,
                        // with the text set from errorContent.
                        activity.loadingStub.value?.visibility = View.VISIBLE
                        activity.applyDarkBackground()
                        activity.flexiStub.value?.visibility = View.GONE
                        activity.pendingStub.value?.visibility = View.GONE
                        activity.errorView.value?.text = activity.accountData?.errorContent
                        // Loads the task list into the task view, then registers a callback on it.
                        activity.taskView.value?.getTaskData()
                        activity.taskView.value?.mTaskAllDoneInterface =
                            object : OpenResultTaskView.taskAllDoneInterface {
                                override fun taskAllDone(allDone: Boolean) {
                                    // When every task is reported done, the status is queried
                                    // again, so a completed task list can move the screen to a
                                    // success result.
                                    if (allDone) activity.queryLoanStatus()
                                }
                            }
                        Analytics.getInstance()
                            .trackView("Credit_result_Fail")
                    }
                }
            }
        }
    }

}
