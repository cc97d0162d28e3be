/*
 * Shows a user's asset totals: it builds its view binding by hand, loads the assets amount and
 * guarantee detail through the view model, and draws a response into a balance header, a
 * yesterday-return line and three kinds of asset rows. AppToolkit.runRequest fills assetsLiveData
 * and assetsListLiveData, and initData observes both with MyAssetsCallback instances. The binding
 * field is assigned only inside initViewBinding, and every other method reads views through it.
 * setupView registers with EventBus and onDestroy unregisters, and event types 392 and 407 repeat
 * the same two requests that processLogic makes at start.
 */
package com.galviza.jalrevo.ui.activity

import app.clicks.SwitchClickListener
import app.common.error.BillerSearchRecordDaoImpl
import app.common.prefs.AppUtils2 as AppUtils
import app.home.fetch.GuaranteeDetailCall
import app.home.fetch.UserAssetsAmountCall
import app.screen.nav.HomeFloatingAdapter
import app.theme.ColorRes2
import app.ui.listeners.MultiTypeListener
import app.util.CommonUtils
import app.view.gone
import viewext.setMarginsWithDefaults
import app.view.setVisibleOrGone
import app.home.MyAssetsCallback
import app.resources12.LayoutIds
import app.resources12.StringResources
import app.resources12.ViewIds
import teller.coupon.NavigationClickListener
import app.teller.ClickDispatcher
import androidx.camera.core.impl.utils.futures.ActionRunnable
import androidx.core.view.get

import android.graphics.Color
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.swipe.VerticalSwipeRefreshLayout
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.custom_view.utils.isValidHexColor
import com.galviza.jalrevo.main.databinding.MainActivityMyAssetsBinding
import com.galviza.jalrevo.main.export.bean.rsp.GetUserAssetsAmountV2Resp
import com.galviza.jalrevo.main.export.bean.rsp.SavingMonthReport
import com.galviza.jalrevo.util.RegexUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.viewmodule.MyAssetsViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/main/my_assets_page", name = "用户资产页/Total Assets")
class MyAssetsActivity : BaseMvvmActivity<MyAssetsViewModel>() {
    /**
     * initViewBinding declares a local contentView that shadows this property, so building the
     * binding never assigns it.
     */
    @get:JvmName("getContentViewProperty") @set:JvmName("setContentViewProperty") var contentView: View? = null
    /**
     * setupView passes this to renderAssets. While it is null, the header shows "--" if the
     * balance is visible and "****" if masked, the yesterday line is hidden, and itemContainer is
     * cleared.
     */
    var assetsAmount: GetUserAssetsAmountV2Resp? = null
    /**
     * Created on first use and bound to the main looper. setupView hands it to ActionRunnable.
     */
    val mainHandler by lazy { Handler(Looper.getMainLooper()) }


