/*
 * Runs the refer-and-earn home screen: a rolling earned amount, tiered reward progress, an
 * end-time countdown, a latest-orders ticker, a comments strip, a paged invitee list and a family
 * of reward dialogs. processLogic asks the presenter for home data, and queryReferEarnHomeResult
 * fills the views, starts the countdown and chains the latest-orders and page-one records queries.
 * Each presenter reply comes back through a contract View method that builds its section on first
 * use and refreshes it afterwards. endTime, referEarnId, pageNo, homeResp and okCardBaseAmount
 * link those callbacks to later clicks and dialogs. onResume restarts the countdown and refresh
 * task, onPause stops animations, and onDestroy releases timers and auto-scroll.
 */
package com.galviza.jalrevo.jara_packet.ui.activity

import app.callback.DispatchFunction2
import app.camera.DeferredActionRunner
import app.update.LocationManager2 as MmkvStore
import app.debug.DispatchRunnable
import app.dialog2.DialogLayoutListener as ProgressLayoutListener
import rollingstrategy.StrategyOptions
import rollingstrategy.StrategyWrapper
import app.jara.refer.ExpireTimeFormatter
import app.jara.refer.HomeConfirmListener
import app.jara.refer.HomePageClickListener
import app.jara.refer.HomePageObserver
import app.jara.refer.HomePageViewSupplier
import app.jara.refer.TextSwitcherViewFactory
import app.jara.refer.StatementConfirmListener
import app.jara.refer.FinishConfirmListener
import app.jara.refer.WithdrawCreateConfirmListener
import app.jara.refer.WithdrawCreateDialogListener
import app.jara.refer.BankCardNavigateListener
import app.jara.refer.CommentAddConfirmListener
import app.jara.refer.NoOpCloseListener
import app.jara.refer.NoOpConfirmListener
import app.jara.refer.NoOpDismissListener
import app.jara.refer.WithdrawEnableConfirmListener
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.view.gone
import app.view.setClickListeners
import app.view.visible
import app.referearn2.ReferEarnInviteesClickHandler
import app.referearn2.ReferEarnInviteesClickListener
import app.referearn2.ReferEarnProgressView
import icons.jalrevo.IconResources
import app.icons.DrawableUtils as IconDrawables
import common.AppUtils2 as DialogUtils
import app.drawee.AppUtils2 as AppUtils
import referearn.ReferEarnHomePagePresenter
import share.SharePresenter
import progressbar.ProgressBarAnimation

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ViewSwitcher

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.rollingtextview.RollingTextView
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonListResultV2
import com.galviza.jalrevo.core.bean.CommonLongResult
import com.galviza.jalrevo.core.config.ShareConfig
import com.galviza.jalrevo.core.dialog.ShareDialog
import com.galviza.jalrevo.core.ui.widget.CustomFloatingView
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.dialog.ToastDialog
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.jara_packet.R
import com.galviza.jalrevo.jara_packet.bean.resp.OkCardEntranceResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnHomeResp
import com.galviza.jalrevo.jara_packet.bean.resp.ReferEarnRecordsResp
import com.galviza.jalrevo.jara_packet.databinding.JpLayoutCsHomepageInviteListBinding
import com.galviza.jalrevo.jara_packet.ui.adapter.ReferEarnInviteesRVAdapter
import com.galviza.jalrevo.jara_packet.ui.dialog.OcReferEarnEntryDialog
import com.galviza.jalrevo.jara_packet.ui.dialog.ReferEarnRichDialog
import com.galviza.jalrevo.jara_packet.ui.model.comments.AutoPollRecyclerView
import com.galviza.jalrevo.jara_packet.ui.model.comments.ReferEarnCommentsView
import com.galviza.jalrevo.jara_packet.ui.mvp.contract.ReferEarnHomePageContract
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SizeUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashSet
import java.util.concurrent.TimeUnit

/**
 * Refer & Earn 主页面
 */
