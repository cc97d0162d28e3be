/*
 * Runs the merchant lookup screen at route "/credit_score/bind_merchant", where the user types an
 * account number, searches for the merchant and sees its name with optional tag and cash-back
 * image. processLogic starts requests for coupons and points, recent merchants and, depending on
 * stored and injected flags, an order flag and account registration. Results land in view-model
 * LiveData that initData observes through dispatcher objects. queryMerchant starts either an
 * immediate search or a delayed, cancellable one, each feeding its own LiveData. setupView wires
 * clicks, the input field, the recent-merchant list and several ad slots.
 */
package com.galviza.jalrevo.credit.ui.activity

import ads.DrawableUtils
import app.api.calls.CodePlateOrderFlagCall
import app.api.calls.CouponAndPointCall
import app.api.calls.RecentMerchantListCall
import app.api.calls.RegisterAccountCall
import app.api.calls.SearchAccountNumberCall
import app.api.calls.SearchAccountNumberRetryCall
import app.util.StatisticsUtil
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.observeLiveData
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.facebook.imagepipeline.nativecode.runLoadingRequest
import com.facebook.imagepipeline.nativecode.runRequest
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.galviza.jalrevo.credit.ui.adapter.PastShopHomeAdapter
import com.galviza.jalrevo.credit.ui.viewmodel.PayShopHomeViewModel
import com.galviza.jalrevo.custom_view.DividerDecoration
import com.galviza.jalrevo.custom_view.DimenResources
import com.galviza.jalrevo.custom_view.DrawableIds
import com.blankj.utilcode.util.KeyboardUtils
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import app.resources7.ColorIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources7.ViewIds
import app.resources9.ResourceIds as ResourceIds9
import app.account.login.DispatchLambda
import app.theme.ColorRes2
import app.transfer.tobank.CallbackDispatcher
import app.jara.refer.ReferEarnAdListener
import app.callback.AdListenerDispatcher
import app.liveness.webview.ContactLoader
import app.credit.callback.AccountNumberWatcher
import app.credit.callback.PayShopHomeObserver
import app.credit.callback.PayShopLogoTarget
import app.credit.callback.PayShopResultHandler
import app.sendmoney.ui.ClickDispatcher
import airtime.ListenerDispatcher
import app.view.gone
import app.view.setDebouncedClickListener
import app.view.setupEditText
import app.view.visible

@Route(path = "/credit_score/bind_merchant")
class PayShopHomeActivity : BaseMvvmActivity<PayShopHomeViewModel>(), View.OnClickListener {

    /**
     * Each view is looked up lazily on first access, so none of these may be touched before the
     * layout from getLayoutId is in place; the casting lookups throw if the id resolves to another
     * view type.
     */
    private val titleBar by lazy { findViewById<PpTitleBar>(ViewIds.title_bar_pay_shop_home) }
    private val backImage by lazy { findViewById<ImageView>(ViewIds.iv_scan) }
    val merchantNameText by lazy { findViewById<View>(ViewIds.tv_merchant_name) as TextView }
    val recyclerView by lazy { findViewById<RecyclerView>(ViewIds.recycler_view_pay_shop_home) }
    val placeholderView by lazy { findViewById<RelativeLayout>(ViewIds.ll_empty_placeholder) }
    val headerView by lazy { findViewById<TextView>(ViewIds.header_view) }
    val footerView by lazy { findViewById<ImageView>(ViewIds.rl_loading) }
    val pageCountText by lazy { findViewById<View>(ViewIds.tv_pay_shop_home_count) as TextView }
    private val topAdView by lazy { findViewById(ViewIds.top_ad_content_view) as SingleAdView }
    private val bottomAdView by lazy { findViewById(ViewIds.bottom_ad_content_view) as SingleAdView }
    private val popAdView by lazy { findViewById(ViewIds.pop_ad_content_view) as SingleAdView }
    val tipText by lazy { findViewById(ViewIds.tv_more) as TextView }
    private val marqueeView by lazy { findViewById<View>(ViewIds.marquee) as MarqueeView<*> }

    val inputEditText by lazy { findViewById(ViewIds.et_acc_number) as EditText }
    val hintText by lazy { findViewById<View>(ViewIds.tv_hint) as TextView }
    val infoText by lazy { findViewById<View>(ViewIds.tv_next) as TextView }
    val errorLayout by lazy { findViewById(ViewIds.ll_merchant_name) as ConstraintLayout }
    val loadingView by lazy { findViewById(ViewIds.loading_layout) as View }

    /**
     * Filled by ARouter.inject in setupView from the "extra_type" extra and stays -1 if the extra
     * is absent; processLogic starts RegisterAccountCall only when this equals 1.
     */
    @JvmField
    @Autowired(name = "extra_type")
    var entryType: Int? = -1

    /**
     * One adapter instance is shared: setupView gives it the item click listener and attaches it
     * to recyclerView.
     */
    val pastShopAdapter by lazy {
        PastShopHomeAdapter()
    }