    /**
     * Created from itemPointsStub on the first type-1 item and kept, so later renders rebind the
     * same adapter instead of building another over the same stub.
     */
    var pointsSection: HomeFloatingAdapter? = null
    /**
     * Assigned through also() when initViewBinding succeeds.
     */
    var binding: MainActivityMyAssetsBinding? = null
    /**
     * The security-guarantee entry, found once its stub is shown; null until then.
     */
    var securityGuaranteeView: View? = null

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Type-0 rows are reused by index at three nesting levels: existing children are rebound,
     * missing ones are inflated and appended, and trailing extras are removed, so the view count
     * always matches the data. Type-2 rows are instead rebuilt on every call.
     */
    fun renderAssets(resp: GetUserAssetsAmountV2Resp?) {
        // The toggle icon uses level 0 while the balance is shown and level 1 while it is masked.
        val bg = binding?.ivToggleShowBalance?.drawable as LevelListDrawable
        // The preference defaults to false, so the amount stays masked until it is stored as true.
        val b = AppUtils.getBooleanPref("main_sp_show_balance", false)
        var format: CharSequence = "****"
        if (b) {
            bg.level = 0
            val num = resp?.totalAssets ?: -1L
            // fallbackText takes priority over the number. A missing totalAssets becomes -1 and,
            // like any negative value, shows "--". For example, totalAssets of null gives num = -1
            // and the text "--".
            format = if (!TextUtils.isEmpty(resp?.fallbackText)) {
                SpanUtils().append(resp?.fallbackText!!).setFontFamily("sans-serif").create()
            } else if (num < 0) {
                "--"
            } else {
                CommonUtils.formatCurrency(num, true)!!
            }

            binding?.tvTotalAssetsAmount?.text = format
        } else {
            bg.level = 1
            binding?.tvTotalAssetsAmount?.text = format
        }
        //断网显示--
        if (NQEManager.isNetworkOffline()) {
            binding?.tvTotalAssetsAmount?.text = "--"
        }
        // The line is hidden only when both title and value are empty. If either one is present,
        // it is shown.
        if (TextUtils.isEmpty(resp?.yesterdayEarningsContentTitle)
            && TextUtils.isEmpty(resp?.yesterdayEarningsContentValue)
        ) {
            binding?.tvYesterdayReturn?.gone()
        } else {
            binding?.tvYesterdayReturn?.setVisibleOrGone(true)
            binding?.tvYesterdayReturn?.apply {
                // The value is masked only when the balance is hidden and a value exists. An empty
                // value stays empty, so only the title is rendered.
                val contentValue =
                    if (b || TextUtils.isEmpty(resp?.yesterdayEarningsContentValue)) {
                        resp?.yesterdayEarningsContentValue
                    } else {
                        "****"
                    }
                // An eight-digit #AARRGGBB value fails this pattern and gets ppColorTextNormal
                // rather than being parsed.
                val titleColor =
                    if (RegexUtils.isMatch(
                            "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$",
                            resp?.yesterdayEarningsContentTitleColor
                        )
                    ) {
                        Color.parseColor(resp?.yesterdayEarningsContentTitleColor)
                    } else {
                        ContextCompat.getColor(this@MyAssetsActivity, ColorRes2.ppColorTextNormal)
                    }
                val valueColor =
                    if (RegexUtils.isMatch(
                            "^#([0-9a-fA-F]{6}|[0-9a-fA-F]{3})$",
                            resp?.yesterdayEarningsContentValueColor
                        )
                    ) {
                        Color.parseColor(resp?.yesterdayEarningsContentValueColor)
                    } else {
                        ContextCompat.getColor(this@MyAssetsActivity, ColorRes2.ppColorSuccess)
                    }
                // Title and value become two spans, each with its own color. A null title becomes
                // an empty span.
                val ss =
                    SpanUtils().append(resp?.yesterdayEarningsContentTitle ?: "").setForegroundColor(
                        titleColor
                    )
                if (!TextUtils.isEmpty(contentValue)) {
                    ss.append(contentValue!!).setForegroundColor(valueColor)
                }
                text = ss.create()

                // Reattached on every render so the listener carries the latest resp.
                setOnClickListener(ClickDispatcher(25, this@MyAssetsActivity, resp))
            }
        }
        // This counts items of every type, not only type 0. itemContainer is shown only when it
        // holds type-0 rows.
        var items = resp?.assetsItems?.size ?: 0
        if (items > 0) {
            //类型：0:资产概览 1:权益类 2:信息类型
            val datas = resp?.assetsItems?.filter {
                it.itemType == 0
            }
            // Example: itemContainer holds 3 rows and datas has 2. Rows 0 and 1 are rebound here,
            // and row 2 is removed by the trim after the loop.
            datas?.forEachIndexed { i, it ->
                val count = binding?.itemContainer?.childCount ?: 0
                // When index i has no child yet, the row is inflated without a parent and
                // appended, which makes its index equal i. The explicit LayoutParams are needed
                // because a parentless inflate supplies none.
                val rootView = (if (i in 0 until count) binding?.itemContainer?.get(i) else null)
                    ?: LayoutInflater.from(this@MyAssetsActivity)
                        .inflate(LayoutIds.main_layout_my_asset_balance_views, null).apply {
                            binding?.itemContainer?.addView(
                                this,
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                            )
                        }
                val tvTotalTitle = rootView.findViewById<TextView>(ViewIds.tvTotalTitle)
                val tvTotalSubtitle = rootView.findViewById<TextView>(ViewIds.tvMsg)
                val layoutViews = rootView.findViewById<LinearLayout>(ViewIds.layoutViews)
                CommonUtils.applyFontByName(tvTotalTitle, "fonts/JalreVoNum-Bold.ttf")
                tvTotalTitle?.text = it.title
                tvTotalSubtitle?.text = it.tips
                // The subtitle collapses whenever tips is empty, so a reused row does not keep
                // stale text visible.
                tvTotalSubtitle?.setVisibleOrGone(!TextUtils.isEmpty(it.tips))
                val itemSize = it.subItems?.size ?: 0
                if (itemSize > 0) {
                    // Same reuse-by-index pattern, one level down, inside layoutViews.
                    it.subItems?.forEachIndexed { j, it ->
                        val count = layoutViews?.childCount ?: 0
                        val subItemView = (if (j in 0 until count) layoutViews?.get(j) else null)
                            ?: LayoutInflater.from(rootView.context)
                                .inflate(LayoutIds.main_layout_my_asset_balance_item, null)
                                .apply {
                                    layoutViews?.addView(
                                        this,
                                        LinearLayout.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT
                                        )
                                    )
                                }
                        // The second bind argument is true for every row except the last. For
                        // itemSize = 3, rows 0 and 1 get true and row 2 gets false.
                        val subVh = BillerSearchRecordDaoImpl(subItemView, 4)
                        subVh.bind(it, j != itemSize - 1)

                        val subItemSize = it?.subItems?.size ?: 0
                        // The third-level container is read from subVh and cast. If it is null,
                        // the show, fill and trim steps below do nothing.
                        val subItemViews = subVh.__preparedStmtOfDeleteBySearchText as LinearLayout?
                        if (subItemSize > 0) {
                            subItemViews?.setVisibleOrGone(true)
                            it?.subItems?.forEachIndexed { k, itItem ->
                                val count = subItemViews?.childCount ?: 0
                                // Third-level rows get a fixed height of 24dp instead of
                                // wrap_content.
                                val subItemViewsChild = (if (k in 0 until count) subItemViews?.get(k) else null)
                                    ?: LayoutInflater.from((subVh.__db as View).context)
                                        .inflate(LayoutIds.main_layout_my_asset_balance_sub_item, null).apply {
                                            subItemViews?.addView(
                                                this,
                                                LinearLayout.LayoutParams(
                                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                                    24.getDp()
                                                )
                                            )
                                        }
                                val subSubVh = BillerSearchRecordDaoImpl(subItemViewsChild, 4)
                                subSubVh.bind(itItem, k != subItemSize - 1)
                            }
                            // Example: 5 existing children and subItemSize = 3 gives extraSubRows
                            // = 2, so removeViews(3, 2) keeps only the first three.
                            val extraSubRows = (subItemViews?.childCount ?: 0) - subItemSize
                            if (extraSubRows > 0) subItemViews?.removeViews(subItemSize, extraSubRows)
                        } else {
                            // With no third-level items, the container is hidden and emptied so a
                            // reused row shows nothing from an earlier response.
                            subItemViews?.setVisibleOrGone(false)
                            subItemViews?.removeAllViews()
                        }

                    }
                    // Trims second-level rows left over from a response that had more sub-items.
                    val extraRows = (layoutViews?.childCount ?: 0) - itemSize
                    if (extraRows > 0) layoutViews?.removeViews(itemSize, extraRows)
                } else {
                    // A type-0 item with no sub-items keeps its header but loses all its rows.
                    layoutViews?.removeAllViews()
                }
            }
            // keep is the number of type-0 rows just bound. For example, 3 existing rows and 1
            // type-0 item give removeViews(1, 2).
            val keep = datas?.size ?: 0
            val extra = (binding?.itemContainer?.childCount ?: 0) - keep
            if (extra > 0) {
                binding?.itemContainer?.removeViews(keep, extra)
            }
        } else {
            binding?.itemContainer?.removeAllViews()
        }
        // Visibility follows the child count, so a response whose items are all type 1 or 2 hides
        // this container.
        binding?.itemContainer?.setVisibleOrGone((binding?.itemContainer?.childCount ?: 0) > 0)
        //类型：0:资产概览 1:权益类 2:信息类型
        binding?.itemContainer2?.removeAllViews()
        // itemContainer2 was emptied just above, so type-2 rows are inflated fresh each render in
        // response order, and type-1 items rebind the shared pointsSection.
        resp?.assetsItems?.forEach {
            when (it.itemType) {
                1 -> {
                    if (pointsSection == null) {
                        pointsSection = HomeFloatingAdapter(binding?.itemPointsStub, null)
                    }
                    pointsSection?.bindAssetItem(it)
                }

                2 -> {
                    val subView = LayoutInflater.from(this@MyAssetsActivity)
                        .inflate(LayoutIds.main_layout_total_asset_item_2, null)
                    binding?.itemContainer2?.addView(
                        subView,
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    // Margins are set after addView, once the row already holds LinearLayout
                    // params.
                    subView.setMarginsWithDefaults(
                        horizontal = 12f.getDp(),
                    )
                    // Each type-2 row gets its own adapter with no stub, built over the freshly
                    // inflated view.
                    HomeFloatingAdapter(null, subView).bindAssetItem(it)
                }

                else -> {}
            }
        }
        // The default tip text is set only while the tip is empty, so text already present is
        // kept.
        val showNetTip = NQEManager.isNetworkOffline()
        binding?.tvNetworkTips?.setVisibleOrGone(showNetTip)
        binding?.ivNetworkTips?.setVisibleOrGone(showNetTip)
        if (showNetTip && TextUtils.isEmpty(binding?.tvNetworkTips?.text)) {
            binding?.tvNetworkTips?.setText(StringResources.main_not_network_amount_tips)
        }
        // Overrides the yesterday-line visibility chosen earlier in this method whenever the
        // network is offline.
        if (showNetTip) {
            binding?.tvYesterdayReturn?.setVisibleOrGone(false)
        }
    }

