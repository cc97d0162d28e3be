/*
 * Hosts the home screen and routes deep links, events and launch extras to tabs of a HomeFragment
 * that is held only through a weak reference. getLayoutId must run before setupView, because it
 * sets fromSplash and the theme that setupView then reads. After a splash, register or login
 * launch, setupView stacks a hidden home container under a splash container and freezes dialogs,
 * and dismissSplash later schedules the switch. Every delayed task goes through mainHandler, so
 * onDestroy can cancel them all at once before it detaches the tab presenters and removes the
 * cached child fragments. A Firebase Performance trace starts in onCreate and is closed once by
 * stopTrace.
 */
package com.galviza.jalrevo.ui.activity

import app.common.prefs.AppUtils2
import app.home.DeferredViewTask
import app.home.HomeInitTask
import app.home.HomeActivityRunnable
import app.home.HomeIdleHandler
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StartupTask
import app.util.StatisticsUtil
import views.replaceFragment
import app.view.setVisibleOrGone
import app.view.showToastDialog
import app.log.Logger
import app.event.EventPoster
import router.RouterUtils as PageRouter
import callbacks.SendMoneyRunnable

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout


import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.utils.TextUtils
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jalrevo.lib.apm.LibApm
import com.galviza.adsdk.widgets.snackbar.SnackBarRecycle
import com.galviza.adsdk.widgets.splash.SplashAdView
import com.galviza.jalrevo.R
import com.galviza.jalrevo.bean.HomeDialogState
import com.galviza.jalrevo.bean.HomeFragmentCache
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.callback.HomeAcCallback
import com.galviza.jalrevo.ui.activity.welcome.WelcomeBackActivity
import com.galviza.jalrevo.ui.dialog.SendMoneyHandlerHomeDialog
import com.galviza.jalrevo.ui.fragment.HomeFragment
import com.galviza.jalrevo.ui.fragment.SplashFragment
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.DeviceUtils
import com.galviza.jalrevo.util.PerfTimer
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.core.config.AppConfig

import java.lang.ref.WeakReference
import java.util.concurrent.LinkedBlockingQueue

import me.jessyan.autosize.internal.CancelAdapt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under /main/home; the HomeAcCallback overrides below are the entry
 * points other components use to show dialogs and snack bars here.
 */
@Route(path = "/main/home", name = "PalmPay首页/Home")
class HomeActivity : BaseImmersionActivity(), CancelAdapt, HomeAcCallback {
    /**
     * Read from a boolean extra in setupView; setupView detects the register or login launch
     * separately, through the extra_type string.
     */
    var fromRegisterPage = false

    //来自启动页，需要做特殊构造，比如theme切换
    private var fromSplash = false
    /**
     * Non-null only in the splash, register or login launch path built in setupView.
     */
    var splashFragment: SplashFragment? = null
    /**
     * Weak reference, so the fragment can be collected; every access goes through the homeFragment
     * getter and must handle null.
     */
    private var homeFragmentRef: WeakReference<HomeFragment?>? = null
    /**
     * Created lazily by homeDialogState(); read it through that method so it is never null.
     */
    var dialogState: HomeDialogState? = null
    var splashContainer: FrameLayout? = null
    /**
     * Stays null outside the splash, register and login launches, and reloadHomeFragment then
     * falls back to android.R.id.content.
     */
    var homeContainer: FrameLayout? = null
    /**
     * dismissSplash subtracts the time since this stamp from its minimum splash duration.
     */
    private var splashStartTime: Long = 0
    private var snackBarRunnable: Runnable? = null
    /**
     * Starts at 0, so the first reload event always passes the 10-second debounce.
     */
    private var lastReloadTime: Long = 0
    /**
     * Set to null by stopTrace, which makes the trace end at most once.
     */
    private var trace: Trace? = null

    override fun initData() {}
    override fun isForceNoNightMode(): Boolean {
        return false
    }

    var contentLayout: FrameLayout? = null
    var createTime: Long = 0

    override fun getLayoutId(): Int {
        // extra_type "SplashActivity" sets fromSplash and MainHomeTheme2; the register and login
        // values only switch the theme, and setupView detects them again on its own. setTheme has
        // to happen here, before the layout is inflated.
        val type = intent.getStringExtra("extra_type")
        if ("SplashActivity" == type) {
            fromSplash = true
            setTheme(R.style.MainHomeTheme2)
        } else if ("FROM_REGISITER_PAGE" == type
                || "FROM_LOGIN_PAGE" == type
        ) {
            setTheme(R.style.MainHomeTheme2)
        }
        return R.layout.main_activity_home_new
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // Dark status bar icons in light mode and light icons in dark mode.
        BarUtils.setStatusBarLightMode(this, !isDarkMode())
    }

