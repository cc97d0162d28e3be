/*
 * Drives the credit-line opening screen: it shows lazily bound views filled from a CLMainData held
 * in mainData, and sends the apply tap to one of several screens. loadData requests the user's
 * data through RxJava on the IO scheduler, delivers the result on the main thread, and may show an
 * interstitial ad. initView fills the content views, derives loanType from mainData and attaches
 * the click and ad listeners. Every branch reads mainData through null-safe calls, so a missing
 * value falls through to a default or to the final else case. onApplyClicked tests the installment
 * flags first, then the cash-loan whitelist, then the instant whitelist, the same priority
 * initView uses to pick loanType.
 */
package com.galviza.jalrevo.credit.ui.fragment

import ads.DrawableUtils
import app.callback.AdClickListener
import app.callback.AdListenerDispatcher
import callback.FragmentDataObserver
import app.callback.OpenFragmentClickListener
import app.config.ProviderHolder
import app.bridge.factory.BridgeFactoryA as AdResultCallback
import app.drawee.AppUtils2 as AppUtils
import app.cache.CreditRepository
import app.resources7.ColorIds
import app.resources9.DrawableIds
import app.resources7.LayoutIds
import app.resources7.ResourceIds
import app.resources12.ViewIds
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.view.setDebouncedClickListener
import app.view.setVisibleOrGone

import android.graphics.Typeface
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.horcrux.svg.ScreenHelpers
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.util.statistic.core.AutoTrackUtil
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.interfaces.CLActiveInterface
import com.galviza.jalrevo.credit.ui.dialog.CLStopOpenDialog
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.marqueeview.MarqueeView
import com.blankj.utilcode.util.BarUtils
import com.galviza.jalrevo.util.ToastUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat

/**
 * Each lazy view is looked up by findViewById on first access and the result is kept, so touching
 * one before the layout exists would keep whatever that first lookup returned.
 */
open class CLOpenFragment : BaseFragment() {

    var marqueeView: MarqueeView? = null

    private val popupAdView by lazy { findViewById<SingleAdView>(ViewIds.csCssvAdBtPop) }
    private val bannerLayout by lazy { findViewById<View>(ViewIds.csFlAdBtMidBt) }
    private val tipView by lazy { findViewById<View>(ViewIds.csRvClApplyTipView) }
    private val borrowAdView by lazy { findViewById<SingleAdView>(ViewIds.csCssvAdBtMid) }
    private val expireDaysText by lazy { findViewById<TextView>(ViewIds.csTvAdBtExpiredInNDays) }
    private val applyButton by lazy { findViewById<TextView>(ViewIds.csTvClMainApply) }
    private val topAdView by lazy { findViewById<SingleAdView>(ViewIds.csAdvClApply) }
    private val hintText by lazy { findViewById<TextView>(ViewIds.csTvAdBtHintMsg) }
    private val rateTipView by lazy { findViewById<TextView>(ViewIds.csIvDailyInterestTip) }
    private val expireGroup by lazy { findViewById<Group>(ViewIds.cs_group_expired_in) }
    private val applyLayout by lazy { findViewById<ConstraintLayout>(ViewIds.csConApplyLayout) }
    private val bottomAdView by lazy { findViewById<SingleAdView>(ViewIds.cs_cl_banner_ad_view) }
    private val titleBar by lazy { findViewById<PpTitleBar>(ViewIds.csTitleBar) }
    private val loanBannerView by lazy { findViewById<View>(ViewIds.cs_loan_banner_view) }
    private val subTitleText by lazy { findViewById<TextView>(ViewIds.csTvVelleLixId) }

    private val actionButton by lazy {
        findViewById<RoundedTextView>(
            ViewIds.toSowTxt
        )
    }

    private val productIcon by lazy { findViewById<ImageView>(ViewIds.csIvRecommend) }
    private val maxLoanDayText by lazy { findViewById<TextView>(ViewIds.csTvMaxLoanDay) }
    private val balanceText by lazy { findViewById<TextView>(ViewIds.csTvBalance) }
    private val installmentLayout by lazy { findViewById<ConstraintLayout>(ViewIds.csConInstalmentLayout) }
    private val rateText by lazy { findViewById<TextView>(ViewIds.csTvInsOpenRateInfo) }
    private val termText by lazy { findViewById<TextView>(ViewIds.csTvInsOpenTerm) }
    private val maxLoanDaysText by lazy { findViewById<TextView>(ViewIds.csTvInsOpenMexLoadDays) }
    private val installmentsText by lazy { findViewById<TextView>(ViewIds.csTvInsOpenUpInstallments) }
    private val secondTitleBar by lazy { findViewById<PpTitleBar>(ViewIds.csSecondTitleBar) }
    private val topBgImage by lazy { findViewById<ImageView>(ViewIds.csCcUpgradeTopBgImg) }
    private val hiddenStub by lazy { findViewById<ViewStub>(ViewIds.stub_hidden_layout) }
    private val contentStub by lazy { findViewById<ViewStub>(ViewIds.stub_content_layout) }