    /**
     * Pairs with the register call in setupView so the bus drops this activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread. Other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            // reload the assets amount and guarantee detail
            392, 407 -> {
                // Same two requests, with the same arguments, as processLogic. The results reach
                // the observers set in initData.
                val model = viewModel
                AppToolkit.runRequest(model, { UserAssetsAmountCall() }, model.assetsLiveData, 0L, false, true, 12)
                val model1 = viewModel
                AppToolkit.runRequest(model1, { GuaranteeDetailCall() }, model1.assetsListLiveData, 0L, false, false, 28)
            }
        }
    }

    /**
     * Each required view is looked up in turn. The first lookup that returns null leaves the run
     * block with missingId still holding that view's id, and the method then throws naming it. For
     * example, if ivLogo is absent, the message reports ViewIds.ivLogo. On success, the binding is
     * returned and stored in binding.
     */
    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val contentView = layoutInflater.inflate(LayoutIds.main_activity_my_assets, null, false)
        // id of the view looked up last, reported when it is missing
        var missingId = ViewIds.adViewStub
        run {
            val adViewStub = ViewBindings.findChildViewById<ViewStub>(contentView, missingId) ?: return@run
            missingId = ViewIds.aivCompliance
            val aivCompliance =
                ViewBindings.findChildViewById<AppCompatImageView>(contentView, missingId) ?: return@run
            missingId = ViewIds.bottomStub
            val bottomStub = ViewBindings.findChildViewById<ViewStub>(contentView, missingId) ?: return@run
            missingId = ViewIds.csl_saving_report
            val cslSavingReport =
                ViewBindings.findChildViewById<ConstraintLayout>(contentView, missingId) ?: return@run
            missingId = ViewIds.itemContainer
            val itemContainer = ViewBindings.findChildViewById<LinearLayout>(contentView, missingId) ?: return@run
            missingId = ViewIds.itemContainer2
            val itemContainer2 = ViewBindings.findChildViewById<LinearLayout>(contentView, missingId) ?: return@run
            missingId = ViewIds.itemPointsStub
            val itemPointsStub = ViewBindings.findChildViewById<ViewStub>(contentView, missingId) ?: return@run
            missingId = ViewIds.ivLogo
            val ivLogo = ViewBindings.findChildViewById<ImageView>(contentView, missingId) ?: return@run
            missingId = ViewIds.ivNetworkTips
            val ivNetworkTips =
                ViewBindings.findChildViewById<AppCompatImageView>(contentView, missingId) ?: return@run
            missingId = ViewIds.ivShield
            val ivShield = ViewBindings.findChildViewById<ImageView>(contentView, missingId) ?: return@run
            missingId = ViewIds.ivToggleShowBalance
            val ivToggleShowBalance =
                ViewBindings.findChildViewById<ImageView>(contentView, missingId) ?: return@run
            missingId = ViewIds.layoutSecurityGuaranteed
            val layoutSecurityGuaranteed =
                ViewBindings.findChildViewById<FrameLayout>(contentView, missingId) ?: return@run
            missingId = ViewIds.layoutSecurityGuaranteedStub
            val layoutSecurityGuaranteedStub =
                ViewBindings.findChildViewById<ViewStub>(contentView, missingId) ?: return@run
            missingId = ViewIds.loadingView
            val loadingView =
                ViewBindings.findChildViewById<ContentLoadingProgressBar>(contentView, missingId) ?: return@run
            missingId = ViewIds.refreshLayout
            val refreshLayout =
                ViewBindings.findChildViewById<VerticalSwipeRefreshLayout>(contentView, missingId) ?: return@run
            missingId = ViewIds.titleBar
            // The title bar is only checked for presence. It is not passed to the binding.
            ViewBindings.findChildViewById<PpTitleBar>(contentView, missingId) ?: return@run
            missingId = ViewIds.tvEarningsAmount
            val tvEarningsAmount =
                ViewBindings.findChildViewById<IconicsTextView>(contentView, missingId) ?: return@run
            missingId = ViewIds.tvNetworkTips
            val tvNetworkTips =
                ViewBindings.findChildViewById<RoundedTextView>(contentView, missingId) ?: return@run
            missingId = ViewIds.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(contentView, missingId) ?: return@run
            missingId = ViewIds.tvTotalAssets
            val tvTotalAssets = ViewBindings.findChildViewById<TextView>(contentView, missingId) ?: return@run
            missingId = ViewIds.tvTotalAssetsAmount
            val tvTotalAssetsAmount =
                ViewBindings.findChildViewById<TextView>(contentView, missingId) ?: return@run
            missingId = ViewIds.tvYesterdayReturn
            val tvYesterdayReturn =
                ViewBindings.findChildViewById<IconicsTextView>(contentView, missingId) ?: return@run
            missingId = ViewIds.vsAdCompliance
            val vsAdCompliance = ViewBindings.findChildViewById<ViewStub>(contentView, missingId) ?: return@run
            // Arguments must stay in the constructor's order. The root view is cast to
            // LinearLayout.
            return MainActivityMyAssetsBinding(
                contentView as LinearLayout,
                adViewStub, aivCompliance, bottomStub, cslSavingReport, itemContainer,
                itemContainer2, itemPointsStub, ivLogo, ivNetworkTips, ivShield,
                ivToggleShowBalance, layoutSecurityGuaranteed, layoutSecurityGuaranteedStub, loadingView,
                refreshLayout, tvEarningsAmount, tvNetworkTips, tvTitle, tvTotalAssets,
                tvTotalAssetsAmount, tvYesterdayReturn, vsAdCompliance
            ).also { binding = it }
        }
        // Reached only after a failed lookup, because success returns from inside run.
        val resourceName = contentView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getLayoutId(): Int = 0
    override fun isForceNoNightMode(): Boolean = false