    fun onBackgroundReady() {}
    /**
     * Resolution order: claimId from the extra, else from the query parameter; then the deep-link
     * path prefixes, each of which returns; then action "mobileInstallmentTab", which returns
     * before tab is read; then tab. For example, a URI with path "/al/cBE..." switches to the
     * invest tab and ignores any tab extra.
     */
    fun handleIntent(intent: Intent?) {
        if (intent == null) {
            return
        }
        val data = intent.data
        var path: String? = null
        if (data != null) {
            path = data.path
        }
        var claimId = intent.getStringExtra("claimId")
        if (TextUtils.isEmpty(claimId)) {
            claimId = getQueryParameter("claimId")
        }
        //处理外链跳转
        if (path != null && !TextUtils.isEmpty(path)) {
            if (path.startsWith("/al/ReWard")) {
                val homeFragment = homeFragment
                homeFragment?.openPalmZoneItem(claimId)
                return
            } else if (path.startsWith("/al/cBE")) {
                val homeFragment = homeFragment
                homeFragment?.switchTab(homeFragment.investTabIndex)
                return
            } else if (path.startsWith("/al/fLI")) {
                val homeFragment = homeFragment
                homeFragment?.jumpToTab(null)
                return
            }
        }
        var tab = intent.getStringExtra("tab")
        if (TextUtils.isEmpty(tab)) {
            tab = getQueryParameter("tab")
        }
        var action = intent.getStringExtra("action")
        if (TextUtils.isEmpty(action)) {
            action = getQueryParameter("action")
        }
        // Kotlin's String?.equals accepts a null action and returns false, so a missing action
        // falls through to the tab handling.
        if (action.equals(
                "mobileInstallmentTab",
                ignoreCase = false
            )
        ) {
            EventPoster.openPath("/credit_score/oc_home_mobile_installment_standalone_activity")
            return
        }
        Logger.log("debug_tag", 3, "checkGotoTab(), tab = $tab")
        StatisticsUtil.getInstance().trackDebugLog(TAG, "checkGotoTab", tab)
        // Unknown tab values do nothing; "me" and "home" pass -1 when the fragment has no
        // container.
        if (tab != null) {
            when (tab) {
                "finance" -> {
                    val homeFragment = homeFragment
                    homeFragment?.jumpToTab(action)
                }
                "invest" -> {
                    val homeFragment = homeFragment
                    homeFragment?.switchTab(homeFragment.investTabIndex)
                }
                "me" -> {
                    val homeFragment = homeFragment
                    homeFragment?.switchTab(homeFragment.homeContainer?.indexOfCacheName("me") ?: -1)
                }
                "home" -> {
                    val homeFragment = homeFragment
                    homeFragment?.switchTab(homeFragment.homeContainer?.indexOfCacheName("home") ?: -1)
                }
                "palmzone" -> {
                    val homeFragment = homeFragment
                    homeFragment?.openPalmZoneItem(claimId)
                }
            }
        }
    }

