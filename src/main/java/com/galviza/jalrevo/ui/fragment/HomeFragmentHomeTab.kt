package com.galviza.jalrevo.ui.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewStub
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import app.click.WealthProductViewHolder
import app.home.ui.HomeTabDragCallback
import app.home.ui.HomeTabLoadTask
import app.home.ui.HomeTabViewCallback
import app.home.ui.HomeTabViewProvider
import app.home2.HomeFragmentPresenter
import app.home3.HomeAccountBarHandler
import app.home3.HomeTopFunctionsHolder
import app.billpayment.home.DeferredPostTask
import app.view.setVisibleOrGone
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeViewV2
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.adsdk.widgets.banner.BannerAdView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.bean.rsp.UnReadMsgCntRsp
import com.galviza.jalrevo.core.ui.widget.DragView
import com.galviza.jalrevo.custom_view.async.AsyncViewStub
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout
import com.galviza.jalrevo.main.R
import com.galviza.jalrevo.main.export.bean.rsp.GetHomeCommonRsp
import com.galviza.jalrevo.main.export.bean.rsp.HomeWealthProductRsp
import com.galviza.jalrevo.main.export.bean.rsp.QueryHomeAccountInfoRsp
import com.galviza.jalrevo.ui.view.HomeScrollView
import com.galviza.jalrevo.ui.mvp.contract.HomeFragmentContract
import com.growingio.android.circler.TaskRunnable
import me.jessyan.autosize.internal.CancelAdapt

/**
 * This is the "Home" tab. The account bar, banner and top text ad are inflated from async stubs;
 * the guest ads, wealth section and drag view wait for the delayed init that runs after the first
 * frame. The helpers in app.home.ui read and fill the fields below.
 */
public class HomeFragmentHomeTab : BaseMVPFragment<HomeFragmentPresenter>(),
        HomeFragmentContract.IView,
        CancelAdapt {

    @JvmField
    var bannerAdView: BannerAdView? = null

    @JvmField
    var guestTopAdView: SingleAdView? = null

    @JvmField
    var bottomAdView: SingleAdView? = null

    @JvmField
    var topTextAdView: MarqueeViewV2? = null

    /** The bottom ad; the drag view keeps its bottom margin above it. */
    @JvmField
    var cardNo: View? = null

    @JvmField
    var overdueBillAdapter: DragView? = null

    @JvmField
    var accountBarHandler: HomeAccountBarHandler? = null

    @JvmField
    var topFunctionsHolder: HomeTopFunctionsHolder? = null

    @JvmField
    var batchAdId: String? = null

    val logTag: String = "HomeFragmentHomeTab"

    private var wealthHolder: WealthProductViewHolder? = null

    private var accountInfo: QueryHomeAccountInfoRsp? = null

    public override fun getLayoutId(): Int {
        return R.layout.main_content_home
    }

    public override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun createPresenter(): HomeFragmentPresenter {
        return HomeFragmentPresenter()
    }

    fun getScrollView(): HomeScrollView? {
        return HomeTabViewProvider(this, 2).invoke() as HomeScrollView?
    }

    fun getRefreshLayout(): VerticalSwipeRefreshLayout? {
        return HomeTabViewProvider(this, 3).invoke() as VerticalSwipeRefreshLayout?
    }

    fun isViewReady(): Boolean {
        return rootView != null && isAdded && !isDetached
    }

    override fun initView(): Int {
        val root = rootView ?: return 0
        getRefreshLayout()?.setOnRefreshListener {
            (parentFragment as HomeFragment?)?.queryHomeAccountInfo(true)
            accountBarHandler?.showRefreshing(true)
            presenter.queryMenuList()
            presenter.queryMessages()
        }
        root.findViewById<AsyncViewStub>(R.id.asyncTopAccountBar)
            ?.inflate2(false, HomeTabViewCallback(this, 0))
        root.findViewById<AsyncViewStub>(R.id.asyncBanner)
            ?.inflate2(false, HomeTabViewCallback(this, 1))
        (HomeTabViewProvider(this, 1).invoke() as AsyncViewStub?)
            ?.inflate2(false, HomeTabViewCallback(this, 2))
        // The rest waits for the first frame: the decor view posts it, and CreateOrderObserver
        // runs runDelayInit only while the tab is still added.
        activity?.window?.decorView
            ?.post(DeferredPostTask(Handler(Looper.getMainLooper()), this, this, 16))
        return 0
    }

    /**
     * Sets up the sections that are not needed for the first frame. Each stub inflates once, so
     * a second run finds no stub and skips that section.
     */
    fun runDelayInit() {
        val root = rootView ?: return
        if (!BaseApplication.hasLogin()) {
            HomeTabLoadTask(this, 2).run()
            cardNo = bottomAdView
        }
        root.findViewById<ViewStub>(R.id.dragViewStub)?.let { stub ->
            stub.visibility = View.VISIBLE
            overdueBillAdapter = root.findViewById(R.id.ch_act_img_dragview)
            overdueBillAdapter?.callback = HomeTabDragCallback(this)
            getScrollView()?.setDragView(overdueBillAdapter)
        }
        presenter.queryMenuList()
        presenter.queryHomeRewardTasks()
        HomeTabLoadTask(this, 0).run()
    }

    /**
     * Shows the last account info on the account bar. Without a bar or info nothing changes.
     */
    fun refreshAccountBar() {
        val handler = accountBarHandler ?: return
        val amount = accountInfo?.accountInfo?.briefnessAccountAmount ?: return
        handler.showRefreshing(false)
        handler.updateBalanceView(amount.availableBalance)
    }

    public override fun handleHomeAccountInfo(rsp: QueryHomeAccountInfoRsp?) {
        getRefreshLayout()?.isRefreshing = false
        if (rsp == null) {
            accountBarHandler?.showRefreshing(false)
            return
        }
        accountInfo = rsp
        if (rsp.validationCheckResp != null) {
            TaskRunnable(15, this, rsp).run()
        }
        refreshAccountBar()
    }

    public override fun showHomeCommonInfo(data: GetHomeCommonRsp.DataBean?) {
        if (data == null) {
            return
        }
        TaskRunnable(14, this, data).run()
    }

    public override fun handleHomeWealthResult(rsp: HomeWealthProductRsp?) {
        val root = rootView ?: return
        if (wealthHolder == null) {
            val stub = root.findViewById<ViewStub>(R.id.wealthViewStub) ?: return
            wealthHolder = WealthProductViewHolder(stub, this)
        }
        wealthHolder?.product = rsp
        wealthHolder?.root?.setVisibleOrGone(rsp != null)
    }

    public override fun handleUnreadMsgCntRsp(rsp: UnReadMsgCntRsp?) {
        val holder = HomeTabViewProvider(this, 5).invoke() as View? ?: return
        holder.setVisibleOrGone(rsp != null && rsp.total > 0)
    }

    public override fun onResume() {
        super.onResume()
        (parentFragment as HomeFragment?)?.queryHomeAccountInfo(false)
        getScrollView()?.onPageResume()
        rootView?.post(HomeTabLoadTask(this, 1))
    }

    override fun onDestroyView() {
        topTextAdView?.release()
        topTextAdView = null
        bannerAdView = null
        guestTopAdView = null
        bottomAdView = null
        cardNo = null
        overdueBillAdapter = null
        accountBarHandler = null
        topFunctionsHolder = null
        wealthHolder = null
        super.onDestroyView()
    }
}
