/*
 * Builds and refreshes a savings home screen: the fields hold lazily resolved views and the latest
 * server answers, and the listener objects built with this fragment read and write them. initData
 * fills placeholder amounts, draws the account area from the stored visibility preference and
 * attaches observers to the view model's live data. loadData starts the home request, the initial
 * load and a flow collector, and starts a coupon write-off when the host activity's intent names
 * the business "CashCoupon". Every onResume re-requests account info and statistics, and a full
 * reload happens from the second resume on. initView registers with EventBus and onDestroy
 * unregisters, and event type 548 redraws the interest rate label.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import com.galviza.adsdk.AdManager
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.LevelListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bridge.factory.BridgeFactoryA
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeViewV2
import com.galviza.adsdk.widgets.banner.BannerAdView
import com.galviza.jalrevo.core.base.BaseLazyMvvmFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.rsp.GetAutoTransferConfigResp
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.dialog.BaseDialogFragment
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.bean.req.QueryCashBoxStatReq
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.bean.resp.GetCashBoxAccountInfoResp
import com.galviza.jalrevo.valrebex.bean.resp.GetInterestRateConfigResp
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.valrebex.ui.activity.CashBoxMainActivity
import com.galviza.jalrevo.valrebex.ui.adapter.CashBoxTransactionAdapter
import com.galviza.jalrevo.valrebex.ui.dialog.NewerTipDialogFragment
import com.galviza.jalrevo.valrebex.ui.dialog.TurnOnAutoSaveDialogFragment
import com.galviza.jalrevo.valrebex.ui.viewmodel.CashBoxViewModel
import com.galviza.jalrevo.util.ScreenUtils
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.StatisticsUtil
import app.manage.api.InterestRateConfigHolder
import app.resources9.ResourceIds
import account.callbacks.CallbackDispatcher
import app.icons.DrawableUtils as IconUtils
import icons.jalrevo.IconResources
import kotlinx.coroutines.launch
import app.callback.AdClickListener
import app.callback.AdListenerDispatcher as MarqueeAdListener
import app.liveness.webview.ContactLoader
import app.resources.DrawableRes2
import app.resources.LayoutIds
import app.resources.StringIds
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.prefs.AppUtils2
import app.cashbox.CashBoxAccountInfoFetcher
import app.cashbox.CashBoxFlowCollector
import app.cashbox.CashBoxHomeFetcher
import app.cashbox.CashBoxTransactionListQuery
import app.cashbox.WriteOffCashCoupon
import app.theme.ColorRes2
import app.view.setVisible

/**
 * Screen state lives in public mutable fields so that the companion functions and the listener and
 * handler objects constructed with this fragment can read and change it.
 */
class CashBoxMainFragment : BaseLazyMvvmFragment<CashBoxViewModel>() {

    /**
     * Set by updateInterestRate from the stored int, which defaults to 0. A value of 1 makes the
     * rate label show the disabled text instead of a percentage.
     */
    var investInterestDisabled = 0
    var statFlag = false
    /**
     * Replaced only by onActivityResult. A successful result without the extra sets it to null.
     */
    var stateInfo: GetBeforeOrderResp.StateInfo? = null
    /**
     * Passed to updateAccountInfo in initData, so it may still be null at that first render.
     */
    var accountInfo: GetCashBoxAccountInfoResp.CashBoxAccountInfo? = null
    /**
     * Read by both companion functions. Only isAutoTransfer == 1 counts as ON, and a null config
     * counts as OFF.
     */
    var autoTransferConfig: GetAutoTransferConfigResp? = null
    /**
     * Copied from experienceGoldShowType in updateAccountInfo. It picks the analytics element name
     * sent with the view event.
     */
    var reviewShowType = 0
    var mobileDailyLimit: Long = 0L
    var withdrawInterceptEnabled = false