    /**
     * Handles send-money extras on the launch intent; later intents are handled in onNewIntent.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Logger.log(TAG, 3, "onAttachedToWindow")
        showSendMoneyDialog(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // metrics monitor
        perfTimer.mark(0)
        super.onCreate(savedInstanceState)
        // A failure here leaves trace null, and stopTrace then does nothing.
        try {
            this.trace = FirebasePerformance.getInstance().newTrace("HomeActivityV3")
            this.trace?.start()
        } catch (e: Exception) {
            // ignore
        }
        // idle handler
        if (savedInstanceState == null) {
            Looper.myQueue().addIdleHandler(HomeIdleHandler(this))
        }
    }

    override fun onDestroy() {
        stopTrace("destroy")
        // Drops the pending send-money, startup, deferred-prompt and splash-dismiss posts so that
        // none of them runs against the destroyed activity.
        mainHandler.removeCallbacksAndMessages(null)
        homeDialogState().dismissDialog()
        super.onDestroy()
        // Balances the register call in setupView, which also ends onMessageEvent delivery.
        EventBus.getDefault().unregister(this)
        // home fragment
        if (homeFragmentRef != null) {
            val homeFragment = homeFragmentRef!!.get()
            if (homeFragment != null) {
                // home fragment detachView
                val presenter0 = homeFragment.presenter
                presenter0?.detachView()
                // Exceptions during tab teardown are swallowed so that onDestroy always completes.
                try {
                    // homeTab detachView
                    if (null != homeFragment.homeTab) {
                        val presenter1 = homeFragment.homeTab!!.presenter
                        presenter1?.detachView()
                    }
                    homeFragment.homeTab = null
                    homeFragment.financeTab = null
                    // meTab detachView
                    if (null != homeFragment.meTab) {
                        val presenter = homeFragment.meTab!!.presenter
                        presenter?.detachView()
                    }
                    // home fragment meTab
                    homeFragment.meTab = null
                    // palmZone
                    if (null != homeFragment.palmZoneTab) {
                        val tasksController = homeFragment.palmZoneTab!!.tasksController
                        tasksController?.release()
                        val rewardsController = homeFragment.palmZoneTab!!.rewardsController
                        rewardsController?.cancelAnimation()
                    }
                    // home fragment palmZoneTab
                    homeFragment.palmZoneTab = null
                    // home fragment container
                    if (homeFragment.homeContainer != null) {
                        // All cached tab fragments are removed in one transaction, committed
                        // allowing state loss because onDestroy can run after the state is saved.
                        val fragmentTransaction =
                            homeFragment.childFragmentManager.beginTransaction()
                        val fragmentCaches: ArrayList<HomeFragmentCache>? =
                            homeFragment.homeContainer!!.fragmentCaches
                        if (fragmentCaches != null) {
                            for (fragmentCache in fragmentCaches) {
                                val cachedFragment = fragmentCache.fragment
                                if (null != cachedFragment) {
                                    fragmentTransaction.remove(cachedFragment)
                                    fragmentCache.fragment = null
                                }
                            }
                            fragmentTransaction.commitAllowingStateLoss()
                            fragmentCaches.clear()
                        }
                    }
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msgEvent: MessageEvent) {
        val eventType = msgEvent.eventType
        if (372 == eventType) {
            val homeFragment = homeFragment
            homeFragment?.switchTab(
                        homeFragment
                            .homeContainer?.indexOfCacheName(
                                "me"
                            ) ?: -1)
        } else if (406 == eventType) {
            // 防抖（10秒）
            if (System.currentTimeMillis() - lastReloadTime > 10 * 1000) {
                lastReloadTime = System.currentTimeMillis()
                reloadHomeFragment()
            }
        } else if (514 == eventType) {
            val homeFragment = homeFragment
            homeFragment?.switchTab(
                    homeFragment.palmZoneTabIndex
                )
        } else if (529 == eventType) {
            showToastDialog("Auto-logout turned on successfully")
        }
    }

    /**
     * The new intent goes through the same routing and send-money handling as a launch.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Logger.log(TAG, 3, "onNewIntent " + intent.action)
        StatisticsUtil.getInstance().trackDebugLog(TAG, "onNewIntent")
        handleIntent(intent)
        showSendMoneyDialog(intent)
    }

    override fun onPause() {
        super.onPause()
        perfTimer.mark(3)
    }

    override fun onResume() {
        super.onResume()
        perfTimer.mark(1)
    }

    /**
     * The first gained focus closes the trace with endType "onFocus"; after that, trace is null.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            stopTrace("onFocus")
        }
    }

    /**
     * Acts only when sendMoneyType is non-empty, and the other extras default to "". The dialog is
     * built now, but SendMoneyRunnable shows it 800 ms later through mainHandler, so onDestroy can
     * still cancel it.
     */
    fun showSendMoneyDialog(intent: Intent?) {
        if (intent == null) return
        if (!AppCommonUtils.isActivityAlive(this)
        ) {
            return
        }
        //这里规定，若识别方式在，则展示对话框。
        if (!TextUtils.isEmpty(intent.getStringExtra("sendMoneyType"))) {
            val type: String = intent.getStringExtra("sendMoneyType") ?: ""
            val sendMoneyAccountNo = 
                    intent.getStringExtra("sendMoneyAccountNo") ?: ""
            val nickName = intent.getStringExtra("nickName") ?: ""
            val header = intent.getStringExtra("header") ?: ""
            val alertDialog = SendMoneyHandlerHomeDialog(this)
            mainHandler.postDelayed(
                SendMoneyRunnable(
                    this, alertDialog, type,
                    sendMoneyAccountNo, nickName, header, 1
                ), 800L
            )
        }
    }

