/*
 * Shows the logged-in loan home screen as two tabs, a product list and a repayment list, held in a
 * ViewPager2 linked to a TabLayout. When a user is logged in, home data is requested through the
 * view model and then handed to bindLoanHomeData. That method sets the header image, may switch to
 * the repayment tab, passes the data to the product list and preloads guide images. On resume or
 * when unhidden, popups are shown with a throttle, location permission is requested at most once a
 * day, and the location is reported once it is granted. The onboarding overlay is requested
 * through the pendingOverlay flag, and each later data bind or resume tries to show it again until
 * its conditions hold.
 */
package com.galviza.jalrevo.credit.ui.fragment

import app.lazy.LazyFactory
import app.drawable.DrawableUtils
import app.credit.loan.LoanHomeDataV2Query
import app.util.CommonUtils
import logging.Logger2 as AppLogger
import kotlinx.coroutines.launch
import app.callback.ActivityResultHandler
import app.callback.AdDialogCallback
import app.callback.AdListenerDispatcher
import app.callback.DispatchFunction
import app.callback.LoanHomeClickListener
import app.callback.LoanHomeTabCallback
import app.callback.LoanHomeViewProvider
import app.callback.LoanHomeTabListener
import app.callback.ShowOnboardingOverlayCoroutine
import app.common.prefs.AppUtils2 as AppUtils
import app.credit.home.HomeDialogHandler
import app.config.LoanConfigParser
import app.resources7.DrawableIds as LoanDrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.theme.ColorRes2 as ThemeColors
import app.res.ids2.StringResources
import app.bridge.factory.BridgeFactoryA as AdBridgeFactory
import app.update.LocationManager2 as LocationHelper
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import androidx.fragment.app.Fragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.credit.bean.LoanHomeDataInfoV2
import com.galviza.jalrevo.credit.handler.HandleCallBack
import com.galviza.jalrevo.credit.ui.adapter.LoanHomePagerAdapter
import com.galviza.jalrevo.credit.viewmodel.OcHomeFinanceViewModel
import com.galviza.jalrevo.custom_view.dialog.LoadingDialog
import com.galviza.jalrevo.custom_view.dialog.LoadingDialogBuilder
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.galviza.jalrevo.util.SPUtils
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import org.greenrobot.eventbus.EventBus

/**
 * 登录状态下的贷款主页
 */

