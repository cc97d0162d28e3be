/*
 * Runs the app's bottom-tab home screen. When the view is created it builds a list of named tab
 * slots from login state and the cached menu config: "home", then "finance", "invest" and
 * "palmzone" if allowed, then "me". Each slot gets its own FrameLayout in the container, and only
 * the home fragment is attached at first. Moving between tabs goes through switchTab, which adds
 * the target fragment if needed, shows its frame and pauses the others. Presenter results,
 * EventBus messages and resumes are passed on to child tabs that are looked up by name and cached
 * in fields.
 */
package com.galviza.jalrevo.ui.fragment

import app.event.EventPoster
import logging.Logger2
import kotlin.Lazy as Lazy2
import app.lazy.LazyFacade
import app.bridge.factory.BridgeFactoryA
import adcallback.HighPriorityAdShowCallback
import app.callback.AdListenerDispatcher
import app.common.prefs.AppUtils2
import app.config.ProviderFactory
import app.dialog2.CouponOrTabCallback
import app.dialog3.SafeDialog
import app.dispatch2.AdSwitchManager
import app.dispatch2.CallbackDispatcher
import app.home.ui.HomeActivityAdShowCallback
import app.home.ui.HomeDelayInitPoster
import app.home.ui.HomeInsetsListener
import app.home.ui.HomeNotificationCheckCoroutine
import app.home2.HomeFragmentPresenter
import app.home3.HomeTabController
import app.jara.refer.ReferEarnAdListener
import app.permission2.PrivacyPermissionDialog
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import app.text.UtilHelpers
import app.theme.ColorRes2
import app.update.LocationManager2
import app.util.AppCommonUtils
import app.util.CacheStore
import app.util.CommonUtils
import app.util.CompleteActions
import app.util.IntentFactory
import app.util.MonitorThread
import app.util4.AppUtils2 as HomeMenuCache
import router.RouterUtils as RouteHelper
import app.view.setVisibleOrGone
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.analysis.utils.GsonUtil
import com.galviza.jalrevo.bean.HomeFragmentCache
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.LastPayerDataBean
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.rsp.HomeMenuBean
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.config.Constants
import com.galviza.jalrevo.credit.bean.LoanEnterPreCheckInfo
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp
import com.galviza.jalrevo.main.export.bean.rsp.MeTabTotalAssetInfo
import com.galviza.jalrevo.main.export.bean.rsp.QueryHomeAccountInfoRsp
import com.galviza.jalrevo.ui.activity.CoinRainActivity
import com.galviza.jalrevo.ui.activity.HomeActivity
import com.galviza.jalrevo.ui.activity.UpdateActivity
import com.galviza.jalrevo.ui.dialog.MoneyRequestDialog
import com.galviza.jalrevo.ui.dialog.VoucherDialog
import com.galviza.jalrevo.ui.mvp.contract.HomeFragmentContract
import com.galviza.jalrevo.ui.widget.HomeFragmentContainer
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.MainAdUtils
import com.galviza.jalrevo.util.MainUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.viewmodule.PalmZoneViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import java.util.ArrayList
import me.jessyan.autosize.internal.CancelAdapt
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 首页
 */