@Route(path = "/refer_earn/homepage")
class ReferEarnHomePageActivity : BaseMVPActivity<ReferEarnHomePagePresenter>(),
    ReferEarnHomePageContract.View {

    companion object {
        const val DEFAULT_ZERO = 0
    }

    // 结束时间
    var endTime = 0L

    // okcard的基准金额
    var okCardBaseAmount = 0L

    /**
     * Last successful home data, kept so the withdraw-confirm dialog can label its button with the
     * withdraw amount; it stays null until the first successful home response.
     */
    var homeResp: ReferEarnHomeResp? = null

    val mRootView: View by lazy {
        findViewById(R.id.jp_root_space)
    }
    val mHideView: View by lazy {
        findViewById(R.id.jp_root_trim_top_view)
    }
    @JvmField var floatingView: CustomFloatingView? = null
    var animation: Animation? = null
    /**
     * Runnable posted on the UI handler; every post in this class is preceded by removing the
     * previous instance, so repeated setupView or onResume calls do not stack copies.
     */
    var refreshTask: DispatchRunnable? = null
    /**
     * Built once, on the first records result, and then reused for every later page; it holds the
     * inflated list view, its binding and its adapter.
     */
    var inviteesHelper: ReferEarnInviteesClickListener? = null
    var counter = 0

    val mMoreCashImage: ImageView by lazy {
        findViewById(R.id.jp_more_cash)
    }
    /**
     * Despite its name, this layout is the container that the comments view is appended to in
     * commentListResult.
     */
    val mLazyUnusedImage: LinearLayout by lazy {
        findViewById(R.id.jp_layout_lazy_image)
    }

    val mCountdownText: TextView by lazy {
        findViewById(R.id.jp_refer_earn_timer)
    }

    val mLazyUnusedText: TextView by lazy {
        findViewById(R.id.jp_how_it_work)
    }

    /**
     * Created lazily on the first comments result and reused afterwards; onDestroy reads it to
     * stop the list's auto-scroll.
     */
    var commentsView: ReferEarnCommentsView? = null

    val mViewSwitcher: ViewSwitcher by lazy {
        findViewById(R.id.cv_view_switcher)
    }
    val mTopBgImage: ImageView by lazy {
        findViewById(R.id.jp_top_bg)
    }

    val mTopAmountImage: ImageView by lazy {
        findViewById(R.id.jp_top_amount_image)
    }

    val mTitleBar: PpTitleBar by lazy {
        findViewById(R.id.cs_refer_earn_titlebar)
    }

    val mInviteNewUsersText: TextView by lazy {
        findViewById(R.id.jp_invite_new_users)
    }

    val mRollingTextView: RollingTextView by lazy {
        findViewById(R.id.jp_ktv_amount)
    }

    // 高亮文字颜色
    val highlightColor by lazy(HomePageViewSupplier(this, 13))


    /**
     * Both composites are cleared before a new interval starts and are disposed and nulled in
     * onDestroy, after which the null-safe calls on them do nothing.
     */
    var intervalDisposable: CompositeDisposable? = CompositeDisposable()
    var countdownDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Holds only the latest orders result; each new result replaces the whole list instead of
     * appending to it.
     */
    val orderList: ArrayList<Any?> = arrayListOf()
    /**
     * Filled from the home response id and left empty until then; while it is empty shareReferEarn
     * returns without sharing.
     */
    @JvmField var referEarnId: String = ""
    var progressHelper: ReferEarnProgressView? = null

    @JvmField val pageSize = 10
    /**
     * pageNo equal to 1 marks a first load in queryReferRecordsResult, which resets the list
     * title, total and adapter contents.
     */
    @JvmField var pageNo = 1

    @JvmField var pendingJson: String = ""
    var pendingVisitSeconds: String = "0"


    /**
     * The comments view is created and added to the container only when it does not exist yet, so
     * later results just call setData on the same view.
     */
    override fun commentListResult(commentResult: CommonBeanResult<*>) {
        if (commentsView == null) {
            commentsView = ReferEarnCommentsView(this)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getDp(100f)
            ).apply {
                topMargin = getDp(10f)
            }
            // Added at full width with a fixed 100dp height and a 10dp top margin.
            mLazyUnusedImage.addView(commentsView, layoutParams)
        }

        commentsView?.setData(commentResult)
    }

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }



    /**
     * When the entrance is shown, the base amount is requested next; when it is hidden, the image
     * is gone and okCardBaseAmount keeps its earlier value.
     */
    override fun oKCardEntranceResult(okCardEntranceResp: CommonBeanResult<OkCardEntranceResp>) {
        if (okCardEntranceResp.data.showEntrance) {
            visible(mMoreCashImage)
            mMoreCashImage.setImageResource(R.drawable.jp_more_cash)

            //查询okcard的基准金额
            presenter.okCardBaseAmount()
        } else {
            gone(mMoreCashImage)
        }
    }

    /**
     * okCardBaseAmount stays 0 until this reply arrives, and showOkCardEntrance does nothing while
     * it is 0.
     */
    override fun okCardBaseAmountResult(baseAmount: CommonLongResult) {
        okCardBaseAmount = baseAmount.data
    }

    /**
     * super is not called, so a back press does not close the screen here; it only asks the
     * presenter to query the refer-earn pop-up.
     */
    override fun onBackPressed() {
        presenter.queryReferEarnPop()
    }

    /**
     * Sets up the title bar icons in the base text colour, the number fonts, the shared click
     * listener, the refresh runnable and the ViewSwitcher animations.
     */
    override fun setupView() {
        with(mTitleBar) {
            val textColor = colorInt(com.galviza.jalrevo.R.color.ppColorTextBase, this@ReferEarnHomePageActivity)
            setBackIcon(IconResources.pay_ArrowLeft, textColor)
            setRightImageView2ClickListener(HomePageClickListener(
                this@ReferEarnHomePageActivity, 3))
            setBackButtonClickListener(HomePageClickListener(
                this@ReferEarnHomePageActivity, 4))
            rightImageView2?.setImageDrawable(
                IconDrawables.createIconDrawable(context, IconResources.pay_More, textColor, null, 24f))
        }

        // On API 35 and above the top trim view is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            mHideView?.let { gone(it) }
        }

        mRollingTextView.typeface = CommonUtils.loadJalreVoFont(this@ReferEarnHomePageActivity,
            "fonts/JalreVoNum-Bold.ttf")
        // 货币符号
        CommonUtils.applyFontByName(findViewById<TextView>(R.id.tvCurrency), "fonts/JalreVoNum-Bold.ttf")

        // A single listener, built with code 1, serves the countdown text, root view, more-cash
        // image, how-it-works text and reward view.
        val clickListener = HomePageClickListener(this@ReferEarnHomePageActivity, 1)
        setClickListeners(
            clickListener, mCountdownText, mRootView, mMoreCashImage, mLazyUnusedText,
            findViewById<View>(R.id.tvReward)
        )

        // stopAnimations also removes any pending refresh task, so it has to run before the new
        // task is posted, not after.
        stopAnimations()

        refreshTask?.let { getUIHandler().removeCallbacks(it) }
        refreshTask = DispatchRunnable(this, 5)
        getUIHandler().post(refreshTask!!)

        // The factory must be set on the ViewSwitcher, because it creates the switcher's two child
        // views; the in and out animations slide new text up from the bottom and old text out at
        // the top.
        val inAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        val outAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_top)

        mViewSwitcher.inAnimation = inAnimation
        mViewSwitcher.outAnimation = outAnimation

        mViewSwitcher.setFactory(TextSwitcherViewFactory(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.jp_activity_cs_homepage
    }

    /**
     * Tears down everything this screen started: the refresh runnable, the countdown text
     * animation, the switcher animations, both interval composites and the comments auto-scroll.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理定时刷新任务
        refreshTask?.let { getUIHandler().removeCallbacks(it) }
        refreshTask = null

        stopAnimations()

        mViewSwitcher.inAnimation = null
        mViewSwitcher.outAnimation = null

        intervalDisposable?.dispose()
        intervalDisposable = null

        countdownDisposable?.dispose()
        countdownDisposable = null

        commentsView?.let {
            // 停止评论列表的自动滚动
            val recyclerView: AutoPollRecyclerView = it.mRecyclerView
            // The running flag is cleared and the already-posted autoPollTask is removed, so a
            // scroll step that is already queued cannot fire after destruction.
            recyclerView.running = false
            recyclerView.removeCallbacks(recyclerView.autoPollTask)
        }
    }

    /**
     * Only animations and the refresh task stop on pause; the countdown composite is cleared again
     * when onResume calls startCountdown.
     */
    override fun onPause() {
        super.onPause()
        stopAnimations()
    }

    /**
     * startCountdown uses the saved endTime, so before the first home response (endTime 0) it
     * returns at once; the refresh task is reposted after stopAnimations has removed the old one.
     */
    override fun onResume() {
        super.onResume()
        startCountdown(endTime)
        stopAnimations()

        refreshTask?.let { getUIHandler().removeCallbacks(it) }
        refreshTask = DispatchRunnable(this, 5)
        getUIHandler().post(refreshTask!!)
    }

    // 添加动画停止方法
    fun stopAnimations() {
        // Removing the refresh task here lets onPause stop the periodic refresh without any extra
        // call.
        refreshTask?.let { getUIHandler().removeCallbacks(it) }
        // The animation is cleared only while the context is alive, and any exception is
        // swallowed, so a call during teardown does not throw.
        try {
            if (AppCommonUtils.isContextAlive(this@ReferEarnHomePageActivity)) {
                mCountdownText.clearAnimation()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Reports the cached share-enable flag as an activity tracking property and loads the top
     * background image from the icon URL path.
     */
    override fun initData() {
        // The key is written only in the success branch of queryReferEarnHomeResult, so this reads
        // false until a home response has succeeded at least once.
        val autoSubmit = (MmkvStore.getInstance().mmkv as MMKV).getBoolean("refer_earn_bottom_btn_enable", false)

        val propertiesJSONObject: HashMap<String, Any> = HashMap()
        propertiesJSONObject["refer_earn_bottom_btn_enable"] = autoSubmit
        AutoTrackUtil.trackActivityProperties(this@ReferEarnHomePageActivity, propertiesJSONObject)

      CommonUtils.loadRemoteImage(
            mTopBgImage,CommonUtils.buildIconUrl("/jp_cs_homepage_top_3.png")
        )
    }

    override fun processLogic(bundle: Bundle?) {
        super.processLogic(bundle)
        presenter.queryReferEarnHome()
        if (intent != null) {
            val transparentJson = intent.getStringExtra("transparentJson")
            val visitSeconds = intent.getStringExtra("visitSeconds")
            val originPath = intent.getStringExtra("originPath")
            // The deferred action runs 1000 ms later on the main looper with the transparentJson,
            // visitSeconds and originPath extras, each of which may be null, plus code 20.
            Handler(Looper.getMainLooper()).postDelayed(
                DeferredActionRunner(this, transparentJson, visitSeconds, originPath, 20), 1000L
            )
        }
    }

    /**
     * orderList is replaced before the ticker restarts, so the ticker never mixes old and new
     * orders.
     */
    override fun queryOrderLatestResult(data: CommonListResultV2<*>) {
        orderList.clear()
        orderList.addAll(data.data)
        // Earlier ticker subscriptions are cleared first; Observable.interval emits its first tick
        // only after one full 3000 ms period.
        intervalDisposable?.clear()
        // 每3秒轮播一次最新订单
        Observable.interval(3000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomePageObserver(this, 1))
    }

    /**
     * On failure, one specific respCode opens a non-closable upgrade dialog and every other
     * failure shows a toast; on success, every home-driven section is filled and the follow-up
     * queries start.
     */
    override fun queryReferEarnHomeResult(homeResp: CommonBeanResult<ReferEarnHomeResp>) {
        when {
            // generic error
            !homeResp.isSuccess -> {
                // The literal is compared against respCode, so a null code falls through to the
                // toast branch.
                if ("15030038" == homeResp.respCode) {
                    DialogUtils.createDialog(
                        this,
                        title = "Refer & Earn Upgrade",
                        content = homeResp.respMsg,
                        positiveText = "Upgrade Now",
                        positiveListener = HomePageClickListener(this@ReferEarnHomePageActivity,0),
                        closeListener = HomePageClickListener(this@ReferEarnHomePageActivity,2),
                        showClose = false
                    )
                } else {
                    showToastDialog(homeResp.respMsg)
                }
            }

            else -> {

                val mmkvStore = MmkvStore.getInstance()
                // shareEnable is cached in MMKV under the key that initData reads for tracking on
                // a later launch.
                val autoSubmit = homeResp.data!!.shareEnable
                (mmkvStore.mmkv as MMKV).encode("refer_earn_bottom_btn_enable", autoSubmit)
                // 初始化数据
                presenter.queryOrderLatest()
                val referEarnHomeResult = homeResp.data!!
                this.homeResp = referEarnHomeResult
                // The progress ViewStub is wrapped only once; later home results reuse the same
                // progress view.
                if (progressHelper == null) {
                    val stub = findViewById<ViewStub>(R.id.rewardProgressStub)
                    progressHelper = ReferEarnProgressView(stub)
                }
                progressHelper?.let { progressView ->
                    progressView.data = referEarnHomeResult
                    val binding = progressView.binding
                    // Three tiers are shown only when targetAmt2 and targetAmt3 are both non-zero;
                    // for example, targets 100/300/500 show all three labels and set the bar
                    // maximum to 500.
                    if (referEarnHomeResult.targetAmt2 != 0L && referEarnHomeResult.targetAmt3 != 0L) {
                        binding?.tvUserCount1?.text = progressView.formatUserCount(referEarnHomeResult.userCount1)
                        binding?.tvUserCount2?.text = progressView.formatUserCount(referEarnHomeResult.userCount2)
                        binding?.tvUserCount3?.text = progressView.formatUserCount(referEarnHomeResult.userCount3)
                        binding?.tvTargetAmt1?.text = ReferEarnProgressView.formatAmount(referEarnHomeResult.targetAmt1)
                        binding?.tvTargetAmt2?.text = ReferEarnProgressView.formatAmount(referEarnHomeResult.targetAmt2)
                        binding?.tvTargetAmt3?.text = ReferEarnProgressView.formatAmount(referEarnHomeResult.targetAmt3)
                        // toInt keeps only the low 32 bits of the Long, so the amounts must fit in
                        // an Int for the bar maximum and progress to be meaningful.
                        binding?.progressBar?.max = referEarnHomeResult.targetAmt3.toInt()
                        val rootView = progressView.rootView
                        // 宽度已测量好时直接布局，否则等布局完成后再处理
                        if ((rootView?.measuredWidth ?: 0) > 0) {
                            progressView.layoutProgress(referEarnHomeResult)
                        } else if (rootView != null) {
                            rootView.viewTreeObserver?.addOnGlobalLayoutListener(
                                ProgressLayoutListener(progressView, 17))
                        }
                    } else {
                        // Single-tier mode: the first and second slots are hidden, the third slot
                        // shows targetAmt1, and the bar maximum becomes targetAmt1; for example,
                        // targets 200/0/0 give a maximum of 200.
                        binding?.let { gone(it.tvTargetAmt1) }
                        binding?.let { gone(it.tvTargetAmt2) }
                        binding?.let { gone(it.tvUserCount1) }
                        binding?.let { gone(it.tvUserCount2) }
                        binding?.tvUserCount3?.text = progressView.formatUserCount(referEarnHomeResult.userCount3)
                        binding?.tvTargetAmt3?.text = ReferEarnProgressView.formatAmount(referEarnHomeResult.targetAmt1)
                        binding?.progressBar?.max = referEarnHomeResult.targetAmt1.toInt()
                    }
                    binding?.progressBar?.let { progressBar ->
                        progressBar.progress = referEarnHomeResult.actualAmt.toInt()
                        val progressAnimation = ProgressBarAnimation(progressBar, progressBar.progress.toFloat())
                        progressAnimation.duration = 2000L
                        progressBar.startAnimation(progressAnimation)
                    }
                }

                // 数字动效赋值
                val charOrder = mutableListOf('\u0000')
                // The character order is the null char followed by the digits 0 to 9, added as one
                // set so that digit changes roll through this sequence.
                charOrder.addAll("0123456789".asIterable())
                @Suppress("UNCHECKED_CAST")
                (mRollingTextView.e.charOrderList as ArrayList<LinkedHashSet<Char>>).add(LinkedHashSet(charOrder))
                mRollingTextView.setAnimationDuration(2000)
                mRollingTextView.setCharStrategy(
                    StrategyWrapper(StrategyOptions().apply {
                    enabled = true
                    }))
                // The text is set last, after the order, duration and strategy are configured, so
                // the 2000 ms roll uses them.
                mRollingTextView.setText(CommonUtils.getNumberStringWithOutUnitPoint(referEarnHomeResult.actualAmt))

                // The top amount background is loaded with a width argument of 0 and a height of
                // 110dp.
                CommonUtils.loadImageWithSize(mTopAmountImage, homeResp.data!!.topAmountBg, 0, getDp(110f.toFloat()))

                val titleText = resources.getString(
                    R.string.jp_invite_new_users,
                    referEarnHomeResult.nextUserCount,
                    BaseApplication.getCurrencySymbol(),
                    CommonUtils.getNumberStringWithOutUnitPoint(referEarnHomeResult.nextAmt)
                )
                val spannable = SpannableString(titleText)
                // The capture group takes a digit run that starts with 1 to 9, with letters
                // allowed on either side; in "get25x" it captures "25", and a lone "0" never
                // matches.
                val normalRegex = "[a-zA-Z]*([1-9]\\d*)[a-zA-Z]*"
                val currencyRegex = "[a-zA-Z]*(\u20a6[1-9]\\d*)[a-zA-Z]*"
                // 高亮所有匹配项（数字和货币格式）
                CommonUtils.highlightMatches(spannable, normalRegex, (highlightColor as Number).toInt(),
                    SizeUtils.dp2px(14f), "sans-serif-medium")
                CommonUtils.highlightMatches(spannable, currencyRegex, (highlightColor as Number).toInt(),
                    SizeUtils.dp2px(14f), "sans-serif-medium")
                mInviteNewUsersText.text = spannable

                // For the upgrade dialog, the id travels as content, the remark as bottomContent,
                // and the currency symbol plus the integer part of withdrawAmt as the button
                // label.
                if (referEarnHomeResult.upgradeFlag) {
                    showRichDialogByType(ReferEarnRichDialog.RE_TYPE_UPGRADE, referEarnHomeResult.id,
                        referEarnHomeResult.remark,
                        "${BaseApplication.getCurrencySymbol()}${CommonUtils.formatAmountIntegerPart(referEarnHomeResult.withdrawAmt)}")
                }

                // endTime is saved on the field so that onResume can restart the same countdown.
                this.endTime = referEarnHomeResult.endTime
                // 倒计时
                startCountdown(endTime)

                // A null id becomes an empty string, which keeps sharing disabled.
                referEarnId = referEarnHomeResult.id ?: ""

                // The page is reset to 1 before the records query, so its result is handled as a
                // first load that clears the old invitees.
                pageNo = 1
                presenter.queryReferEarnRecords(referEarnId, 1, pageSize)

                // A popover value of exactly 1 opens the reward activity with the full home data.
                if(referEarnHomeResult.popover == 1){
                    ReferEarnRewardDialogActivity.startActivity(this, referEarnHomeResult)
                }
            }
        }
    }

    /**
     * Builds the invitee list on the first call, then applies each page: on the first load it sets
     * the title, the empty-state views and the stored total; on every load it appends rows and
     * decides whether the expand button stays.
     */
    override fun queryReferRecordsResult(records: CommonBeanResult<ReferEarnRecordsResp>) {
        // 先初始化所有组件，然后设置初始状态
        if (inviteesHelper == null) {
            val stub = findViewById<ViewStub>(R.id.jp_invite_list_layout)
            val helper = ReferEarnInviteesClickListener()
            helper.activity = this@ReferEarnHomePageActivity
            try {
                // An inflate exception is swallowed and leaves view null, so no binding or adapter
                // is built.
                helper.view = stub?.inflate()
            } catch (e: Exception) {
            }
            val inflatedView = helper.view
            if (inflatedView != null) {
                val binding = JpLayoutCsHomepageInviteListBinding.bind(inflatedView)
                helper.binding = binding
                val context = helper.view?.context
                if (context != null) {
                    binding.jpMyCashRv.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    val inviteesAdapter = ReferEarnInviteesRVAdapter(context, ReferEarnInviteesClickHandler(helper))
                    helper.adapter = inviteesAdapter
                    val decoration = DividerDecoration(
                        ContextCompat.getColor(context, R.color.jp_invite_divider_line),
                        getDp(1f),
                        getDp(19f),
                        getDp(19f)
                    )
                    // Dividers are 1dp thick with 19dp insets on each side and are not drawn after
                    // the last row.
                    decoration.drawLastItem = false
                    binding.jpMyCashRv.addItemDecoration(decoration)
                    binding.jpMyCashRv.adapter = inviteesAdapter
                }
                binding.jpIvExpand.setOnClickListener(helper)
            }
            // The helper is cached even if inflation failed, so a later records result does not
            // try to inflate again.
            inviteesHelper = helper
        }
        inviteesHelper?.apply {
            val isFirstLoad = pageNo == 1  // 判断是否是第一次加载
            // 显示加载更多按钮
            if(records.data.list.isNotEmpty()){
                binding?.jpIvExpand?.isEnabled = true
            } else{
               binding?.let { gone(it.jpIvExpand) }
            }

            // On the first load, a total of 3 or less hides the expand button and a larger total
            // shows it.
            if (isFirstLoad) {
                // 更新总数量
                lastClickTime = records.data.total // 使用 lastClickTime 保存总数量
                // 第一次加载时，若总数小于等于3，无需显示查看更多
                if (lastClickTime <= 3){
                    binding?.let { gone(it.jpIvExpand) }
                } else {
                    binding?.let { visible(it.jpIvExpand) }
                }

                // 清空适配器数据
                adapter?.records?.clear()
                // 第一次加载时用于更新标题
                if (records.data.list.isEmpty()) {
                    binding?.tvInvitees?.setText(R.string.jp_my_invitees)
                    binding?.let { visible(it.tvNoInvitees) }
                    binding?.let { visible(it.ivNoInvitees) }
                } else {
                    binding?.tvInvitees?.text =
                        view?.context?.getString(R.string.jp_my_invitees_s, records.data.total.toString())
                    binding?.let { gone(it.tvNoInvitees) }
                    binding?.let { gone(it.ivNoInvitees) }
                }
            }

            // 添加数据到适配器
            adapter?.records?.addAll(records.data.list)

            // 处理查看更多按钮的显示和隐藏
            // 如果有总数量信息，可以根据当前加载的数据量判断是否还有更多数据
            if (lastClickTime > 0) {
                // The button hides once the adapter holds every record: with a total of 5 and a
                // page of 5 rows, 5 == 5 hides it; with a total of 12 and 10 rows it stays.
                val currentDataCount = adapter?.itemCount ?: 0
                if (lastClickTime == currentDataCount.toLong()) {
                    // 已加载全部数据，隐藏查看更多按钮
                    binding?.let { gone(it.jpIvExpand) }
                }
            }

            // 无论如何，都通知适配器数据变化
            adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Restarts the countdown for the given end time; each call clears the previous countdown
     * subscriptions first.
     */
    fun startCountdown(endTime: Long) {
        countdownDisposable?.clear()
        // An end time of 0 means there is nothing to count down, so no new ticker starts.
        if (endTime == 0L) {
            return
        }
        // 格式化剩余时间
        Observable.interval(1000, TimeUnit.MILLISECONDS)
            // 映射每个计数到相应日期
            .map(DispatchFunction2(ExpireTimeFormatter(endTime, this), 21))
            // 在IO线程处理计数
            .subscribeOn(Schedulers.io())
            // 在主线程观察结果
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HomePageObserver(this, 0))
    }



    /**
     * The base activity calls this to obtain the presenter that every query in this screen goes
     * through.
     */
    override fun createPresenter(): IBasePresenter<*> {
        return ReferEarnHomePagePresenter()
    }

    /**
     * Status bar mode 0 is set before the layout is requested full-screen.
     */
    override fun initStatusBar() {
        initStatusBar(0)
        // 沉浸式状态栏
        requestLayoutFullScreen()
    }

    /**
     * Presenter-triggered dialogs go through the same type switch as locally triggered ones.
     */
    override fun showRichDialog(type: Int, content: String?, bottomContent: String?, extraParam: String?) {
        showRichDialogByType(type, content, bottomContent, extraParam)
    }

    /**
     * The toast dialog uses the custom toast style with no icon and is shown for 2000 ms.
     */
    override fun showToastDialog(message: String?) {
        val dialog = ToastDialog(this, com.galviza.jalrevo.custom_view.R.style.cv_toast_dialog)
        ScreenHelpers.setToastContent(dialog, message, null, dialog, 0)
        ScreenHelpers.showToastWithIcon(dialog, null, dialog, 2000L)
    }

    /**
     * 根据类型显示弹窗
     */
    fun showRichDialogByType(type: Int, content: String?, bottomContent: String?, extraParam: String?) {
        // Each known type builds a ReferEarnRichDialog with its own confirm listener; content,
        // bottomContent and extraParam mean different things per type, and an unknown type shows
        // nothing.
        when (type) {
            // 升级
            ReferEarnRichDialog.RE_TYPE_UPGRADE ->
                ReferEarnRichDialog(
                    this,
                    ReferEarnRichDialog.RE_TYPE_UPGRADE,
                    WithdrawEnableConfirmListener(this,content)
                ).apply {
                    // Every branch calls show before setting content and action names, so the
                    // texts are applied to a dialog that is already showing.
                    show()
                    setContent(bottomContent)
                    setActionName(getString(R.string.jp_withdraw_s_n,extraParam),
                        getString(R.string.jp_keep_inviting_n))
                }

            ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC ->
                ReferEarnRichDialog(
                    this,
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC,
                    StatementConfirmListener(this)
                ).apply {
                    show()
                    setContent(content)
                }

            ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_RATE ->
                ReferEarnRichDialog(
                    this,
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_RATE,
                    HomeConfirmListener(this)
                ).apply {
                    show()
                    setContent(content)
                }

            // 风控订单
            ReferEarnRichDialog.RE_TYPE_WITHDRAW_FAIL_RISK ->
                ReferEarnRichDialog(
                    this,
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_FAIL_RISK,
                    NoOpConfirmListener()
                ).apply {
                    show()
                    setContent(content)
                }

            ReferEarnRichDialog.RE_TYPE_RETAIN ->
                ReferEarnRichDialog(
                    this,
                    ReferEarnRichDialog.RE_TYPE_RETAIN,
                    FinishConfirmListener(this)
                ).apply {
                    show()
                    setContent(content)
                }
            ReferEarnRichDialog.RE_TYPE_ENABLE_ORDER_DISABLE ->
                ReferEarnRichDialog(
                    this,
                    ReferEarnRichDialog.RE_TYPE_ENABLE_ORDER_DISABLE,
                    WithdrawCreateConfirmListener(this)
                ).apply {
                    show()
                    setContent(content)
                }
            ReferEarnRichDialog.RE_TYPE_ENALBE_ORDER_CONFIRM ->
                ReferEarnRichDialog(
                    this,
                    ReferEarnRichDialog.RE_TYPE_ENALBE_ORDER_CONFIRM,
                    WithdrawCreateDialogListener(this)
                ).apply {
                    show()
                    setContent(content)
                    // The withdraw label is taken from homeResp, not from extraParam, so it
                    // reflects the last home response.
                    setActionName(resources.getString(R.string.jp_withdraw_s_n,
                        "${BaseApplication.getCurrencySymbol()}${homeResp?.let { CommonUtils.formatAmountIntegerPart(it.withdrawAmt) }}"),
                        resources.getString(R.string.jp_keep_inviting_n))
                }

            ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_BIND ->
                ReferEarnRichDialog(
                    this,
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_BIND,
                    BankCardNavigateListener()

                ).apply {
                    show()
                    setContent(content)
                    setBottomContent(bottomContent)
                    // An empty first action name is passed so that only the add-bank-card action
                    // is labelled.
                    setActionName("",getString(com.galviza.jalrevo.core.R.string.core_add_bank_card))
                }
            ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_COMMENT ->
                ReferEarnRichDialog(
                    this,
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_SUCC_COMMENT,
                    CommentAddConfirmListener(this,extraParam)

                ).apply {
                    show()
                    setContent(content)
                    setBottomContent(bottomContent)
                    setActionName("",getString(R.string.jp_share_earn))
                }

            ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW ->
                ReferEarnRichDialog(
                    this,
                    ReferEarnRichDialog.RE_TYPE_WITHDRAW_MANUAL_REVIEW,
                    NoOpCloseListener()
                ).apply {
                    show()
                    setContent(content)
                    setBottomContent(bottomContent)
                    setActionName(getString(R.string.jp_view_now),getString(R.string.jp_claim_more))
                }

            ReferEarnRichDialog.RE_TYPE_REAL_NAME_RATE ->
                ReferEarnRichDialog(
                    this,
                    ReferEarnRichDialog.RE_TYPE_REAL_NAME_RATE,
                    NoOpDismissListener()
                ).apply {
                    show()
                    setContent(content)
                    setBottomContent(bottomContent)
                    setActionName("",getString(R.string.jp_resolve))
                }
            else -> {
            }
        }
    }

    /**
     * 展示入口okcard弹框
     */
    fun showOkCardEntrance(){

        // Nothing happens until the base amount has arrived from okCardBaseAmountResult.
        if(okCardBaseAmount == 0L) return

        // 仅首次且已登录时弹框，否则直接跳转
        if (SPUtils.getInstance().getBoolean("refer_earn_okcard_show",true)
            && BaseApplication.hasLogin()) {
            // The flag is stored as false before the dialog opens, so the dialog appears only
            // once; the route opens only when the callback receives true.
            SPUtils.getInstance().put("refer_earn_okcard_show", false)
            OcReferEarnEntryDialog(this@ReferEarnHomePageActivity, okCardBaseAmount,
                { confirmed -> if (confirmed == true) AppUtils.jumpToPath("/credit_score/oc_refer_earn_activity") }).show()
        } else{
            AppUtils.jumpToPath("/credit_score/oc_refer_earn_activity")
        }
    }

    /**
     * The confirm button of the refer-earn dialogs ("keep inviting"): shares the refer link, as the
     * invite button does.
     */
    fun onDialogConfirmed() {
        shareReferEarn()
    }

    /**
     * Nothing is shared until referEarnId is set; otherwise the cached share goes through
     * SharePresenter when sharing is enabled, and the share dialog for this refer-earn id is used
     * when it is not.
     */
    fun shareReferEarn(){
        if (referEarnId.isEmpty()){
            return
        }
        if (ShareConfig.isShareEnabled()) {
            val sharePresenter = SharePresenter(this@ReferEarnHomePageActivity)
            sharePresenter.data = referEarnId
            sharePresenter.shareFromCache()
        } else{
            val shareDialog = ShareDialog(this@ReferEarnHomePageActivity)
            shareDialog.setShareBusinessType(16)
            shareDialog.setReferEarnId(referEarnId)
            shareDialog.show()
        }
    }

}
