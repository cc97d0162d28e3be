/*
 * Shows the combined repayment page, filled by four requests whose results each land in their own
 * LiveData on the view model. refreshBillData starts the four requests once at startup, and again
 * on resume after any of a few EventBus events has marked the data stale. Each LiveData is
 * observed by a BillStateObserver told apart by an index, so the index must keep matching the
 * LiveData that refreshBillData fills. Views are looked up lazily through TotalBillViewLookup with
 * a numeric key, and the EventBus registration made in setupView is removed in onDestroy.
 */
package com.galviza.jalrevo.credit.ui.activity.okcard

import android.os.Bundle
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import app.callback.AdListenerDispatcher
import ads.DrawableUtils
import app.credit.callback2.BillStateObserver
import app.credit.callback2.TotalBillClickListener
import app.credit.callback2.TotalBillViewLookup
import app.home.ui.AdListener as HomeAdListener
import app.jara.refer.ReferEarnAdListener
import app.resources7.LayoutIds
import app.resources7.ViewIds
import app.theme.ColorRes2
import app.view.setDebouncedClickListener

import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.runRequest
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRspData
import com.galviza.jalrevo.credit.view.OcCommonBillCard
import com.galviza.jalrevo.credit.viewmodel.OcTotalBillViewModel
import com.galviza.jalrevo.custom_view.marqueeview.MarqueeView
import com.galviza.jalrevo.custom_view.DrawableIds

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.credit.loan.VelleLixFetcher
import app.credit.loan.InstallmentMainPageFetcher
import app.credit.loan.OkCardMainPageFetcher
import app.credit.loan.OpenUserListFetcher

/**
 * OC聚合还款页
 */
@Route(path = "/credit_score/oc_total_bill_activity", name = "Credit OC聚合还款页")
public class OcTotalBillActivity : BaseMvvmActivity<OcTotalBillViewModel>() {
    companion object {
        const val FLAG_DEFAULT = 0
    }

    val primaryBillCard by lazy(TotalBillViewLookup<OcCommonBillCard>(this, 6))
    val secondaryBillCard by lazy(TotalBillViewLookup<OcCommonBillCard>(this, 7))
    val tertiaryBillCard by lazy(TotalBillViewLookup<OcCommonBillCard>(this, 13))
    val layoutContainer by lazy(TotalBillViewLookup<LinearLayout>(this, 8))
    val repayText by lazy(TotalBillViewLookup<TextView>(this, 15))
    val titleText by lazy(TotalBillViewLookup<TextView>(this, 11))
    val cardAnchor by lazy(TotalBillViewLookup<SingleAdView>(this, 17))
    val topAdView by lazy(TotalBillViewLookup<SingleAdView>(this, 5))
    val midAdView by lazy(TotalBillViewLookup<SingleAdView>(this, 3))
    val leftAdView by lazy(TotalBillViewLookup<SingleAdView>(this, 1))
    val rightAdView by lazy(TotalBillViewLookup<SingleAdView>(this, 10))
    /** The bottom ad row; the bottom ad's listener (app.home.ui.AdListener type 1) shows or hides it. */
    val footerView = lazy(TotalBillViewLookup<LinearLayout>(this, 2))
    /** Title rows and card containers of the OK card and credit sections, hidden while a section has no account. */
    val okCardHeaderLayout = lazy(TotalBillViewLookup<LinearLayout>(this, 16))
    /**
     * Like the other plain `=` fields here, this holds the Lazy itself rather than delegating to
     * it, so code reading it goes through `.value`.
     */
    val okCardBillContainer = lazy(TotalBillViewLookup<ConstraintLayout>(this, 14))
    val creditHeaderLayout = lazy(TotalBillViewLookup<LinearLayout>(this, 12))
    val creditBillContainer = lazy(TotalBillViewLookup<ConstraintLayout>(this, 9))
    