class HomeFragment: BaseMVPFragment<HomeFragmentPresenter>(), HomeFragmentContract.IView,
    CancelAdapt {

    /**
     * These static helpers take the fragment as an argument, so callers outside the instance can
     * run them against a given HomeFragment.
     */
    companion object {
        @JvmStatic
        fun checkUpdateAndLaunchAds(fragment: HomeFragment) {
            if (!AppCommonUtils.isActivityAlive(fragment.activity)) {
                return
            }
            // The `as HomeActivity?` cast gives null for a null activity but throws if the
            // activity is some other type. The method returns early when an update screen is
            // launched, when there is no activity, or when the activity came from the register
            // page.
            val activity = fragment.activity as HomeActivity?
            if (UpdateActivity.launchIfDue(fragment.context)
                || activity == null || activity.fromRegisterPage
            ) {
                return
            }
            // The count defaults to 0 when nothing is stored. It only counts calls that got past
            // the early returns above.
            val appOpenCount = AppUtils2.getIntPref(0, "app_start_times")
            Logger2.log(fragment.TAG, 3, "checkUpdateAndLaunchAds: " + appOpenCount)
            // The test is strictly greater than 20. A stored value of 20 shows nothing and writes
            // 21. A stored value of 21 asks for the review flow if LocationManager2 is enabled,
            // then writes 22. From then on every later pass asks again.
            if (appOpenCount > 20 && LocationManager2.getInstance().isEnabled()) {
                common.AppUtils2.showReviewFlow(fragment.activity)
            }
            // The increment comes after the check, so the check always sees the count from earlier
            // passes.
            AppUtils2.putIntPref(appOpenCount + 1, "app_start_times")
            val homeActivity = fragment.activity as HomeActivity?
            if (!AppCommonUtils.isActivityAlive(homeActivity)) {
                return
            }
            val adView = InterstitialAdView(
                MainAdUtils.getAdSlotId(StringResources.main_ad_home_pop_slot_id),
                1,
                ReferEarnAdListener(
                    3
                ),
                BridgeFactoryA(
                    19
                )
            )
            adView.isUseRemoteWebView = MainUtils.checkUseRemoteWebView()
            adView.show(
                homeActivity,
                false,
                HomeActivityAdShowCallback(
                    homeActivity, 0
                )
            )
        }

        @JvmStatic
        fun launchInLifecycleScope(fragment: HomeFragment) {
            // The coroutine runs in the fragment's lifecycleScope, so it is cancelled when that
            // lifecycle is destroyed.
            fragment.lifecycleScope.launch { fragment.HomeNotificationCheckCoroutine() }
        }

        @JvmStatic
        fun showPrivacyDialogIfNeeded(fragment: HomeFragment) {
            // Try to show privacy policy if current build is a pre-install build
            if (!Constants.isPreinstallGo() || BaseApplication.hasLogin()
                || !SPUtils.get().getBoolean("key_pre_install_build_privacy_dialog_show", true)
            ) {
                // The method skips when the build is not pre-install or the user is logged in. It
                // also skips when the stored flag is false. A missing flag counts as true, so the
                // dialog appears by default.
                return
            }
            val dialog: SafeDialog = PrivacyPermissionDialog(
                fragment.requireActivity(),
                CompleteActions(3)
            )
            // The dialog is shown here and then handed to HomeActivity.showDialog with code 110.
            dialog.show()
            val activity = fragment.activity as HomeActivity?
            activity?.showDialog(dialog, 110)
            CommonUtils.applyNightModeToActivity(fragment.activity as HomeActivity)
        }

        @JvmStatic
        fun isMenuVisible(menuId: Int): Boolean {
            val key = HomeMenuCache.getHomeMenuCacheKey()
            val cacheMap = CacheStore.cacheMap
            // The cache key is only used when it starts with "Pref_". Any other key, or no key, is
            // treated like an empty cache and the method returns true.
            val s = if (TextUtils.isEmpty(key) || !key!!.startsWith("Pref_")) {
                null
            } else {
                CacheStore.getPrefs().getString(key, null)
            }
            if (TextUtils.isEmpty(s)) {
                return true
            }
            val fromJson: GetHomeCommonRsp? = GsonUtil.get()
                .fromJson(s, GetHomeCommonRsp::class.java)
            // The nested checks reduce to null when the parsed response, its data or bottomTabMenu
            // is null, or when the list is empty.
            var homeMenuBeans: List<HomeMenuBean>? = null
            if (fromJson != null) {
                val data = fromJson.data
                homeMenuBeans = if (data != null) {
                    if (data.bottomTabMenu != null) {
                        val menus = data.bottomTabMenu!!
                        if (!menus.isEmpty()) {
                            data.bottomTabMenu!!
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            if (homeMenuBeans != null) {
                for (bean in homeMenuBeans) {
                    // With duplicate entries for one menuId, any single entry with hideFlag 0 is
                    // enough to make it visible.
                    if (bean.menuId == menuId && bean.hideFlag == 0) {
                        return true
                    }
                }
            }
            // Once a cache exists, an id missing from it means hidden. This is the reverse of the
            // empty-cache case.
            return false
        }
    }

    /**
     * Child tab references filled in lazily by the getters below. Each stays null until the
     * container holds a fragment of that type under the matching name.
     */
    var homeTab: HomeFragmentHomeTab? = null
    var financeTab: HomeFinanceFragment? = null
    var meTab: HomeMeFragment? = null
    var palmZoneTab: HomePalmZoneTabV2? = null
    /**
     * Set in onCreateView only if the bottom-tab stub is found and inflates. Otherwise it stays
     * null, which is why every use of it is null-safe.
     */
    var bottomTabHolder: HomeTabController? = null
    @JvmField var homeContainer: HomeFragmentContainer? = null
    /**
     * isPaused follows the current pause state. hasPaused becomes true on the first onPause and is
     * never cleared here, so the first onResume never shows the high-priority ad.
     */
    var isPaused: Boolean = false
    /**
     * Time of the last high-priority interstitial, in milliseconds. Starting at 0 lets the first
     * eligible resume show an ad straight away.
     */
    var lastInterstitialTime = 0L
    @JvmField var hasPaused: Boolean = false
    var cachedFlag: Boolean? = null
    /**
     * Told true after a jump from the loan pre-check and false when neither a jump nor the new
     * loan home applies.
     */
    var loanCheckCallback: CouponOrTabCallback? = null
    /**
     * onDestroy calls removeCallbacksAndMessages(null), which drops everything still queued on
     * this handler.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Read through `.value` in tryShowHighPriorityAd and passed to the ad view as a List<String>?.
     */
    val popupMenuConfigLazy: Lazy2<*> = LazyFacade.create(ProviderFactory(15))
    /**
     * Looks up the navbarBg view in rootView when the lazy value is first read.
     */
    val launchTasksLazy: Lazy2<*> = LazyFacade.create { rootView?.findViewById<View>(ViewIds.navbarBg) }

    /**
     * The container lookup runs only while the field is null. A tab that was never given a slot
     * keeps returning null and repeats the lookup on every access. The same pattern is used for
     * palmZoneFragment, homeTabFragment and getFinanceFragment.
     */
    val meFragment: HomeMeFragment?
        get() {
            if (meTab == null) {
                val container = homeContainer
                if (container != null) {
                    val fragment = container.findFragmentByName("me")
                    if (fragment is HomeMeFragment) {
                        meTab = fragment
                    }
                }
            }
            return meTab
        }

    val palmZoneFragment: HomePalmZoneTabV2?
        get() {
            if (palmZoneTab == null) {
                val container = homeContainer
                if (container != null) {
                    val fragment = container.findFragmentByName("palmzone")
                    if (fragment is HomePalmZoneTabV2) {
                        palmZoneTab = fragment
                    }
                }
            }
            return palmZoneTab
        }

    val homeTabFragment: HomeFragmentHomeTab?
        get() {
            if (homeTab == null) {
                val container = homeContainer
                if (container != null) {
                    val fragment = container.findFragmentByName("home")
                    if (fragment is HomeFragmentHomeTab) {
                        homeTab = fragment
                    }
                }
            }
            return homeTab
        }

    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun getLayoutId(): Int {
        return LayoutIds.main_fragment_home_v2
    }

    /**
     * Returns 0, matching slot 0, which onCreateView always fills with "home".
     */
    fun getDefaultMenuId(): Int {
        return 0
    }

    fun getDefaultTabPosition(): Int {
        return 0
    }

    /**
     * Posts the delayed-init task in mode 1, while onCreateView uses mode 0. If there is no
     * activity, window or decor view, nothing is posted.
     */
    fun postDecorViewTask() {
        activity?.window?.decorView?.post(HomeDelayInitPoster(mainHandler, this, this, 1))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger2.log(TAG, 3, "onCreateView: ")
        rootView = inflater.inflate(getLayoutId(), container, false)
        // Registered here and unregistered in onDestroy, so events arrive from view creation until
        // the fragment is destroyed.
        EventBus.getDefault().register(this)
        homeContainer = rootView?.findViewById<HomeFragmentContainer>(ViewIds.fragmentContainer)

        // Inflate and initialize the bottom tab view stub
        val bottomTabViewStub = rootView?.findViewById<ViewStub?>(ViewIds.bottomTabViewStub)
        if (bottomTabViewStub != null) {
            val inflatedView = bottomTabViewStub.inflate()
            if (inflatedView != null) {
                bottomTabHolder = HomeTabController(this, inflatedView)

                // Handle window insets for Android 15+
                if (Build.VERSION.SDK_INT >= 35) {
                    activity?.window?.setNavigationBarColor(
                        ColorRes2.ppColorBackgroundLight.colorInt(
                            getActivity()
                        )
                    )
                    activity?.window?.decorView?.let { decorView ->
                        ViewCompat.setOnApplyWindowInsetsListener(
                            decorView, HomeInsetsListener(this, decorView)
                        )
                    }
                }
            }
        }

        // Initialize fragment cache list
        val fragmentCacheList = ArrayList<HomeFragmentCache>()
        // "home" is always added first, so index 0 is always the home tab. The addFragment2(…, 0)
        // and selectTab(0, false) calls below rely on that.
        fragmentCacheList.add(HomeFragmentCache("home"))

        // Configure finance tab visibility
        if (BaseApplication.hasLogin() && BaseApplication.get().getUser().isTeenager
            || !isMenuVisible(63)
        ) {
            bottomTabHolder?.financeIcon?.let { setVisibleOrGone(it, false) }
            bottomTabHolder?.financeLabel?.let { setVisibleOrGone(it, false) }
            bottomTabHolder?.financeAdView?.let { setVisibleOrGone(it, false) }
        } else {
            bottomTabHolder?.financeIcon?.let { setVisibleOrGone(it, true) }
            bottomTabHolder?.financeLabel?.let { setVisibleOrGone(it, true) }
            bottomTabHolder?.financeAdView?.let { setVisibleOrGone(it, true) }
            // Only visible tabs get a slot, so later indices shift. For example, with finance
            // hidden the list is home, invest, palmzone, me, and invest sits at index 1. This is
            // why the tab index getters look slots up by name.
            fragmentCacheList.add(HomeFragmentCache("finance"))
        }

        // Configure investment tab visibility
        if (isMenuVisible(65)) {
            bottomTabHolder?.investLabel?.let { setVisibleOrGone(it, true) }
            bottomTabHolder?.investIcon?.let { setVisibleOrGone(it, true) }
            bottomTabHolder?.investAdView?.let { setVisibleOrGone(it, true) }
            fragmentCacheList.add(HomeFragmentCache("invest"))
        } else {
            bottomTabHolder?.investLabel?.let { setVisibleOrGone(it, false) }
            bottomTabHolder?.investIcon?.let { setVisibleOrGone(it, false) }
            bottomTabHolder?.investAdView?.let { setVisibleOrGone(it, false) }
        }

        // Configure palm zone (rewards) tab visibility
        if (isMenuVisible(64)) {
            bottomTabHolder?.setRewardsVisible(true)
            fragmentCacheList.add(HomeFragmentCache("palmzone"))
        } else {
            bottomTabHolder?.setRewardsVisible(false)
        }

        // Add me tab (always visible)
        fragmentCacheList.add(HomeFragmentCache("me"))

        // Initialize the home container with fragments
        homeContainer?.apply {
            // Replaces the container's slot list and removes its old children. It then adds one
            // frame per slot, with id tabIds[i] and -1 (MATCH_PARENT) in both directions. tabIds
            // needs an entry for every slot, up to five.
            fragmentCaches = ArrayList<HomeFragmentCache?>()
            fragmentCaches.addAll(fragmentCacheList)
            removeAllViews()
            for (i in fragmentCacheList.indices) {
                val frameLayout = FrameLayout(context)
                frameLayout.id = tabIds[i]
                addView(frameLayout, FrameLayout.LayoutParams(-1, -1))
            }
        }

        // Add the home tab fragment
        homeContainer?.addFragment2(getChildFragmentManager().beginTransaction(), 0)
        bottomTabHolder?.selectTab(0, false)

        // Process intent if activity is HomeActivity
        val homeActivity = activity as HomeActivity?
        if (homeActivity != null) {
            // The intent is handled only after the slots and frames exist, so the tab indices it
            // may use can already be resolved.
            homeActivity.handleIntent(homeActivity.intent)
        }

        // Post delayed initialization tasks
        activity?.window?.decorView?.post(HomeDelayInitPoster(mainHandler, this, this, 0))
        return rootView
    }

    /**
     * Cleanup clears the handler queue, unregisters from EventBus and resets the review manager
     * and review info held in common.AppUtils2.
     */
    override fun onDestroy() {
        super.onDestroy()
        mainHandler.removeCallbacksAndMessages(null as Any?)
        EventBus.getDefault().unregister(this)
        common.AppUtils2.reviewManager = null
        common.AppUtils2.reviewInfo = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        val eventType = event.eventType
        if (eventType != 273 && eventType != 345) {
            if (eventType != 388) {
                if (eventType != 544) {
                    if (eventType == 553) {
                        bottomTabHolder?.let { it.selectTab(it.selectedTab, false) }
                    }
                } else {
                    // eventObj must be a non-null String, because the `as String` cast throws
                    // otherwise.
                    CoinRainActivity.start(
                        activity,
                        null,
                        event.eventContent,
                        event.eventObj as String
                    )
                }
            } else {
                UpdateActivity.launchIfDue(requireContext())
            }
        } else if (!isPaused) {
            // The home child tab's presenter is cast to HomeFragmentPresenter to ask it for
            // messages. This fragment's own presenter then fetches the transaction history.
            val homeTabFragment: HomeFragmentHomeTab? = this.homeTabFragment
            (homeTabFragment?.presenter as HomeFragmentPresenter?)?.queryMessages()

            presenter?.queryLastTransactionHistory()
        }
    }

    override fun onPause() {
        super.onPause()
        hasPaused = true
        isPaused = true
    }

    /**
     * isPaused is cleared before the ad attempt, and the ad path itself checks hasPaused instead.
     */
    override fun onResume() {
        super.onResume()
        isPaused = false
        Logger2.log(TAG, 3, "onResume: ")
        tryShowHighPriorityAd()
    }

    /**
     * Returns false when the ad switch is off, the fragment has never paused, or the activity is
     * gone. It also returns false inside the interval of 45 s on old devices and 20 s otherwise.
     * For example, with a last show at 100000 ms on a normal device, a call at 115000 fails
     * because 120000 > 115000, while a call at 121000 shows the ad.
     */
    fun tryShowHighPriorityAd(): Boolean {
        CallbackDispatcher.ensureInstance()
        if (!AdSwitchManager.instance.isEnabled() || !hasPaused || !AppCommonUtils.isActivityAlive(activity)) {
            return false
        }
        val interval = if (BaseApplication.get().isOldAndroidDevice) 45000L else 20000L
        if (lastInterstitialTime + interval > System.currentTimeMillis()) {
            return false
        }
        // The time is stamped before the show call, so an attempt that then fails to display still
        // starts a new interval.
        lastInterstitialTime = System.currentTimeMillis()
        Logger2.log(TAG, 3, "launchHighPriorityInterstitialAdView: ")
        val homeActivity = activity as HomeActivity?
        val adView = InterstitialAdView(
            MainAdUtils.getAdSlotId(StringResources.main_ad_home_pop_high_priority_slot_id), 1, popupMenuConfigLazy.value as List<String>?, AdListenerDispatcher(
                this,
                12
            ), BridgeFactoryA(
                19
            )
        )
        adView.isUseRemoteWebView = MainUtils.checkUseRemoteWebView()
        adView.show(homeActivity, false, HighPriorityAdShowCallback(this, homeActivity))
        return true
    }

    fun queryHomeAccountInfo(refresh: Boolean): Boolean? {
        val fragmentPresenter = presenter
        // Returns null when there is no presenter. Otherwise it returns the presenter's own
        // result.
        return fragmentPresenter?.queryHomeAccountInfo(refresh)
    }


    override fun queryLastTransactionHistoryOk(list: List<*>?) {
        // Reading this property only fills in the cached homeTab field. The transaction list
        // itself goes only to the me tab.
        homeTabFragment
        val meFragment: HomeMeFragment? = this.meFragment
        meFragment?.queryLastTransactionHistoryOk(list)
    }

    /**
     * The same response goes to both the me tab and the home tab. Either one is skipped if its
     * fragment is not found.
     */
    override fun handleHomeAccountInfo(queryHomeAccountInfoRsp: QueryHomeAccountInfoRsp?) {
        val meFragment: HomeMeFragment? = this.meFragment
        meFragment?.handleHomeAccountInfo(queryHomeAccountInfoRsp)

        val homeTabFragment: HomeFragmentHomeTab? = this.homeTabFragment
        homeTabFragment?.handleHomeAccountInfo(queryHomeAccountInfoRsp)
    }

    override fun handleLastPayer(lastPayerDataBean: LastPayerDataBean?) {
        // businessType 4 opens a money-request dialog and 5 opens a voucher dialog, both with code
        // 101. smDialogShown is reported with the orderId for every non-null bean, whatever its
        // type.
        if (lastPayerDataBean != null) {
            val businessType = lastPayerDataBean.businessType
            if (businessType != 4) {
                if (businessType == 5) {
                    val homeActivity = activity as HomeActivity?
                    homeActivity?.showDialog(VoucherDialog(context, lastPayerDataBean), 101)
                }
            } else {
                val homeActivity = activity as HomeActivity?
                homeActivity?.showDialog(MoneyRequestDialog(context, lastPayerDataBean), 101)
            }
            presenter?.smDialogShown(lastPayerDataBean.orderId)
        }
    }

    override fun handleLoanPreCheckInfoResult(baseRsp: CommonBeanResult<*>?) {
        // A null response or null data does nothing, and loanCheckCallback is not called in that
        // case.
        if (baseRsp != null) {
            val loanEnterPreCheckInfo = baseRsp.data as LoanEnterPreCheckInfo?
            if (loanEnterPreCheckInfo != null) {
                Logger2.log(
                    TAG,
                    3,
                    "alreadyLoan=" + loanEnterPreCheckInfo.alreadyLoan + ", jumpPath=" + loanEnterPreCheckInfo.jumpPath
                )
                // newVersionEnabled is stored under "_show_new_loan_home", which jumpToTab reads
                // later. A null value is stored as false.
                AppUtils2.putBooleanPref(
                    "_show_new_loan_home",
                    loanEnterPreCheckInfo.newVersionEnabled == true
                )
                // The jump happens when alreadyLoan is not true (null counts as not loaned),
                // jumpPath is not empty, and jumpParams does not contain
                // "haveSignedProtocol=true". That last match is case-sensitive.
                if (loanEnterPreCheckInfo.alreadyLoan != true && !TextUtils.isEmpty(loanEnterPreCheckInfo.jumpPath) && (loanEnterPreCheckInfo.jumpParams == null || !loanEnterPreCheckInfo.jumpParams!!.contains(
                        "haveSignedProtocol=true",
                        false
                    ))
                ) {
                    IntentFactory.jump(
                        loanEnterPreCheckInfo.jumpPath,
                        loanEnterPreCheckInfo.jumpType,
                        loanEnterPreCheckInfo.jumpParams
                    )
                    // Both paths return here. The callback gets true only after the jump has been
                    // issued.
                    if (loanCheckCallback != null) {
                        loanCheckCallback?.invoke(true)
                        return
                    }
                    return
                } else if (loanEnterPreCheckInfo.newVersionEnabled == true) {
                    // This branch opens the new loan home and does not call loanCheckCallback.
                    RouteHelper.open("/credit_score/loan_home_activity")
                } else if (loanCheckCallback != null) {
                    loanCheckCallback?.invoke(false)
                }
            }
        }
    }

    override fun handleMeTabTotalAssetInfo(meTabTotalAssetInfo: MeTabTotalAssetInfo?) {
        val meFragment: HomeMeFragment? = this.meFragment
        if (meFragment != null) {
            meFragment.totalAssetInfo = meTabTotalAssetInfo
            meFragment.totalAssetHolder?.bindAssetInfo(meFragment.totalAssetInfo)
        }
    }

    /**
     * The index getters return -1 when the container is null or the tab has no slot. switchTab
     * treats -1 as "do nothing".
     */
    val financeTabIndex: Int
        get() {
            val container = homeContainer
            return container?.indexOfCacheName("finance") ?: -1
        }

    val investTabIndex: Int
        get() {
            val container = homeContainer
            return container?.indexOfCacheName("invest") ?: -1
        }

    val palmZoneTabIndex: Int
        get() {
            val container = homeContainer
            return container?.indexOfCacheName("palmzone") ?: -1
        }

    /**
     * Does nothing for -1. Otherwise it sets the status bar to light mode when not in dark mode,
     * then walks every child frame. Example: going from home (0) to an already-added me (3) makes
     * frame 3 visible and calls me.onResume. Frames 0–2 become INVISIBLE, and any of their
     * fragments that exist get onPause.
     */
    fun switchTab(index: Int) {
        Logger2.log(this.TAG, 3, UtilHelpers.concatStringAndInt("switchTab: ", index))
        if (index == -1) {
            return
        }
        BarUtils.setStatusBarLightMode(requireActivity(), !isDarkMode())
        val container = homeContainer
        var added: Boolean = false
        if (container != null) {
            // addFragment2's result is used below to decide whether the target needs a manual
            // onResume.
            added = container.addFragment2(getChildFragmentManager().beginTransaction(), index)
            var i2 = 0
            while (true) {
                if (i2 >= container.getChildCount()) {
                    break
                }
                // The container's child count is used as the slot count, which relies on
                // onCreateView having made exactly one frame per slot.
                val fragment: Fragment? = container.getOrCreateFragment(i2, false)
                if (i2 == index) {
                    if (fragment != null) {
                        MonitorThread.getInstance().onFragmentShown(
                            fragment.getActivity(),
                            fragment
                        )
                    }
                    container.getChildAt(i2).setVisibility(View.VISIBLE)
                    // The manual onResume is skipped for a fragment that was just added, and for
                    // fragments that are detached or not added.
                    if (!added && fragment != null && !fragment.isDetached() && fragment.isAdded()) {
                        fragment.onResume()
                    }
                } else {
                    // Other pages are made INVISIBLE rather than GONE, and each gets onPause
                    // on every switch.
                    container.getChildAt(i2).setVisibility(View.INVISIBLE)
                    if (fragment != null) {
                        fragment.onPause()
                    }
                }
                i2++
            }
        }
        val tabHolder = bottomTabHolder
        tabHolder?.selectTab(index, false)
    }

    override fun createPresenter(): IBasePresenter<*> {
        return HomeFragmentPresenter()
    }

    /**
     * "mobileInstallmentTab" posts the standalone installment route right away. Any other name
     * opens the new loan home if the stored pref is true and stops there. Otherwise it switches to
     * the finance tab, which does nothing when finance has no slot.
     */
    fun jumpToTab(tabName: String?) {
        when {
            TextUtils.equals("mobileInstallmentTab", tabName) -> {
                EventPoster.post("/credit_score/oc_home_mobile_installment_standalone_activity")
            }
            else -> {
                if (AppUtils2.getBooleanPref("_show_new_loan_home", false)) {
                    RouteHelper.open("/credit_score/loan_home_activity")
                    return
                } else {
                    switchTab(financeTabIndex)
                    if (TextUtils.equals("borrow", tabName)) {
                        // For "borrow", setting refreshState to true happens only when the finance
                        // fragment is added and already has a loan tab fragment.
                        getFinanceFragment()?.let { fragmentFinance ->
                            if (fragmentFinance.isAdded) {
                                fragmentFinance.loanTabFragment?.let {
                                    (fragmentFinance.viewModel as OcHomeFinanceViewModel?)?.refreshState?.value =
                                        true
                                }
                            }
                        }
                    }
                    if (TextUtils.equals("mobileInstallmentTab", tabName)) {
                        getFinanceFragment()?.let {
                            EventPoster.post("/credit_score/oc_home_mobile_installment_standalone_activity")
                        }
                    }
                }
            }
        }
    }

    fun getFinanceFragment(): HomeFinanceFragment? {
        if (financeTab == null) {
            val container = homeContainer
            if (container != null) {
                val fragment = container.findFragmentByName("finance")
                if (fragment is HomeFinanceFragment) {
                    financeTab = fragment
                }
            }
        }
        return financeTab
    }

    /**
     * Switches to the palm zone tab first, which does nothing when that tab is hidden. A null or
     * empty id stops after the switch.
     */
    fun openPalmZoneItem(id: String?) {
        switchTab(palmZoneTabIndex)
        if (id == null) {
            return
        }
        try {
            val itemId = if (id.isNullOrEmpty()) null else id
            if (itemId != null) {
                (this.palmZoneFragment)?.viewModel?.let {
                    // A numeric id such as "12" becomes 12L and is passed to addExtraAccount with
                    // 0. A non-numeric id such as "abc" throws NumberFormatException, which the
                    // catch block ignores.
                    val type = itemId.toLong()
                    (it as PalmZoneViewModel?)?.addExtraAccount(type, 0)
                    Unit
                }
            }
            Unit
        } catch (e: Exception) {
            Unit
        }
    }
}