    override fun initStatusBar() {
        initStatusBar(0, true)

    }

    /**
     * A null report leaves the component as it was rather than hiding it. Missing title or content
     * falls back to the shown defaults.
     */
    fun showSavingReport(it: SavingMonthReport?) {
        if (it != null) {
            // 显示Saving Report组件
            binding?.cslSavingReport?.visibility = android.view.View.VISIBLE
            
            // 设置标题
            binding?.tvTitle?.text = it.title ?: "September Earnings"
            
            // 设置内容
            binding?.tvEarningsAmount?.text = it.content ?: "--"
            
            // 设置内容颜色
            try {
                val contentColor = it.contentColor
                // A null or invalid color leaves the text color unchanged, so an earlier color can
                // persist. The catch also swallows any parse failure, with the same result.
                if (contentColor != null && contentColor.isValidHexColor()) {
                    val colorInt = Color.parseColor(contentColor)
                    binding?.tvEarningsAmount?.setTextColor(colorInt)
                }
            } catch (e: Exception) {
                // 使用默认颜色，不显示日志
            }
            
            // 设置点击事件
            binding?.cslSavingReport?.setOnClickListener(NavigationClickListener(13))
        }
    }

    /**
     * The two observers differ only in the last argument: 0 for assetsLiveData and 1 for
     * assetsListLiveData.
     */
    override fun initData() {
        viewModel.assetsLiveData?.observe(this, Observer(MyAssetsCallback(this, this, 0)))
        viewModel.assetsListLiveData?.observe(this, Observer(MyAssetsCallback(this, this, 1)))
    }