    override fun initData() {
        // The safe calls mean a null LiveData is simply not observed. The same dispatcher classes
        // are reused across streams with different integer arguments.
        viewModel.recentMerchantData?.observe(this, Observer(PayShopHomeObserver(this, 0)))
        viewModel.searchAccountData?.observe(this, Observer(PayShopResultHandler(this, this, 0)))
        viewModel.registerAccountData?.observe(this, Observer(PayShopResultHandler(this, this, 1)))
        // Unlike the other streams, the delayed-search LiveData goes through the observeLiveData
        // helper, which takes two separate callbacks.
        observeLiveData(this, viewModel.searchAccountRetryData, this, CallbackDispatcher(this, 8), DispatchLambda(this, 27))
        viewModel.codePlateOrderFlagData?.observe(this, Observer(PayShopHomeObserver(this, 2)))
        viewModel.couponAndPointData?.observe(this, Observer(PayShopHomeObserver(this, 1)))
    }

    override fun getLayoutId(): Int = LayoutIds.cs_activity_pay_shop_home

    override fun processLogic(savedInstanceState: Bundle?) {
        val model = viewModel
        // Coupons and points and the recent-merchant list are requested on every call, with
        // results delivered to the LiveData observed in initData.
        model.runRequest({ CouponAndPointCall() }, model.couponAndPointData)
        val model1 = viewModel
        model1.runRequest({ RecentMerchantListCall() }, model1.recentMerchantData)
        val memberId = BaseApplication.get().user.memberId
        // The code-plate order flag is fetched only while the preference stored under the current
        // memberId key reads false.
        if (!SPUtils.getInstance().getBoolean(memberId)) {
            val model2 = viewModel
            model2.runRequest({ CodePlateOrderFlagCall() }, model2.codePlateOrderFlagData)
        }
        // The null check is paired with an explicit comparison because entryType is a nullable
        // Int.
        if (entryType != null && entryType == 1) {
            val model3 = viewModel
            model3.runRequest({ RegisterAccountCall() }, model3.registerAccountData)
        }
    }

    override fun setupView() {
        super.setupView()
        // Injection happens here, so entryType holds the routed value only after this line runs.
        ARouter.getInstance().inject(this)
        initStatusBar(ContextCompat.getColor(this, ColorIds.cs_main_color))
        titleBar.setRightImageView2ClickListener(ClickDispatcher(this, 11))
        setDebouncedClickListener(this, backImage);
        setDebouncedClickListener(this, infoText);
        setDebouncedClickListener(this, errorLayout);
        setDebouncedClickListener(this, tipText);
        // Focus and the soft keyboard go straight to the account field so the user can type
        // immediately.
        inputEditText.requestFocus()
        KeyboardUtils.showSoftInput(inputEditText)
        // The hint is a span whose font size is 12dp converted to pixels, set apart from the
        // field's own text size.
        inputEditText.hint =
            ScreenHelpers.newSpan("").append(getString(ResourceIds.cs_8_or_10_digits_account_number))
                .setFontSize(ScreenUtils.dip2px(12f))
                .create()
        // AccountNumberWatcher is attached as the field's text watcher.
        inputEditText.setupEditText(AccountNumberWatcher(this), null)
        pastShopAdapter.setOnItemClickListener(ListenerDispatcher(this, 4))
        recyclerView.setAdapter(pastShopAdapter)
        recyclerView.setLayoutManager(LinearLayoutManager(this))
        val pp_color_divider_line = ContextCompat.getColor(this, ColorRes2.ppColorDividerLine)
        val lineHeight = resources.getDimensionPixelOffset(DimenResources.dp1)
        // Draws a one-dp line in the divider colour between rows with zero insets; drawLastItem =
        // false leaves no line under the final row.
        val divider = DividerDecoration(pp_color_divider_line, lineHeight, 0, 0)
        divider.drawLastItem = false
        recyclerView.addItemDecoration(divider)
        //广告
        topAdView.setAdListener(AdListenerDispatcher(this, 18))
        bottomAdView.setAdListener(ReferEarnAdListener(8))
        DrawableUtils.bindAdView(marqueeView, true)
        DrawableUtils.bindAdView(popAdView, true)
        // Called with false at setup.
        showInterstitialAd(false)
    }

    /**
     * Builds a fresh InterstitialAdView for the pop slot id on every call and passes the display
     * flag into the ContactLoader handed to show.
     */
    fun showInterstitialAd(display: Boolean) {
        val adId = getString(ResourceIds9.ad_pay_shop_home_pop_slot_id)
        var adView = InterstitialAdView(adId, null)
        adView.setInterstitialListener(ReferEarnAdListener(9))
        adView.show(this, ContactLoader(display, 4));
    }