    /**
     * Each Lazy runs its finder once, on the first .value read, and returns that same result on
     * every later read. Callers cast the Any? result with a nullable cast, so a null makes the
     * following ?. calls do nothing, while a value of another widget type would throw
     * ClassCastException.
     */
    val autoSaveCard: Lazy<Any?> = lazy(CashBoxTrialViewFinder(this, 2))
    val transactionRecyclerView: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 5))
    val moneyOutAmount: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 17))
    val moneyInAmount: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 27))
    private val child: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 28))
    val autoSaveAmount: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 29))
    /**
     * Indices count separately for each finder class, so CashBoxTrialViewFinder 2 and
     * CashBoxMainViewFinder 2 are different entries.
     */
    val container: Lazy<Any?> = lazy(CashBoxTrialViewFinder(this, 0))
    val avatar: Lazy<Any?> = lazy(CashBoxTrialViewFinder(this, 1))
    val titleGradientBg: Lazy<Any?> = lazy(CashBoxTrialViewFinder(this, 3))
    val closeBtn: Lazy<Any?> = lazy(CashBoxTrialViewFinder(this, 4))
    val bannerAdView: Lazy<Any?> = lazy(CashBoxTrialViewFinder(this, 5))
    val trialCashAction: Lazy<Any?> = lazy(CashBoxTrialViewFinder(this, 6))
    val trialCashBalance: Lazy<Any?> = lazy(CashBoxTrialViewFinder(this, 7))
    val trialCashLayout: Lazy<Any?> = lazy(CashBoxTrialViewFinder(this, 8))
    val trialCashBanner: Lazy<Any?> = lazy(CashBoxTrialViewFinder(this, 9))
    val activityLayout: Lazy<Any?> = lazy(CashBoxTrialViewFinder(this, 10))
    val autoSaveStatus: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 1))
    val autoSaveLayout: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 2))
    val currencySymbol: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 3))
    val helpIcon: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 4))
    val infoIcon: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 6))
    val interestRateText: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 7))
    val actionButton: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 8))
    val totalIncome: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 9))
    val trialIncomeView: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 10))
    val trialCashDivider: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 12))
    val yesterdayIncome: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 13))
    val frozenAmount: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 14))
    val frozenLayout: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 15))
    val tipsIcon: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 16))
    val cashBoxBalance: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 18))
    val accountStatusTag: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 19))
    val balanceVisibilityToggle: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 20))
    private val divider: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 21))
    val bannerLayout: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 22))
    val marqueeAd: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 23))
    val titleBar: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 24))
    val trialHelpText: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 25))
    val autoSaveHint: Lazy<Any?> = lazy(CashBoxMainViewFinder(this, 26))

    // true until the first onResume has run
    var newyears = true
    /**
     * One adapter instance is kept for the fragment's lifetime. initView attaches it to the
     * transaction list and sets its item click listener.
     */
    val transactionAdapter = CashBoxTransactionAdapter(true, false)
    var localTime = -1L

    companion object {

        @JvmStatic
        fun showTurnOnAutoSaveDialog(fragment: CashBoxMainFragment) {
            // A null config passes a null agreement URL to the dialog.
            val dialog = TurnOnAutoSaveDialogFragment.newInstance(fragment.autoTransferConfig?.agreementUrl)
            // The finder class behind the lazy views is also invoked directly here, with index 0
            // on confirm and 11 on dismiss. No Lazy field uses either index.
            dialog.onConfirmAction = { CashBoxMainViewFinder(fragment, 0).invoke() }
            dialog.onDismissAction = { CashBoxMainViewFinder(fragment, 11).invoke() }
            // The dialog goes into the child fragment manager, so it is tied to this fragment
            // rather than to the activity.
            dialog.show(fragment.childFragmentManager, "showTurnOnAutoSaveDialog")
        }

        @JvmStatic
        fun updateAutoSaveView(fragment: CashBoxMainFragment) {
            (fragment.autoSaveStatus.value as TextView?)?.text =
                if (fragment.autoTransferConfig?.isAutoTransfer == 1) "ON" else "OFF"
            (fragment.autoSaveHint.value as TextView?)?.text =
                if (fragment.autoTransferConfig?.isAutoTransfer == 1) "Your balance is earning daily now!"
                else "Turn it on to earn money daily!"
            (fragment.autoSaveStatus.value as TextView?)?.setTextColor(
                if (fragment.autoTransferConfig?.isAutoTransfer == 1) {
                    ContextCompat.getColor(fragment.requireContext(), ColorRes2.ppColorSuccess)
                } else {
                    ContextCompat.getColor(fragment.requireContext(), ColorRes2.ppColorError)
                }
            )
            (fragment.autoSaveStatus.value as TextView?)?.let { statusView ->
                val drawable = ContextCompat.getDrawable(
                    fragment.requireContext(),
                    DrawableRes2.mm_bg_auto_save
                ) as LevelListDrawable
                // The level selects an item of the LevelListDrawable: 1 for ON, 0 for OFF. The
                // cast above throws if the resource is not a level list.
                drawable.level = if (fragment.autoTransferConfig?.isAutoTransfer == 1) 1 else 0
                statusView.background = drawable
            }
        }
    }

    /**
     * Returns at once when the host activity is not alive. isResume is passed on to the show
     * callback together with 2, and initView calls this with false.
     */
    fun showInterstitialAd(isResume: Boolean) {
        if (!AppCommonUtils.isActivityAlive(activity)) {
            return
        }
        if (isAdded && context != null) {
            // Any exception while building or showing the ad is printed and dropped, so the rest
            // of initView still runs.
            try {
                // The ad slot id comes from a string resource, so the slot can change without
                // changing code.
                val slotId = getString(ResourceIds.ad_cashbox_home_pop_slot_id)
                InterstitialAdView(slotId, 0, AdClickListener(24), BridgeFactoryA(19))
                    .show(context, ContactLoader(isResume, 2))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Does nothing while the fragment has no context. A true flag picks the show icon and a false
     * flag the hide icon.
     */
    fun updateBalanceVisibilityIcon(show: Boolean) {
        val context = context
        if (context != null) {
            (balanceVisibilityToggle.value as IconicsImageView?)?.let { imageView ->
                val icon = IconicsDrawable(context, if (show) IconResources.pay_Show else IconResources.pay_Hide)
                // The dispatcher is cast to a function on IconicsDrawable and applied to configure
                // the icon before it is set. The cast throws if the object is not such a function.
                icon.apply(CallbackDispatcher(this, 19) as (IconicsDrawable) -> Unit)
                imageView.icon = icon
            }
        }
    }

    /**
     * Steps run in a fixed order: icon, status tag, frozen row, row click listener and balance
     * color run for any info, null included. The value fields change only when info is non-null,
     * so a null info leaves their previous text in place. The frozen amount is written before the
     * show check, so it stays readable while the other amounts are masked.
     */
    fun updateAccountInfo(show: Boolean, info: GetCashBoxAccountInfoResp.CashBoxAccountInfo?) {
        updateBalanceVisibilityIcon(show)

        (accountStatusTag.value as RoundedTextView?)?.visibility =
            if (info != null && info.accountStatus == 3) View.VISIBLE else View.GONE

        // A null info counts as zero. The frozen row shows only when the balance is above zero.
        val frozenBalance = info?.frozenBalance ?: 0L
        if (frozenBalance > 0L) {
            (frozenLayout.value as LinearLayout?)?.visibility = View.VISIBLE
            (frozenAmount.value as TextView?)?.text =
                "Frozen Amount:" + CommonUtils.getAmountStringWithCurrency(info?.frozenBalance ?: 0L, true)
        } else {
            (frozenLayout.value as LinearLayout?)?.visibility = View.GONE
        }

        (frozenLayout.value as LinearLayout?)?.setOnClickListener(ActionClickListener(1, info, this))

        (cashBoxBalance.value as TextView?)?.setTextColor(
            if (info != null && info.accountStatus == 3) {
                ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextDisable)
            } else {
                ContextCompat.getColor(requireContext(), ColorRes2.ppColorTextPrimary)
            }
        )

        if (info != null) {
            if (show) {
                (cashBoxBalance.value as TextView?)?.text =
                    CommonUtils.getAmountStringWithCurrency(info.cashBoxBalance, true)
                // Status 1 switches both income views to plain sans-serif because they then carry
                // the message text. Any other status restores the numeric bold font that initView
                // first applied.
                if (info.status == 1) {
                    (yesterdayIncome.value as TextView?)?.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                    getTrialIncomeTextView()?.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
                } else {
                    CommonUtils.setTextFont(yesterdayIncome.value as TextView?, "fonts/JalreVoNum-Bold.ttf")
                    CommonUtils.setTextFont(getTrialIncomeTextView(), "fonts/JalreVoNum-Bold.ttf")
                }
                (yesterdayIncome.value as TextView?)?.let { textView ->
                    val msg = if (info.status == 1) {
                        info.msg
                    } else if (info.yesterdayIncome == null) {
                        "--"
                    } else {
                        CommonUtils.getAmountStringWithCurrency(info.yesterdayIncome, true)
                    }
                    // A null message also falls back to "--". For example, status 1 with a null
                    // msg shows "--", and status 2 with a null yesterdayIncome shows "--" as well.
                    textView.text = msg ?: "--"
                }

                // This text only lasts when experienceGoldYesterdayIncome is 0 or less, and then
                // the view is hidden below. For an income of 500, the text is replaced by the
                // formatted 500 plus " From Trial Cash" and the view and divider become visible.
                getTrialIncomeTextView()?.text = if (info.experienceGoldStatus == 1) {
                    info.msg
                } else {
                    CommonUtils.getAmountStringWithCurrency(info.experienceGoldYesterdayIncome, true)
                }

                if (info.experienceGoldYesterdayIncome > 0L) {
                    getTrialIncomeTextView()?.visibility = View.VISIBLE
                    (trialCashDivider.value as View?)?.visibility = View.VISIBLE
                    getTrialIncomeTextView()?.text =
                        CommonUtils.getAmountStringWithCurrency(info.experienceGoldYesterdayIncome, true) + " From Trial Cash"
                } else {
                    (trialCashDivider.value as View?)?.visibility = View.GONE
                    getTrialIncomeTextView()?.visibility = View.GONE
                }

                (totalIncome.value as TextView?)?.text =
                    CommonUtils.getAmountStringWithCurrency(info.totalIncome, true)
            } else {
                (cashBoxBalance.value as TextView?)?.text = "****"
                (yesterdayIncome.value as TextView?)?.text = "****"
                (totalIncome.value as TextView?)?.text = "****"
                // The trial income text is masked too, but the trial cash block below is not
                // affected by the show flag.
                getTrialIncomeTextView()?.text = "****"
            }
            // This block runs whether or not amounts are masked, so the trial cash balance and the
            // available amount are always shown in full when the activity is open.
            if (info.activityIsOpen) {
                (activityLayout.value as LinearLayout?)?.setVisible(true)
                if (info.experienceGoldIsOpen) {
                    (trialCashBanner.value as ImageView?)?.visibility = View.GONE
                    (trialCashLayout.value as ConstraintLayout?)?.visibility = View.VISIBLE

                    (trialCashBalance.value as TextView?)?.let { textView ->
                        val str = CommonUtils.getAmountStringWithCurrency(info.experienceGoldBalance, true)
                        // replace removes every ".00" in the string, so a formatted "10.00"
                        // becomes "10", while "10.50" stays as it is.
                        textView.text = "Trial Cash: " + str.replace(".00", "")
                    }

                    (trialCashAction.value as TextView?)?.let {
                        // Only an unclaimed amount of exactly 0 gives "Earn More". Any other
                        // value, negative included, gives "Available:" plus the amount.
                        val trialAction = if (info.experienceGoldUnclaimed == 0L) {
                            "Earn More"
                        } else {
                            val str = CommonUtils.getAmountStringWithCurrency(info.experienceGoldUnclaimed, true)
                            "Available: " + str.replace(".00", "")
                        }
                        it.text = trialAction
                    }
                } else {
                    (trialCashBanner.value as ImageView?)?.visibility = View.VISIBLE
                    (trialCashLayout.value as ConstraintLayout?)?.visibility = View.GONE
                    // The banner image is loaded only when the trial cash layout is closed, and it
                    // is loaded from info.banner on each call.
                    CommonUtils.loadImage(trialCashBanner.value as ImageView?, info.banner)
                }

                reviewShowType = info.experienceGoldShowType
                val properties = HashMap<String, String>()
                // Show types 1 to 4 each have their own element name. 0, negatives and anything
                // above 4 share the "Other" name.
                properties["element_name"] = when (reviewShowType) {
                    1 -> "JalreVo_CashBoxOld_Trial_Cash1_View"
                    2 -> "JalreVo_CashBoxOld_Trial_Cash2_View"
                    3 -> "JalreVo_CashBoxOld_Trial_Cash3_View"
                    4 -> "JalreVo_CashBoxOld_Trial_Cash4_View"
                    else -> "JalreVo_CashBoxOld_Trial_Cash_Other_View"
                }
                // The view event is sent on every call that reaches this point, so each account
                // info refresh with an open activity sends another event.
                StatisticsUtil.getInstance().sendEvent("cashboxHomePageElementView", properties)
            }
        }
    }

    override fun getLayoutId(): Int = LayoutIds.mm_cash_box_main_fragment

    /**
     * Money in and out first show the formatted zero amount, before any statistics answer arrives.
     */
    override fun initData() {
        updateInterestRate()
        (moneyInAmount.value as AppCompatTextView?)?.text = resources.getString(
            StringIds.mm_money_in_amount,
            CommonUtils.getAmountStringWithCurrency(0L, true)
        )
        (moneyOutAmount.value as AppCompatTextView?)?.text = resources.getString(
            StringIds.mm_money_out_amount,
            CommonUtils.getAmountStringWithCurrency(0L, true)
        )
        // The first render uses the stored visibility preference, which defaults to shown.
        // accountInfo may still be null here, and then only the null-safe parts of updateAccountInfo
        // take effect.
        updateAccountInfo(AppUtils2.getBoolean("cash_box_saving_shown", true), accountInfo)

        // Every observer uses the fragment itself as lifecycle owner, so it stays active until the
        // fragment is destroyed, not just for the life of the view. The handler index picks the
        // reaction for each stream.
        viewModel.cashBoxHomeData?.observe(this, Observer(ApiResponseHandler(this, 0)))
        viewModel.accountInfoData?.observe(this, Observer(ApiResponseHandler(this, 1)))
        viewModel.cashBoxStatData?.observe(this, Observer(ApiResponseHandler(this, 2)))
        viewModel.campaignDetailLiveData?.observe(this, Observer(ApiResponseHandler(this, 3)))
        // The auto-save reminder answer (GetRemindTurnOnAutoSaveResp) arrives here.
        val tipsData = viewModel.bonusLiveData
        tipsData?.observe(this, Observer(ApiResponseHandler(this, 5)))
        viewModel.bannerData?.observe(this, Observer(ApiResponseHandler(this, 4)))
        // The before-order and cash coupon results go to CashBoxResultHandler, with index 1 and
        // index 0.
        viewModel.beforeOrderData?.observe(this, Observer(CashBoxResultHandler(this, this, 1)))
        viewModel.activityData?.observe(this, Observer(ApiResponseHandler(this, 5)))
        viewModel?.cashCouponData?.observe(this, Observer(CashBoxResultHandler(this, this, 0)))
    }

    override fun loadData() {
        // The home request posts its result into cashBoxHomeData, which the index 0 observer from
        // initData handles.
        val homeViewModel = viewModel
        if (homeViewModel != null) {
            com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                homeViewModel, { CashBoxHomeFetcher().fetch() }, homeViewModel.cashBoxHomeData, 0L, false, false, 28
            )
        }
        viewModel?.loadInitialData()
        val scopeViewModel = viewModel
        if (scopeViewModel != null) {
            // The collector runs in viewModelScope, so it is cancelled when the view model is
            // cleared, not when the view goes away.
            scopeViewModel.viewModelScope.launch(block = CashBoxFlowCollector(scopeViewModel))
        }

        val hostActivity = activity
        if (hostActivity != null && hostActivity is CashBoxMainActivity) {
            val intent = hostActivity.intent
            // A missing extra gives null, which is not true, so no write-off starts. The
            // comparison is case-sensitive, so "cashcoupon" does not match.
            val isCashCoupon = intent?.getStringExtra("business")?.equals("CashCoupon")
            if (isCashCoupon == true) {
                val couponViewModel = viewModel
                if (couponViewModel != null) {
                    // The write-off result goes to cashCouponData, handled by the
                    // CashBoxResultHandler with index 0.
                    com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
                        couponViewModel, WriteOffCashCoupon(false), couponViewModel.cashCouponData,
                        0L, false, false, 28
                    )
                }
            }
        }
    }

    override fun initView(): Int {
        StatisticsUtil.getInstance().trackEvent("CashBox_Homepage_View")

        // EventBus throws if the same subscriber registers twice, so the check lets initView run
        // again. Registration lasts until onDestroy, not just for the view's lifetime.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // The more icon is drawn at size 24 in the primary text color. It is built only when the
        // title bar resolved to a non-null view.
        val titleBarView = titleBar.value as PpTitleBar?
        if (titleBarView != null) {
            val moreIcon = IconResources.pay_More
            val colorInt = com.galviza.jalrevo.custom_view.utils.colorInt(ColorRes2.ppColorTextPrimary, context)
            titleBarView.rightImageView1?.setImageDrawable(
                IconUtils.createIconDrawable(titleBarView.context, moreIcon, colorInt, null, 24f)
            )
        }
        (titleBar.value as PpTitleBar?)?.setBackIcon(
            IconResources.pay_ArrowLeft,
            colorInt(ColorRes2.ppColorTextPrimary, context)
        )
        (titleBar.value as PpTitleBar?)?.setRightImageView1ClickListener(CashBoxMainClickListener(this, 0))
        (titleBar.value as PpTitleBar?)?.setBackButtonClickListener(CashBoxMainClickListener(this, 4))

        (transactionRecyclerView.value as RecyclerView?)?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        (transactionRecyclerView.value as RecyclerView?)?.adapter = transactionAdapter

        (bannerAdView.value as BannerAdView?)?.let {
            // The banner follows the ad manager's dark mode setting at the time the view is built.
            it.switchDarkMode(AdManager.get().isUseDarkMode)
        }

        // These fonts are the starting state. updateAccountInfo later switches the yesterday and
        // trial income views to sans-serif when the account status is 1.
        CommonUtils.setTextFont(interestRateText.value as TextView?, "fonts/JalreVoNum-Bold.ttf")
        (interestRateText.value as TextView?)?.setOnClickListener(CashBoxMainClickListener(this, 5))
        (infoIcon.value as IconicsImageView?)?.setOnClickListener(CashBoxMainClickListener(this, 6))
        (actionButton.value as RoundedTextView?)?.setOnClickListener(CashBoxMainClickListener(this, 7))
        (helpIcon.value as RoundedTextView?)?.setOnClickListener(CashBoxClickListener(2))
        (trialHelpText.value as IconicsTextView?)?.setOnClickListener(CashBoxClickListener(3))
        (balanceVisibilityToggle.value as IconicsImageView?)?.setOnClickListener(CashBoxMainClickListener(this, 8))

        CommonUtils.setTextFont(cashBoxBalance.value as TextView?, "fonts/JalreVoNum-Bold.ttf")
        CommonUtils.setTextFont(yesterdayIncome.value as TextView?, "fonts/JalreVoNum-Bold.ttf")
        CommonUtils.setTextFont(getTrialIncomeTextView(), "fonts/JalreVoNum-Bold.ttf")
        CommonUtils.setTextFont(totalIncome.value as TextView?, "fonts/JalreVoNum-Bold.ttf")

        // Item clicks in the transaction list go to a dispatcher bound to this fragment with index
        // 24.
        transactionAdapter.itemClickListener =
            com.google.firebase.crashlytics.internal.concurrency.ListenerDispatcher(this, 24)

        (autoSaveLayout.value as LinearLayout?)?.setOnClickListener(CashBoxMainClickListener(this, 9))
        (tipsIcon.value as IconicsImageView?)?.setOnClickListener(CashBoxMainClickListener(this, 1))
        (bannerLayout.value as ConstraintLayout?)?.setOnClickListener(CashBoxClickListener(0))

        // each amount label may take at most half of the width left beside the margins
        val halfScreenWidth = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(66f)) / 2
        (moneyInAmount.value as AppCompatTextView?)?.maxWidth = halfScreenWidth
        (moneyOutAmount.value as AppCompatTextView?)?.maxWidth = halfScreenWidth

        // The stored flag defaults to false and is not cleared here, so the tip dialog opens on
        // every initView while the flag stays true.
        if (AppUtils2.getBoolean("SHOW_NEWER_TIP", false)) {
            val dialog: BaseDialogFragment = NewerTipDialogFragment.newInstance()
            dialog.show(childFragmentManager, "showNewerDialog")
        }
        // An interstitial is attempted on each initView, passing false for isResume.
        showInterstitialAd(false)

        (trialCashAction.value as TextView?)?.setOnClickListener(CashBoxMainClickListener(this, 2))
        getTrialIncomeTextView()?.setOnClickListener(CashBoxClickListener(1))
        (trialCashBanner.value as ImageView?)?.setOnClickListener(CashBoxMainClickListener(this, 3))
        (marqueeAd.value as MarqueeViewV2?)?.adListener = MarqueeAdListener(this, 10)
        // The base initView is called only after every view here has been configured.
        super.initView()
        return 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The state info is only replaced when request 120 succeeds. A successful result without
        // data sets it to null, while a cancelled result keeps the previous value.
        if (resultCode == Activity.RESULT_OK && requestCode == 120) {
            // The extra is read with the key "state_info" as a parcelable of StateInfo.
            stateInfo = data?.getParcelableExtra<GetBeforeOrderResp.StateInfo>("state_info")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the register call in initView. It runs after super.onDestroy, so events
        // can still reach onMessageEvent until this line.
        EventBus.getDefault().unregister(this)
    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, so the label can be updated directly.
     * Every event type other than 548 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.eventType == 548) {
            updateInterestRate()
        }
    }

    override fun onResume() {
        super.onResume()
        val accountViewModel = viewModel
        // Account info and cash box statistics are re-requested on every resume, including the
        // first one, and their answers reach the index 1 and index 2 observers.
        com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
            accountViewModel, { CashBoxAccountInfoFetcher().fetch() }, accountViewModel.accountInfoData,
            0L, false, false, 28
        )
        val statViewModel = viewModel
        // A new, default request object is built for each resume.
        val req = QueryCashBoxStatReq()
        com.facebook.imagepipeline.nativecode.AppToolkit.runRequest(
            statViewModel, { CashBoxTransactionListQuery(req) }, statViewModel.cashBoxStatData,
            0L, false, false, 28
        )
        // The first resume only clears the flag. Each later resume, for example on return from
        // another screen, also calls reloadData.
        if (!newyears) {
            viewModel.reloadData()
        }
        newyears = false
    }

    /**
     * The trial income view is resolved through its Lazy and cast each time. A null result makes
     * the callers' updates do nothing.
     */
    fun getTrialIncomeTextView(): IconicsTextView? = trialIncomeView.value as IconicsTextView?

    fun updateInterestRate() {
        investInterestDisabled = AppUtils2.getInt(0, "invest_interest_disable")
        if (investInterestDisabled == 1) {
            (interestRateText.value as TextView?)?.text = getString(ResourceIds.core_disabled)
        } else {
            (interestRateText.value as TextView?)?.let {
                val config: GetInterestRateConfigResp? = InterestRateConfigHolder.getInstance().interestRateConfig
                // "%%" in the format string gives a literal percent sign after the number.
                val rate = String.format(
                    "%s%%",
                    CommonUtils.removeTrailingZeros(
                        CommonUtils.multiply(config?.productRate, "100").toString()
                    )
                )
                it.text = rate + " p.a."
            }
        }
    }
}