    public override fun processLogic(savedInstanceState: Bundle?) {
        // Posting again from the decor view's post queues HomeInitTask on mainHandler behind the
        // work already waiting there after the view attaches.
        window.decorView.post { mainHandler.post(HomeInitTask(this, 0)) }
        val intent = intent ?: return
        if (intent.getBooleanExtra(
                "JUMP_TO_SIGNUP_SUCCESS_PAGE",
                false
            )
        ) {
            // The sign-up success page returns before the privacy and login checks.
            PageRouter.open("/account/sign_up_success")
            return
        }
        if (SPUtils.getInstance(AppUtils2.getSpName("key_need_agree_privacy"))
                .getBoolean("key_need_agree_privacy")
        ) {
            // The flag is cleared first, so StartupTask(2) is scheduled only on the first launch
            // that sees it.
            AppUtils2.putBooleanPref("key_need_agree_privacy", false)
            val startupTask = StartupTask(2)
            mainHandler.postDelayed(startupTask, 2000)
        } else if (intent.getBooleanExtra("FROM_LOGIN_PAGE", false)) {
            if (intent.getBooleanExtra("JUMP_TO_WELCOME_BACK_PAGE", false)) {
                WelcomeBackActivity.Companion.launch(this)
            } else {
                // The auto-logout prompt needs a login, no pattern PIN (setting <= 0), auto-logout
                // off, and no check yet or one older than a week. Example: lastCheckTime = now − 8
                // days gives lastCheckTime + 604800000 < now, so DeferredViewTask runs 5 s later
                // with now.
                if (BaseApplication.hasLogin()
                    && CommonUtils.getPatternPinSetting() <= 0
                ) {
                    if (!SPUtils.getInstance().getBoolean(AppConfig.getAutoLogoutKey(), false)) {
                        val lastCheckTime =
                            AppUtils2.getLongPrefSecured("main_sp_check_auto_logout")
                        val now = System.currentTimeMillis()
                        // 每周（7*24*60*60*1000）提示一次
                        val ONE_WEEK = 604800000
                        // 1.无数据 2.超过一周
                        if (lastCheckTime == 0L || lastCheckTime + ONE_WEEK < now
                        ) {
                            mainHandler.postDelayed(
                                DeferredViewTask(0, now, this),
                                5000
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Created on the first mark in onCreate; the marks made in the lifecycle callbacks are parsed
     * into the trace by stopTrace.
     */
    val perfTimer by lazy { PerfTimer() }

    /**
     * firstCreate lives in the companion, so it reports true only for the first call in the
     * process. The trace is stopped only when parse returns true, but the timer is cleared and the
     * trace dropped either way.
     */
    fun stopTrace(flag: String) {
        if (trace != null) {
            trace?.putAttribute("endType", flag)
            trace?.putAttribute("firstCreate", firstCreate.toString())
            firstCreate = false
            val issued = perfTimer.parse(trace)
            perfTimer.clear()
            if (issued) {
                trace?.stop()
            }
            trace = null
        }
    }

    /**
     * Shared by all delayed work so that onDestroy can cancel it with one call.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    fun homeDialogState(): HomeDialogState {
        if (dialogState == null) {
            dialogState = HomeDialogState(this)
        }
        return dialogState!!
    }

    /**
     * showSnackBar posts the runnable only when the queue goes from empty to non-empty; adds made
     * while items are waiting rely on the runnable already posted.
     */
    val snackBarQueue = LinkedBlockingQueue<SnackBarRecycle?>()
    val snackBarHandler = Handler(Looper.getMainLooper())
    val homeFragment: HomeFragment?
        get() = if (homeFragmentRef == null) null else homeFragmentRef!!.get()

    override val networkCheckAvailable: Int
        get() = 3

    public override fun setupView() {
        EventBus.getDefault().register(this)
        val intent = intent
        fromRegisterPage = intent.getBooleanExtra(
            "FROM_REGISITER_PAGE",
            false
        )
        contentLayout = findViewById(android.R.id.content)
        val fromRegister =
            intent.getStringExtra("extra_type") == "FROM_REGISITER_PAGE" || intent.getStringExtra(
                "extra_type"
            ) == "FROM_LOGIN_PAGE"
        if (fromSplash || fromRegister) {
            homeContainer = FrameLayout(this)
            homeContainer?.id = R.id.main_home_container
            homeContainer?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            homeContainer?.visibility = View.INVISIBLE
            contentLayout?.addView(homeContainer)
            splashContainer = FrameLayout(this)
            splashContainer?.id = R.id.main_splash_container
            splashContainer?.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            contentLayout?.addView(splashContainer)
            splashStartTime = System.currentTimeMillis()
            splashFragment = SplashFragment()
            val bundle = Bundle()
            bundle.putBoolean("showAd", !fromRegister)
            splashFragment!!.arguments = bundle
            replaceFragment(this, R.id.main_splash_container, splashFragment)
            homeDialogState().freezeDialog(true)
        }
    }

    /**
     * 对话框分类展示
     *
     * @param dialog 对话框
     * @param kind   分类
     */
    override fun showDialog(dialog: Dialog?, kind: Int) {
        // A null dialog throws here before anything is queued; runOnUiThread lets callers on any
        // thread use this.
        val shown = dialog!!
        runOnUiThread { homeDialogState().showDialog(shown, kind) }
    }

    /**
     * The single HomeActivityRunnable is created once and reused, and exceptions are printed
     * rather than rethrown.
     */
    override fun showSnackBar(recycle: SnackBarRecycle?) {
        try {
            val empty = snackBarQueue.isEmpty()
            snackBarQueue.add(recycle)
            if (empty) {
                if (snackBarRunnable == null) {
                    snackBarRunnable = HomeActivityRunnable(this, 1)
                }
                if (snackBarRunnable != null) {
                    snackBarHandler.post(snackBarRunnable!!)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing without a splash container. The minimum duration is 3000 ms when a splash image
     * exists; otherwise it depends on device level and warm start. Example: a Normal cold start
     * gives 1200 ms, so after 500 ms shown the post waits 700 ms, and after 1500 ms it runs
     * immediately.
     */
    fun dismissSplash() {
        if (splashContainer == null) {
            return
        }
        homeContainer?.visibility = View.INVISIBLE
        val interval = System.currentTimeMillis() - splashStartTime
        var delay: Long = 3000
        if (!SplashAdView.isSplashImageExist()) {
            val level: DeviceUtils.LEVEL? = DeviceUtils.getDeviceLevel(this)
            val isWarmStart: Boolean = LibApm.isWarmStart()
            delay = when (level) {
                DeviceUtils.LEVEL.BigCan -> if (isWarmStart) 500 else 800
                DeviceUtils.LEVEL.Rubbish -> if (isWarmStart) 500 else 1000
                DeviceUtils.LEVEL.Normal -> if (isWarmStart) 800 else 1200
                else -> if (isWarmStart) 1500 else 2500
            }
        }
        mainHandler.postDelayed(
            HomeActivityRunnable(
                this,
                0
            ), if (interval >= delay) 0 else delay - interval
        )
    }

    /**
     * True only when the fragment and its container exist and the current item equals
     * financeTabIndex.
     */
    val isHomeTabSelected: Boolean
        get() {
            val homeFragment = homeFragment
            return homeFragment != null
                    && homeFragment.homeContainer != null
                    && homeFragment.homeContainer!!.currentItem == homeFragment.financeTabIndex
        }

    /**
     * Makes the container visible, removes any previous fragment, then adds a new HomeFragment,
     * kept only weakly, to main_home_container or to android.R.id.content when that container does
     * not exist.
     */
    fun reloadHomeFragment() {
        Logger.log(TAG, 3, "reloadHomeFragment: ")
        StatisticsUtil.getInstance().trackDebugLog(TAG, "reloadHomeFragment")
        val container = homeContainer
        if (container != null) {
            setVisibleOrGone(container, true)
        }
        val homeFragment = homeFragment
        if (homeFragment != null) {
            supportFragmentManager
                .beginTransaction()
                .remove(homeFragment)
                .commitAllowingStateLoss()
            homeFragmentRef = null
        }
        val fragment = HomeFragment()
        homeFragmentRef = WeakReference(fragment)
        if (homeContainer != null) {
            replaceFragment(this, R.id.main_home_container, fragment)
        } else {
            replaceFragment(this, android.R.id.content, fragment)
        }
    }

    override fun isMainBusiness(): Boolean {
        return true
    }

    companion object {
        /**
         * Process-wide, so only the first HomeActivity instance to stop a trace reports
         * firstCreate as true.
         */
        private var firstCreate = true
        @JvmStatic
        fun applyRouterRules(intent: Intent): Intent? {
            return intent
        }
    }
}