    /**
     * Branches on the clicked view's id; a null view gives a null id and matches no branch.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            ViewIds.tv_more -> {
                StatisticsUtil.getInstance().trackClick("PayshopHomepageMore")
                ARouter.getInstance().build("/credit_score/past_shop").navigation()
            }
            ViewIds.tv_next,
            ViewIds.ll_merchant_name -> {
                if(id== ViewIds.tv_next){
                    StatisticsUtil.getInstance().trackClick("PayshopHomepageNext")
                }
                if(id== ViewIds.ll_merchant_name){
                    StatisticsUtil.getInstance().trackClick("PayshopHomepageResult")
                }
                // Accepts any space-free length of at least 8 except 9. For example "1234 5678"
                // becomes 8 characters and is searched at once, "123456789" (9) shows the error,
                // and 10 or more characters pass.
                if (merchantNumber.length >= 8 && merchantNumber.length != 9) {
                    queryMerchant(merchantNumber, true)
                } else {
                    // On invalid input the hint shows the message and the merchant result row is
                    // hidden, so no stale result stays visible.
                    visible(hintText)
                    hintText.text = "The merchant number entered is incorrect, please re-enter 10-digits or 8-digits account number"
                    gone(errorLayout)
                }
            }

            ViewIds.iv_scan -> {
                StatisticsUtil.getInstance().trackClick("PayshopHomepageScanning")
                ARouter.getInstance().build("/qrcode/scan").navigation()

            }
        }
    }

    /**
     * Shows the next button and the hint with the given text and hides the merchant result row; a
     * null hint leaves the hint text empty.
     */
    fun showError(hint: String?) {
        visible(infoText)
        visible(hintText)
        hintText.text = hint
        gone(errorLayout)
    }

    /**
     * A null result changes nothing on screen. Otherwise the hint is hidden and the next button
     * and result row are shown.
     */
    fun showMerchantInfo(infoData: ParseInstalmentsQrcodeRsp.DataBean?) {
        if (infoData != null) {
            gone(hintText)
            visible(infoText)
            visible(errorLayout)

            val ssb = SpanUtils()
                .setFontSize(SizeUtils.dp2px(14f))
                .setForegroundColor(ContextCompat.getColor(this, ColorRes2.ppColorTextPrimary))
                .setFontFamily("sans-serif-medium")
                .append(infoData.merchantName)
            // labelType 0 adds no tag, 1 adds the agent tag image and any other value adds the
            // merchant tag, each after an 8dp space.
            when (infoData.labelType) {
                0 -> {}
                1 -> {
                    ssb.appendSpace(SizeUtils.dp2px(8f))
                    ssb.appendImage(DrawableIds.cv_sm_ic_send_agent_tag, 2)
                }
                else -> {
                    ssb.appendSpace(SizeUtils.dp2px(8f))
                    ssb.appendImage(DrawableIds.cv_sm_ic_send_merchant_tag, 2)
                }
            }
            // With a non-empty cash-back URL, the merchant name text is not set on this path.
            // Glide loads the image into a PayShopLogoTarget holding the span builder. With no URL
            // the span is applied directly.
            if (!TextUtils.isEmpty(infoData.cashBackPictureUrl)) {
                val target = PayShopLogoTarget(ssb, this)
                Glide.with(this).load(infoData.cashBackPictureUrl).centerCrop()
                    .into(target)
            } else {
                merchantNameText.text = ssb.create()
            }

        }
    }

    /**
     * isImmediate true sends a one-off search to searchAccountData with a 0 delay argument. False
     * starts a retry search with 200 and keeps its job so a later call can cancel it.
     */
    fun queryMerchant(snNo: String, isImmediate: Boolean) {
        // The request carries an empty first argument and the entered number as snNo.
        val request = ParseInstalmentsQrcodeReq("", snNo)
        if (isImmediate) {
            val model = viewModel
            model.runLoadingRequest(SearchAccountNumberCall(request, null), model.searchAccountData, 0L)
        } else {
            val model = viewModel
            // Cancel a still running delayed search before starting a new one
            if (model.searchAccountRetryJob?.isActive == true
                && model.searchAccountRetryJob?.isCancelled == false
                && model.searchAccountRetryJob?.isCompleted == false
            ) {
                model.searchAccountRetryJob?.cancel(null)
            }
            val call = SearchAccountNumberRetryCall(request, null)
            val liveData = model.searchAccountRetryData
            // pendingValue records which number the outstanding delayed search is for before it
            // starts.
            liveData.pendingValue = request.snNo
            // The returned job is stored so the cancellation check above can find it on the next
            // call.
            model.searchAccountRetryJob = model.runLoadingRequest(call, liveData, 200L)
        }
    }

    /**
     * Read fresh from the field on each access with all spaces removed, so formatting spaces never
     * count toward the length check in onClick.
     */
    val merchantNumber: String get() = inputEditText.text.toString().replace(" ", "")

    companion object {
        const val DEFAULT_VALUE11 = 0
    }
}