class LoanHomeFragment : BaseMvvmFragment<OcHomeFinanceViewModel>() , HandleCallBack, LoanHomeRefreshHost{
    /**
     * Each access looks the view up again through LoanHomeViewProvider by index, so these are null
     * whenever the view does not exist.
     */
    private val tabLayout: TabLayout? get() = LoanHomeViewProvider(this, 0).invoke() as TabLayout?
    val viewPager: ViewPager2? get() = LoanHomeViewProvider(this, 1).invoke() as ViewPager2?
    private val titleBar: PpTitleBar? get() = LoanHomeViewProvider(this, 2).invoke() as PpTitleBar?
    private val headerImage: ImageView? get() = LoanHomeViewProvider(this, 3).invoke() as ImageView?
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Registered while the fragment is being constructed, because the Activity Result API requires
     * registration before the fragment starts; results go to LoanHomeTabCallback.onActivityResult.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        LoanHomeTabCallback(this)::onActivityResult
    )
    private var dialogHelper: HomeDialogHandler? = null
    /**
     * Time of the last accepted popup check, used by the 100 ms throttle in
     * showDialogsAndRequestPermission.
     */
    private var lastDialogCheckTime = 0L
    override fun getLayoutId4(): Int = LayoutIds.cs_fragment_loan_home
    /**
     * When true, onNoDialogToHandle tries the onboarding overlay instead of the interstitial ad.
     */
    var pendingRefresh = false
    /**
     * Set by showOnboardingOverlay so that bindLoanHomeData and showDialogsAndRequestPermission
     * call it again later.
     */
    private var pendingOverlay = false
    /**
     * While true the overlay is not shown; onDestroyView resets it so a new view can show the
     * overlay again.
     */
    @JvmField var overlayDismissed = false
    /**
     * While true the overlay is held back, so it does not appear over an ad.
     */
    var adShowing = false
    var loanHomeData: LoanHomeDataInfoV2? = null

    override fun createLoadingDialog(): LoadingDialog {
        val builder = LoadingDialogBuilder(requireContext())
        builder.animationId = StringResources.cs_cash_loading
        return builder.build()
    }

    /**
     * Besides returning 0, this registers the infoError observer tied to the fragment's own
     * lifecycle; the real layout comes from getLayoutId4.
     */
    override fun getLayoutId(): Int {
        viewModel?.infoError?.observe(this, Observer(ActivityResultHandler(1, this, this)))
        return 0
    }

    override fun initData() {
        refreshLoanHomeData(true)
    }

    /**
     * Wires the title bar buttons, builds the two-page adapter and tab mediator, styles the tabs
     * and applies any tab requested by the launching intent.
     */
    override fun setupViewModel(): Int {
        super.setupViewModel()
        with(common.AppUtils2) {
            this@LoanHomeFragment.bindViewModel(viewModel) { DispatchFunction(this@LoanHomeFragment, 0).invoke(it) }
        }
        titleBar?.setRightImageView2ClickListener(LoanHomeClickListener(this, 0))
        titleBar?.setRightImageView1ClickListener(LoanHomeClickListener(this, 1))
        titleBar?.setBackButtonClickListener(LoanHomeClickListener(this, 2))


        val fragments = arrayListOf<Fragment>(
            LoanProductListFragment.newInstance(),
            LoanRepaymentListFragment.newInstance()
        )

        // If either view is missing, pager setup is skipped entirely and no mediator is created.
        val vp = viewPager ?: return 0
        val tab = tabLayout ?: return 0
        val adapter = LoanHomePagerAdapter(childFragmentManager, lifecycle, fragments)
        vp.adapter = adapter

        // Any earlier mediator is detached first, so only one mediator drives this TabLayout and
        // ViewPager2 pair.
        tabLayoutMediator?.detach()
        tabLayoutMediator = TabLayoutMediator(
            tab, vp,
            LoanHomeTabCallback(this)
        ).apply {
            attach()
        }

        tab.addOnTabSelectedListener(LoanHomeTabListener(this))


        // Initial styling is applied here because the tab selected listener only reacts to later
        // changes.
        tabLayout?.let { t ->
            for (i in 0 until t.tabCount) {
                val view = t.getTabAt(i)
                styleTab(view, i == t.selectedTabPosition)
            }
        }


        // An intent extra "tab" equal to "repayment" opens page 1 without a scroll animation;
        // other values keep page 0.
        activity?.intent?.getStringExtra("tab")?.let { if (it=="repayment") viewPager?.setCurrentItem(1, false)}
        return 0
    }

    /**
     * Removes the overlay view found by its tag, allows the overlay again and releases the
     * mediator before the view is destroyed.
     */
    override fun onDestroyView() {
        (rootView as? ViewGroup)?.let { parent ->
            parent.findViewWithTag<View>("cs_loan_home_onboarding_overlay")?.let { parent.removeView(it) }
        }
        overlayDismissed = false
        tabLayoutMediator?.detach()
        tabLayoutMediator = null

        super.onDestroyView()
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden){
            showDialogsAndRequestPermission()
        }
    }

    /**
     * With pendingRefresh set, the onboarding overlay is tried and no ad is shown.
     */
    override fun onNoDialogToHandle() {
        AppLogger.log("LoanHomeLoggedFragment", 3, "onNoDialogToHandle >>>")
        if (pendingRefresh) {
            showOnboardingOverlay()
            return
        }
        val activity = activity
        if (!ActivityUtils.isValidActivityContext(activity)) return
        AppLogger.log("LoanHomeLoggedFragment", 3, "showAdDialog >>> start")
        // An empty slot id leaves the ad view null, so the safe calls below skip showing anything.
        val adspaceId = BaseApplication.get().getString(ResourceIds.cs_ad_home_finance_pop_slot_id)
        val interstitialAdView = if(TextUtils.isEmpty(adspaceId)) null else InterstitialAdView(
            adspaceId,
            1,
            AdListenerDispatcher(this, 1),
            AdBridgeFactory(19)
        )
        interstitialAdView?.isUseRemoteWebView = false
        interstitialAdView?.show(
            activity,
            AdDialogCallback(this, 0)
        )
    }

    override fun onResume() {
        super.onResume()
        showDialogsAndRequestPermission()
    }

    /**
     * 加载贷款首页核心数据
     *
     * @param forceRefresh 是否强制刷新数据
     */
    override fun refreshLoanHomeData(forceRefresh: Boolean) {
        // Nothing is requested without a view model or a logged-in user.
        val vm = viewModel ?: return
        // 如果用户未登录，跳过数据加载
        if (!BaseApplication.hasLogin()) return

        // Sends the V2 home query, with infoError as the error LiveData and forceRefresh passed
        // through unchanged.
        AppToolkit.runRequestWithOptions(vm,
            LoanHomeDataV2Query(1, null),
            vm.infoError,
            0L,
            forceRefresh, false)
    }

    /**
     * 绑定贷款首页数据到 UI
     *
     * @param data 从后端或缓存加载到的首页数据模型
     */
    fun bindLoanHomeData(data: LoanHomeDataInfoV2?) {
        // 保存一份本地副本，方便后续刷新时复用
        loanHomeData = data
        // Prefers the image for the current theme, then the other theme's image. For example, in
        // dark mode with topFMBDark blank and topFMB "a", the else branch yields "a". If both are
        // blank, the bundled logo is used.
        headerImage?.let { imageView ->
            val headerImageUrl = when {
                isDarkMode() &&
                        !data?.topFMBDark.isNullOrBlank() -> data?.topFMBDark

                !isDarkMode() &&
                        !data?.topFMB.isNullOrBlank() -> data?.topFMB

                else -> data?.topFMBDark?.takeIf { it.isNotBlank() } ?: data?.topFMB
            }
            if (!headerImageUrl.isNullOrBlank()) {
                CommonUtils.loadImage(imageView, headerImageUrl)
            } else {
                imageView.setImageResource(LoanDrawableIds.cs_loan_home_product_logo)
            }
        }


        val outstandingInfo = data?.outstandingContentInfo

        // 有待还款信息且尚未切换过时，标记并切换到第二个 Tab
        if (viewModel?.loggedIn != true && outstandingInfo != null) {
            viewModel?.loggedIn = true
            viewPager?.setCurrentItem(1, false)
        }
        // A null response is passed on as well, so the product page can clear its loading state
        // and show its error view.
        updateProductFragment(data)


        // 满足条件时预加载引导图片到缓存
        if (DrawableUtils.hasGuideImages(data)) {
            // Warms the image cache with the same URL list that showOnboardingOverlay uses.
            val urls = DrawableUtils.getGuideImageUrls(data, isDarkMode())
            val ctx = context
            if (ctx != null && urls.isNotEmpty()) {
                for (url in urls) {
                    CommonUtils.preloadImage(ctx, url)
                }
            }
        }
        // Data has just arrived, so an overlay that was waiting for guide images is tried again.
        if (pendingOverlay) {
            showOnboardingOverlay()
        }
    }

    /**
     * 更新产品列表 Fragment 的数据
     *
     * @param data 首页数据对象
     */
    private fun updateProductFragment(data: LoanHomeDataInfoV2?) {
        // 从 FragmentManager 中找到已存在的 LoanProductListFragment 实例
        val productFragment = childFragmentManager.fragments
            .filterIsInstance<LoanProductListFragment>()
            .firstOrNull()

        // The refresh spinner and loading dialog are cleared whenever the fragment is added, even
        // if its tab is not visible. Content is updated only when page 0 is current.
        productFragment?.let {
            // 检查当前 ViewPager 是否显示的是第一项（产品列表）
            val isFirstTabVisible = viewPager?.currentItem == 0

            if (it.isAdded) {
                // 停止刷新动画
                it.binding?.srlRefresh?.isRefreshing = false
                // 隐藏加载对话框
                it.showLoadingDialog(false)
                // 更新产品列表视图（过滤掉其他贷款类型的产品）
                val dataBinding = it.binding ?: return
                if (!isFirstTabVisible) return
                // A null response shows the error view and clears the outstanding summary and the
                // product list.
                if (data == null) {
                    it.showNetworkErrorView()
                    it.binding?.viewOutstandingSummary?.setOutstandingInfo(null)
                    it.binding?.viewProductContentList?.setProductList(null)
                } else {
                    dataBinding.contentRsvMain.visibility = View.VISIBLE
                    it.errorView?.visibility = View.GONE
                    // Products flagged isOtherLoan are dropped; a null product list becomes an
                    // empty list.
                    val filteredProducts = data.productContentInfo
                        ?.filter { product -> product.isOtherLoan != true } ?: emptyList()
                    it.binding?.viewOutstandingSummary?.setOutstandingInfo(data.outstandingContentInfo)
                    it.binding?.viewProductContentList?.setProductList(filteredProducts)
                    it.binding?.viewLoanHomeBottomInfo?.bind(LoanConfigParser.getInstance().bottomInfo, data.bottomFMB, data.bottomFMBDark)
                }
            }
        }
    }

    /**
     * Called from both onResume and onHiddenChanged. Only the popup check is throttled; the
     * permission and overlay steps run on every call.
     */
    fun showDialogsAndRequestPermission() {
        val currentTime = System.currentTimeMillis()
        val timeDiff = currentTime - lastDialogCheckTime

        // For example, calls at t=1000 and t=1050 differ by 50 ms, so the second one only logs
        // "intercept" and shows no popups.
        if (timeDiff > 100) { // 100ms节流
            lastDialogCheckTime = currentTime
            if (isAdded && BaseApplication.hasLogin()) {
                AppLogger.log("LoanHomeLoggedFragment", 3, "showLoanHomeDialog >>> $dialogHelper")
                // The handler is created once and reused, so popup state persists for the
                // fragment's lifetime.
                val helper = dialogHelper ?: HomeDialogHandler(this).also {
                    dialogHelper = it
                    it.fragment = this
                }
                helper.showPopupsIfNeeded()
            }
        } else {
            AppLogger.log("LoanHomeLoggedFragment", 5, "showLoanHomeDialog >>> intercept")
        }

        if (!PermissionUtils.isGranted(AppConfig.getLocationPermission())) {
            val currentTime = System.currentTimeMillis()
            val lastRequestTime =
                SPUtils.getInstance().getLong("last_permission_request_time", 0L)

            // 24*60*60*1000 = 86,400,000 ms. The timestamp is saved before launching, so a denied
            // request is not repeated within a day.
            if (lastRequestTime == 0L || currentTime - lastRequestTime >= 24 * 60 * 60 * 1000) {
                SPUtils.getInstance()
                    .put("last_permission_request_time", currentTime)

                permissionLauncher.launch(
                    arrayOf(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        AppConfig.getLocationPermission()
                    )
                )
            }
        } else {
            reportLocation()
        }
        if (pendingOverlay) {
            showOnboardingOverlay()
        }
    }

    /**
     * Posts a MessageEvent and loads the banner for "LOAN_TAB" using the last recorded locate
     * time, which is null if there is no record.
     */
    fun reportLocation() {
        EventBus.getDefault().post(MessageEvent(577))
        val location = LocationHelper.getInstance().getLastRecord()
        viewModel?.loadBanner(location?.location?.locateTime, "LOAN_TAB")
    }

    /**
     * 展示贷款首页的引导浮层（Onboarding Overlay）
     * - 调用后会先标记为待展示，条件不满足时在数据刷新或页面恢复后再次尝试
     */
    fun showOnboardingOverlay() {
        // 标记需要展示引导浮层
        pendingOverlay = true
        // Each guard returns while pendingOverlay stays set, so a later data bind or resume can
        // show the overlay.
        val data = loanHomeData
        if (!DrawableUtils.hasGuideImages(data)) return
        if (overlayDismissed || adShowing || !isAdded || !isResumed || isHidden) return
        val root = rootView as? ViewGroup ?: return
        val urls = DrawableUtils.getGuideImageUrls(data, isDarkMode())
        if (urls.isEmpty()) return
        val context = context ?: return
        // The coroutine gets the first URL plus a copy of the full list. It runs in the view
        // lifecycle scope, so it is cancelled when the view is destroyed.
        val url = urls.first()

        viewLifecycleOwner.lifecycleScope.launch(
            block = ShowOnboardingOverlayCoroutine(this, root, ArrayList(urls), context, url))
    }


    /**
     * 设置 Tab 样式
     * @param selected 是否选中
     */
    fun styleTab(tab: TabLayout.Tab?, selected: Boolean) {
        // Tabs without a custom view are left unstyled. A selected tab gets the primary color on
        // its text and icon and a rounded background; an unselected tab gets the text color and no
        // background.
        tab?.let {
            val view = it.customView ?: return
            val textView = view.findViewById<TextView>(ViewIds.tvTabText)
            val iconView: ImageView = view.findViewById<AppCompatImageView>(ViewIds.ivTabIcon)
            val selectedColor = ContextCompat.getColor(requireContext(), ThemeColors.ppColorFlexiCashPrimary)
            val normalColor = ContextCompat.getColor(requireContext(), ThemeColors.ppColorTextPrimary)

            textView.setTextColor(if (selected) selectedColor else normalColor)
            iconView.setColorFilter(if (selected) selectedColor else normalColor)

            view.background = if (selected)
                ContextCompat.getDrawable(requireContext(), com.galviza.jalrevo.custom_view.DrawableIds.cv_shape_round_corner_dark)
            else null
        }
    }



    /**
     * Returns a fresh fragment with no arguments.
     */
    companion object {
        fun newInstance() = LoanHomeFragment()
    }
}