    /**
     * Set by onMessageEvent and cleared in onResume, so several events arriving while the page is
     * hidden still cause only one reload.
     */
    var needRefresh = false
    
    override fun getLayoutId(): Int = LayoutIds.cs_oc_total_bill_layout
    var billMainData: OkCardMainPageRspData? = null
    @JvmField var clMainData: CLMainData? = null
    var marqueeView: MarqueeView? = null

    override fun initData() {
        // Index 0 to 3 follows the order in refreshBillData: totalBillData gets the
        // OkCardMainPageFetcher result, totalBillError the VelleLixFetcher one, and so on. A null
        // LiveData is skipped by the safe call and then nothing observes it.
        viewModel.totalBillData?.observe(this, Observer(BillStateObserver(this, this, 0)))
        viewModel.totalBillError?.observe(this, Observer(BillStateObserver(this, this, 1)))
        viewModel.totalBillProgress?.observe(this, Observer(BillStateObserver(this, this, 2)))
        viewModel.totalBillStatus?.observe(this, Observer(BillStateObserver(this, this, 3)))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in setupView, so no events reach this page after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }
    
    /**
     * Delivered on the main thread; it only marks the data stale, and the reload waits for
     * onResume so the requests run once the page is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Any of these four event types marks the bills stale; all other events are ignored.
        if (event.eventType == 327
            || event.eventType == 328
            || event.eventType == 358
            || event.eventType == 359) {
            needRefresh = true
        }
    }
    
    override fun onResume() {
        super.onResume()
        if (needRefresh) {
            // Cleared before reloading, so an event that arrives during the reload sets the flag
            // again for the next resume.
            needRefresh = false
            refreshBillData()
        }
    }
    
    /**
     * Each fetcher is paired with the LiveData that receives its result, and thus with the
     * observer of the same index registered in initData.
     */
    fun refreshBillData() {
        viewModel.runRequest(OkCardMainPageFetcher(1, null), viewModel.totalBillData)
        viewModel.runRequest(VelleLixFetcher(1, null), viewModel.totalBillError)
        viewModel.runRequest(InstallmentMainPageFetcher(1, null), viewModel.totalBillProgress)
        viewModel.runRequest(OpenUserListFetcher(1, null), viewModel.totalBillStatus)
    }
    
    override fun processLogic(savedInstanceState: Bundle?) {
        // The first load happens here; later reloads only come through the needRefresh flag in
        // onResume.
        refreshBillData()
    }

    override fun setupView() {
        super.setupView()
        initStatusBar(ContextCompat.getColor(this, ColorRes2.ppColorBackgroundLight))
        // Registered here and unregistered in onDestroy; onMessageEvent only receives events
        // between the two.
        EventBus.getDefault().register(this)
        marqueeView = findViewById(ViewIds.marquee)
        // The three bill cards and the layout container all get the same rounded white background.
        primaryBillCard.setBackgroundResource(DrawableIds.cv_shape_rect_corner_16_bg_white)
        tertiaryBillCard.setBackgroundResource(DrawableIds.cv_shape_rect_corner_16_bg_white)
        secondaryBillCard.setBackgroundResource(DrawableIds.cv_shape_rect_corner_16_bg_white)
        layoutContainer.setBackgroundResource(DrawableIds.cv_shape_rect_corner_16_bg_white)
        DrawableUtils.loadAd(cardAnchor)
        // repayText and titleText share TotalBillClickListener and are told apart only by the
        // flag, FLAG_DEFAULT (0) or 1.
        setDebouncedClickListener(TotalBillClickListener(this, FLAG_DEFAULT), repayText)
        setDebouncedClickListener(TotalBillClickListener(this, 1), titleText)
        
        // Ad Listeners
        topAdView.setAdListener(ReferEarnAdListener(21))
        midAdView.setAdListener(HomeAdListener(this, 1))
        leftAdView.setAdListener(AdListenerDispatcher(this, 20))
        rightAdView.setAdListener(ReferEarnAdListener(22))
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }
}