    /**
     * Shared by initView, onApplyClicked, updateApplyButtonState and initContentViews; while it is
     * null every flag check fails, numbers fall back to their defaults and the apply tap ends at
     * the final else toast.
     */
    var mainData: CLMainData? = null
    /**
     * Starts as "CASH_LOAN" and changes only in initView; onApplyClicked passes literal loan types
     * to navigateVelleLix rather than this field.
     */
    var loanType = "CASH_LOAN"

    override fun getLayoutId(): Int = LayoutIds.cs_cl_open_layout

    /**
     * subscribeOn moves the network call to an IO thread and observeOn hands the result back to
     * the main thread, so the observer may touch views.
     */
    override fun loadData() {
        CreditRepository.getInstance().apiService
            .getCLOpenUserListData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FragmentDataObserver(this, 1))

        // The interstitial is built only while the activity is alive, the fragment is added and a
        // context exists, because show needs requireContext, which throws when no context is
        // attached.
        if (AppCommonUtils.isActivityAlive(getActivity()) && isAdded && context != null) {
            try {
                InterstitialAdView(
                    getString(ResourceIds.cl_open_pop_slot_id),
                    1,
                    AdClickListener(2),
                    AdResultCallback(19)
                ).show(requireContext())
            } catch (e: Exception) {
                // Any exception from building or showing the ad is printed and dropped, so a
                // failing ad never stops the screen.
                e.printStackTrace()
            }
        }
    }

    /**
     * Content views are filled before loanType is derived, and both read mainData as it stands at
     * this moment; if it is still null, loanType keeps its current value and the views show
     * defaults.
     */
    override fun initView(): Int {
        activity?.let { BarUtils.setStatusBarLightMode(it, true) }
        initContentViews()
        context?.let {
            // Priority order: installmentUserA false, installmentUserC true and velleLixWhitelist
            // "1" gives "CASH_INSTALLMENT_LOAN", since the installment test is checked first; if
            // no test matches, loanType stays unchanged.
            if (mainData?.installmentUserA == true || mainData?.installmentUserC == true) {
                loanType = "CASH_INSTALLMENT_LOAN"
            } else if (mainData?.velleLixWhitelist == "1") {
                loanType = "CASH_LOAN"
            } else if (mainData?.instantWhitelist == true) {
                loanType = "CASH_INSTANT_LOAN"
            }
        }
        // The same fragment is handed to each listener with its own index: 0 and 1 for the two
        // back buttons, 2 for apply, 3 for the action button and 4 for the subtitle.
        titleBar?.setBackButtonClickListener(OpenFragmentClickListener(this, 0))
        secondTitleBar?.setBackButtonClickListener(OpenFragmentClickListener(this, 1))
        getApplyButton()?.let { setDebouncedClickListener(OpenFragmentClickListener(this, 2), it) }
        actionButton?.let { setDebouncedClickListener(OpenFragmentClickListener(this, 3), it) }
        DrawableUtils.prepareView(topAdView)
        DrawableUtils.prepareView(bottomAdView)
        DrawableUtils.prepareView(borrowAdView)
        popupAdView?.setAdListener(AdListenerDispatcher(this, 0))
        subTitleText?.let { setDebouncedClickListener(OpenFragmentClickListener(this, 4), it) }
        // Kotlin writes a null tag as the text "null", so the screen name is
        // "CLOpenFragment_RE_ACTIVE" for tag RE_ACTIVE or "CLOpenFragment_null" with no data; a
        // subclass contributes its own simple name.
        val map = HashMap<String, String>()
        map["screen_name"] =
            this::class.java.simpleName + "_" + mainData?.userTag
        AutoTrackUtil.trackActivityProperties(activity, map)
        return 0
    }

    /** The element details of this page's click events: the user's tag, as the screen name carries it. */
    val trackParams: String
        get() = mainData?.userTag ?: ""

    /**
     * Java callers see this getter as applyButtonView().
     */
    @JvmName("applyButtonView")
    fun getApplyButton(): TextView? = applyButton

    /**
     * When the host activity does not implement CLActiveInterface, loanType is not used and the
     * user goes to the finance tab of the home screen instead.
     */
    fun navigateVelleLix(loanType: String) {
        if (activity is CLActiveInterface) {
            (activity as CLActiveInterface).activeVelleLix(loanType)
        } else {
            ScreenHelpers.navigateWithString("/main/home", "tab", "finance")
        }
    }

    // Routes the apply action according to the user's installment and whitelist state
    fun onApplyClicked() {
        // Nothing happens without a context; otherwise the provider index is set to 2 before any
        // branch runs, so every route below starts with it set.
        context?.let { safeContext ->
            ProviderHolder.getInstance().index = 2
            when {
                mainData?.installmentUserA == true || mainData?.installmentUserC == true -> {
                    // An account status of 1 on either the card or the cash-loan account outranks
                    // all other installment cases and opens the total-overdue screen.
                    if (mainData?.okCardAccountStatus == 1 || mainData?.velleLixAccountStatus == 1) {
                        AppUtils.jumpToPath("/credit_score/cs_cl_total_overdue_activity")
                    } else if (mainData?.userTag == "OPEN_ACCOUNT_REJECT_DAYS" || (mainData?.userTag ?: "") == "RETRY_TIME_TAG") {
                        ARouter.getInstance()
                            .build("/credit_score/cs_cl_penalty_period_activity")
                            .withInt("cl_remain_days", mainData?.remainingDays ?: 1)
                            .withLong("cl_remain_date", mainData?.remainingDate ?: 0L)
                            .navigation()
                    } else if (mainData?.productSubs?.any { it.productSubId == 1 || it.productSubId == 3 } == true) {
                        navigateVelleLix("CASH_INSTALLMENT_RAISE_AMOUNT")
                    } else {
                        // A credit card applyStatus of 1 selects the cash open guide; any other
                        // status, or no card, selects the double open guide.
                        val isCreditCard = if (mainData?.creditCard?.applyStatus == 1) 1 else 0
                        ScreenHelpers.navigateWithString(
                            "/credit_score/cl_main_open_account_activity",
                            "CL_OPEN_ACCOUNT_TYPE_PATH",
                            if (isCreditCard != 0) {
                                "/credit_score/oc_cash_open_guide_fragment"
                            } else {
                                "/credit_score/oc_double_open_guide_fragment"
                            }
                        )
                    }
                }
                mainData?.velleLixWhitelist == "1" -> {
                    // Only the first bill is passed on, serialized to JSON by the Gson instance
                    // taken from HandlerWrapper's target; the cast throws if that target is not a
                    // Gson.
                    if (!mainData?.okCardBillList.isNullOrEmpty()) {
                        ARouter.getInstance()
                            .build("/credit_score/cl_oc_bill_activity")
                            .withString(
                                "cl_oc_bill_data",
                                (HandlerWrapper.getInstance()
                                    .target as Gson).toJson(mainData?.okCardBillList?.get(0))
                            )
                            .navigation()
                    } else if (mainData?.userTag == "CASH_LOAN_WHITE_LIST" || mainData?.userTag == "RE_ACTIVE") {
                        navigateVelleLix("CASH_LOAN")
                    } else {
                        // A whitelisted user with no bills and another tag sees the dialog with
                        // the server's errorText.
                        CLStopOpenDialog(safeContext).apply {
                            setContent(mainData?.errorText)
                            show()
                        }
                    }
                }
                mainData?.instantWhitelist == true -> {
                    // An instant-whitelisted user without a jalrevo account gets a toast instead
                    // of navigation.
                    if (mainData?.jalrevoAccount == true) {
                        navigateVelleLix("CASH_INSTANT_LOAN")
                    } else {
                        ToastUtils.showLong(getString(ResourceIds.cs_cl_jalrevo_account_unavailable))
                    }
                }
                else -> {
                    // Reached when the user is in none of the three groups, including when
                    // mainData is null.
                    ToastUtils.showLong(getString(ResourceIds.cs_cl_no_short_cash_white_user))
                }
            }
        }
    }

    /**
     * Always enables the button first; the two branches below then decide its label, background
     * and expiry display.
     */
    fun updateApplyButtonState() {
        getApplyButton()?.isEnabled = true
        getApplyButton()?.text = getString(ResourceIds.cs_cl_apply)
        // busiType 12 or 13 selects the pre-credit card look, and the early return keeps the plain
        // layout below from overwriting it.
        if (mainData?.velleLixWhitelistData?.busiType == 12 || mainData?.velleLixWhitelistData?.busiType == 13) {
            applyLayout?.setBackgroundResource(DrawableIds.cs_cl_top_precredit_card_bg)
            expireGroup?.visibility = View.VISIBLE
            expireDaysText?.visibility = View.VISIBLE
            // With expireDays 5 the text is filled with 5 and shown; with 0, a negative value or
            // null it is hidden, and only then does this branch set the borrow ad slot.
            if ((mainData?.velleLixWhitelistData?.expireDays ?: 0L) > 0L) {
                expireDaysText?.text = getString(
                    ResourceIds.cs_cl_expired_in_days,
                    mainData?.velleLixWhitelistData?.expireDays ?: 0L
                )
                expireDaysText?.visibility = View.VISIBLE
            } else {
                expireDaysText?.visibility = View.GONE
                borrowAdView?.setSlotId(getString(ResourceIds.cl_open_borrow_bt_single_ad_slot_id))
            }
            getApplyButton()?.text = getString(ResourceIds.cs_get_loan_amounts)
            return
        }
        // Plain layout for every other busiType: white background, expiry hidden and the borrow ad
        // slot always set.
        applyLayout?.setBackgroundResource(com.galviza.jalrevo.custom_view.DrawableIds.cv_shape_rect_corner_12_bg_white)
        expireGroup?.visibility = View.GONE
        expireDaysText?.visibility = View.GONE
        borrowAdView?.setSlotId(getString(ResourceIds.cl_open_borrow_bt_single_ad_slot_id))
        getApplyButton()?.text = getString(ResourceIds.cs_cl_apply)
    }

    /**
     * Returns before touching any view if the activity is gone.
     */
    fun initContentViews() {
        if (!AppCommonUtils.isActivityAlive(getActivity())) {
            return
        }
        // Making a ViewStub visible inflates its layout; the content stub is shown and the hidden
        // stub is kept gone.
        contentStub?.visibility = View.VISIBLE
        hiddenStub?.visibility = View.GONE
        context?.let { safeContext ->
            DecimalFormat("0.00%").let { percentFormat ->
                rateText?.let { textView ->
                    val utils = ScreenHelpers.newSpan("Daily Interest low to ")
                        .setForegroundColor(
                            ContextCompat.getColor(
                                safeContext,
                                ColorIds.cs_cl_main_color
                            )
                        )
                    // DecimalFormat "0.00%" multiplies by 100, so the default ratio 0.001 becomes
                    // "0.10%", which is joined with a space to the colored lead-in span and set in
                    // the medium sans-serif face.
                    textView.text = ScreenHelpers.appendJoined(
                        " ",
                        percentFormat.format(mainData?.creditCard?.loanMinRatio ?: 0.001),
                        utils
                    )
                        .setForegroundColor(
                            ContextCompat.getColor(
                                safeContext,
                                ColorIds.cs_cl_main_color
                            )
                        ).setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL))
                        .create()
                }
            }
        }
        // The installment panel and the product icon below use the same rule, so both show only
        // when a product sub has id 1 or 3 and both are gone otherwise.
        installmentLayout?.let {
            val hasInstallment =
                mainData?.productSubs?.any { subData -> subData.productSubId == 1 || subData.productSubId == 3 }
                    ?: false
            setVisibleOrGone(it, hasInstallment)
        }
        productIcon?.let {
            val hasInstallment =
                mainData?.productSubs?.any { subData -> subData.productSubId == 1 || subData.productSubId == 3 }
                    ?: false
            setVisibleOrGone(it, hasInstallment)
        }
        // A missing balance is shown as 0.
        balanceText?.text =
            CommonUtils.formatCurrencyNoDecimals(mainData?.creditCard?.availableBalance ?: 0L, true)
        // Only the first product sub is used. With none, the text is left empty.
        maxLoanDayText?.text = mainData?.productSubs?.firstOrNull()?.maxLoanDay?.toString() ?: ""
        // Term 6, span 30 and unit "D" give "6 Terms, 30 days/term"; any other unit, null
        // included, gives "month/term".
        mainData?.config?.let { config ->
            termText?.text = "${config.term} Terms, ${config.termSpan}${
                if (config.termSpanUnit == "D") " days/term" else " month/term"
            }"
            maxLoanDaysText?.text = config.maxLoanDays.toString()
            installmentsText?.text =
                getString(ResourceIds.cs_cl_up_to_installments, config.term)
        }
        // The top background is loaded from the built icon URL, with a local drawable as
        // placeholder.
        topBgImage?.let {
            CommonUtils.loadImageWithPlaceholder(
                it,
                CommonUtils.buildIconUrl("/cs_cl_ins_open_top_bg_img.png"),
                DrawableIds.cs_cl_open_bg
            )
        }
    }
}