    /**
     * Starts the first load. Event types 392 and 407 repeat these same calls later.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        // load the assets amount and guarantee detail
        val model = viewModel
        AppToolkit.runRequest(model, { UserAssetsAmountCall() }, model.assetsLiveData, 0L, false, true, 12)
        val model1 = viewModel
        AppToolkit.runRequest(model1, { GuaranteeDetailCall() }, model1.assetsListLiveData, 0L, false, false, 28)
    }

    /**
     * Registers for bus events, wires the balance toggle and pull-to-refresh, and applies fonts
     * before the first render.
     */
    override fun setupView() {
        EventBus.getDefault().register(this)
        
        binding?.ivToggleShowBalance?.setOnClickListener(
            SwitchClickListener(this, 20)
        )
        CommonUtils.applyFontByName(binding?.tvTotalAssetsAmount, "fonts/JalreVoNum-Bold.ttf")
        CommonUtils.applyFontByName(binding?.tvYesterdayReturn, "fonts/JalreVoNum-Regular.ttf")
        // Renders immediately from assetsAmount, which shows placeholders until a response
        // arrives.
        renderAssets(assetsAmount)
        // Posting to the decor view runs ActionRunnable on the main thread after the current setup
        // work.
        window.decorView.post(ActionRunnable(11, mainHandler, this))
        binding?.refreshLayout?.setOnRefreshListener(MultiTypeListener(this, 3))

    }
}
