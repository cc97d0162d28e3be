/*
 * Shows the credit card home screen. It loads a menu of extension entries and the main-page
 * account data from the credit API on the IO scheduler and handles the results on the main thread.
 * Each main-page result is stored in velleLixData, and refreshAccountStatus then shows either the
 * guide child fragment or the account status panel. EventBus messages and push messages trigger
 * reloads. Flags such as repayResultPending, recommendShown and interstitialPending carry state
 * between those calls, and the EventBus registration made in initView is undone in onDestroy.
 */
package com.galviza.jalrevo.credit.ui.fragment

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.CreditRepository
import app.callback.AdClickListener
import app.callback.HomeAdListener
import app.callback.OcAdListener
import app.callback.OcFinanceCallback
import app.deviceinfo.ConstantsHolder
import app.drawable.IconDrawableUtils
import icons.jalrevo.IconResources
import app.router.MenuNavigationRouter
import app.text.UtilHelpers
import app.theme.ColorRes2 as ColorRes
import app.util.HandlerWrapper
import app.util.isActivityAlive
import app.view.setDebouncedClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.rsp.FlexiMenuRetData
import com.galviza.jalrevo.credit.bean.rsp.OkCardMainPageRspData
import com.galviza.jalrevo.credit.ui.activity.okcard.OcMainActivity
import com.galviza.jalrevo.credit.ui.adapter.okcard.OcFinanceMenuAdapter
import com.galviza.jalrevo.credit.ui.dialog.OcRecommendDialog
import com.galviza.jalrevo.credit.view.OcModelOkCard
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SpanUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with ARouter under this path, so other screens can create the fragment by path
 * instead of by class.
 */
@Route(path = "/credit_score/oc_main_fragment")
class OcMainFragment : OcBaseFragment() {

    /**
     * Each view is looked up from the current view on every access. requireView() throws if an
     * access happens before the view exists or after it is destroyed.
     */
    private val topAdView: SingleAdView get() = requireView().findViewById<SingleAdView>(R.id.ad_view_top)
    private val middleAdView: SingleAdView get() = requireView().findViewById<SingleAdView>(R.id.ad_view_middle)
    val footerAdView: SingleAdView get() = requireView().findViewById<SingleAdView>(R.id.ad_view_footer)
    private val bannerAdView: SingleAdView get() = requireView().findViewById<SingleAdView>(R.id.view_banner_ad)
    private val menuRecyclerView: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.rv_menu)
    private val cardModel: OcModelOkCard get() = requireView().findViewById<OcModelOkCard>(R.id.card_model)
    private val statusTipView: TextView get() = requireView().findViewById<TextView>(R.id.tv_status_tip)
    val toolbarTitleView: View get() = requireView().findViewById<View>(R.id.tv_top_title)
    private val scrollContainer: NestedScrollView get() = requireView().findViewById<NestedScrollView>(R.id.ns_contain)
    val settingsIconView: IconicsImageView get() = requireView().findViewById<IconicsImageView>(R.id.iv_settings)
    val titleTextView: TextView get() = requireView().findViewById<TextView>(R.id.tv_title)
    val backIconView: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_back)
    val cardBannerView: View get() = requireView().findViewById<View>(R.id.view_card_banner)
    private val bottomAdView: SingleAdView get() = requireView().findViewById<SingleAdView>(R.id.ad_view_bottom)
    private val cardBackgroundView: ImageView get() = requireView().findViewById<ImageView>(R.id.iv_card_bg)
    private val statusContainer: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.fl_status)
    private val guideContainer: FrameLayout get() = requireView().findViewById<FrameLayout>(R.id.fl_guide)
    /**
     * Set by message events 327 and 328 and read in onResume, which shows the repay success toast
     * once and clears the flag; repay-related push messages also clear it.
     */
    private var repayResultPending = false
    /**
     * Set in onDestroyView and cleared in initView. refreshAccountStatus returns early while it is
     * true, so a network result that arrives after the view is gone never reaches the
     * requireView() accessors.
     */
    private var viewDestroyed = false
    /**
     * Starts at 0; the message and push handlers below only ever raise it to 1.
     */
    private var pushStatus = 0
    /**
     * Stays true until showAccountStatus handles an applyStatus of 1 with a live activity; after
     * that the interstitial is never attempted again by this instance.
     */
    private var interstitialPending = true
    /**
     * Limits the recommend dialog to one showing per fragment instance.
     */
    private var recommendShown = false
    /**
     * Created lazily by showGuideFragment, which checks isInitialized so the same child instance
     * is reused on every later call.
     */
    private lateinit var mGuideFragment: OcGuideFragment
    /**
     * The adapter receives this same list object, so the menu loader updates it in place and then
     * notifies the adapter instead of handing over a new list.
     */
    val menuItems: ArrayList<Any> = ArrayList()
    var financeMenuAdapter: OcFinanceMenuAdapter? = null
    /**
     * Latest main-page response, null until the first load returns; loadVelleLix overwrites it on
     * every result, including a null one.
     */
    var velleLixData: OkCardMainPageRspData? = null

    override fun getLayoutId(): Int {
        return R.layout.cs_oc_fg_layout
    }

    /**
     * Starts the request and returns 0 at once, before any result arrives. The callback gets
     * isFragmentAlive through isViewFinish.
     */
    override fun loadFlexiMenu(): Int {
        CreditRepository.getInstance().creditApi.getFlexiMenuData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : OcFinanceCallback<FlexiMenuRetData?>(this@OcMainFragment) {
                    override fun isViewFinish(): Boolean {
                        return isFragmentAlive
                    }

                    override fun onResult(t: FlexiMenuRetData?) {
                        // Clearing before adding replaces the whole menu; a null response or a
                        // null list leaves the menu empty rather than keeping the old entries.
                        menuItems.clear()
                        menuItems.addAll(t?.extensionAbilityList ?: listOf())
                        financeMenuAdapter?.notifyDataSetChanged()
                    }
                })
        return 0
    }

    /**
     * Every result, even null, replaces velleLixData and then redraws the screen through
     * refreshAccountStatus.
     */
    fun loadVelleLix() {
        CreditRepository.getInstance().creditApi.getVelleLixMainPage().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : OcFinanceCallback<OkCardMainPageRspData?>(this@OcMainFragment) {
                override fun onResult(data: OkCardMainPageRspData?) {
                    velleLixData = data
                    refreshAccountStatus()
                }

                override fun isViewFinish(): Boolean {
                    return isFragmentAlive
                }
            })
    }

    override fun onNetworkRetry() {
        // Skips the reload while the fragment is not attached to an activity.
        if (activity == null) {
            return
        }
        loadVelleLix()
    }

    /**
     * All wiring happens inside context?.let, so with no context nothing is set up, not even the
     * EventBus registration. The back icon is hidden when there are no arguments. When arguments
     * exist, a missing "oc_show_top_bar_left" key falls back to true and the icon is shown.
     */
    override fun initView(): Int {
        super.initViews()
        viewDestroyed = false
        context?.let {
            if (arguments == null) {
                backIconView.visibility = View.GONE
            } else {
                if (arguments?.getBoolean("oc_show_top_bar_left", true) == true) {
                    backIconView.visibility = View.VISIBLE
                } else {
                    backIconView.visibility = View.GONE
                }
            }
            isVipCard()
            financeMenuAdapter = OcFinanceMenuAdapter(it, menuItems)
            // Four equal columns, laid out top to bottom.
            menuRecyclerView.layoutManager = GridLayoutManager(it, 4, RecyclerView.VERTICAL, false)
            menuRecyclerView.adapter = financeMenuAdapter
            bottomAdView.setAdListener(OcAdListener(this, 0))
            // The bounds check ignores a click position that no longer fits menuItems, for example
            // after a reload has shrunk the list.
            financeMenuAdapter?.itemClickListener = OnRvItemClickListener { _, pos ->
                if (pos >= 0 && pos < menuItems.size) {
                    MenuNavigationRouter.navigate(context, menuItems[pos])
                }
            }
            setDebouncedClickListener({
                activity?.finish()
            }, backIconView)
            setDebouncedClickListener({
                ARouter.getInstance().build("/jalrevo_settings/account_settings_main").navigation()
            }, settingsIconView)
            setDebouncedClickListener({
                // The status tip only navigates when the current data carries a jump path;
                // otherwise the tap does nothing.
                velleLixData?.accountStatusPrompt?.jumpPath?.let { path ->
                    ARouter.getInstance().build(path).navigation()
                }
            }, statusTipView)
            bannerAdView.setAdListener(AdClickListener(4))
            middleAdView.setAdListener(OcAdListener(this, 1))
            topAdView.setAdListener(HomeAdListener())
            // The toolbar title appears as soon as the content scrolls away from the top and hides
            // again once scrollY returns to 0.
            scrollContainer.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->
                if (scrollY > 0) {
                    toolbarTitleView.visibility = View.VISIBLE
                } else {
                    toolbarTitleView.visibility = View.GONE
                }
            }
            // EventBus throws if the same subscriber registers twice, so the check lets initView
            // run again for a new view on the same instance.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
        return 0
    }

    /**
     * 订阅消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Codes not listed below are ignored. Code 4 refetches the main page only when the current
        // data has an applyStatus of 1; with no data yet it does nothing.
        val eventType = event.eventType
        when (eventType) {
            4 -> {
                if (velleLixData?.applyStatus == 1) {
                    fetchMainPage()
                }
            }
            // Marks pushStatus as 1, then reloads both the main page and velleLixData.
            344 -> {
                if (pushStatus != 1) {
                    pushStatus = 1
                }
                fetchMainPage()
                loadVelleLix()
            }
            // These codes only reload velleLixData, which redraws the screen through
            // refreshAccountStatus.
            361, 368, 355, 356, 358, 359 -> {
                loadVelleLix()
            }
            372 -> {
                if (activity is OcMainActivity) {
                    activity?.finish()
                }
            }
            377 -> {
                fetchMainPage()
            }
            // Resets protoDialogType to "0", but only when hosted by OcMainActivity. The next call
            // that checks it, showGuideFragment or showAccountStatus with accountStatus 5, then
            // calls navigateByApplyStatus once and sets it back to "1".
            307, 308 -> {
                if (activity is OcMainActivity) {
                    protoDialogType = "0"
                }
            }
            // Marks a repay result as pending so that onResume shows the success toast, and
            // refetches the main page now.
            327, 328 -> {
                repayResultPending = true
                fetchMainPage()
            }
            329 -> {
                fetchMainPage()
            }
        }
    }

    /**
     * 订阅push消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(pushMessage: PushMessage?) {
        // A null message or null content is ignored. Every type below is compared without regard
        // to case.
        if (pushMessage?.content == null) {
            return
        }
        val messageType = pushMessage.content?.messageType
        // These four types refetch the main page and clear the pending repay flag without
        // reloading velleLixData.
        if ("5025".equals(messageType, ignoreCase = true) || "5026".equals(messageType, ignoreCase = true) || "5024".equals(messageType, ignoreCase = true) || "5031".equals(messageType, ignoreCase = true)) {
            repayResultPending = false
            fetchMainPage()
            return
        }
        // Same as the group above, but this type also reloads velleLixData and raises pushStatus
        // from 0 to 1.
        if ("5023".equals(messageType, ignoreCase = true)) {
            if (pushStatus == 0) {
                pushStatus = 1
            }
            repayResultPending = false
            fetchMainPage()
            loadVelleLix()
        } else if ("5032".equals(messageType, ignoreCase = true)) {
            val noticeMsg = pushMessage.content.noticeMsg
            if (pushStatus == 0) {
                pushStatus = 1
            }
            repayResultPending = false
            fetchMainPage()
        } else if ("5055".equals(messageType, ignoreCase = true) || "5065".equals(messageType, ignoreCase = true) || "5066".equals(messageType, ignoreCase = true) || "5067".equals(messageType, ignoreCase = true)) {
            loadVelleLix()
        }
    }

    /**
     * In both branches a single denied result returns early. An empty grantResults array passes
     * the forEach, so it counts as fully granted.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            100 -> {
                grantResults.forEach {
                    if (it != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                }
                // Device info is uploaded only after the permissions are granted and the user is
                // logged in.
                if (BaseApplication.hasLogin()) {
                    ConstantsHolder.defaults.uploadDeviceInfo()
                }
            }
            1000 -> {
                grantResults.forEach {
                    if (it != PackageManager.PERMISSION_GRANTED) {
                        return
                    }
                }
                // Checks the camera permission again directly. If it is still missing, the user
                // sees a toast and is asked again with the same request code, whose result comes
                // back into this branch.
                if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    activity?.let {
                        AppToolkit.showToast(getString(R.string.cs_grant_camera_permission))
                        ActivityCompat.requestPermissions(it, arrayOf(Manifest.permission.CAMERA), 1000)
                    }
                    return
                }
                // With the camera granted, opens the photo route, passing the business type and
                // use type strings as extras.
                UtilHelpers.navigateToRoute(
                    "/credit_score/ol_take_photo_activity",
                    "oc_business_type",
                    "OK_CARD",
                    "oc_use_type",
                    "oc_use_type_alone"
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When applySource is 7, only the guide fragment is shown. The page is not refetched and
        // repayResultPending stays as it was for a later resume. Any other value, including null,
        // refetches the page, shows the repay toast if one is pending, and always clears the flag.
        val applySource = applySource
        if (applySource == null || applySource != 7) {
            fetchMainPage()
            if (repayResultPending) {
                AppToolkit.showToast(getString(R.string.cs_repay_success_tips))
            }
            repayResultPending = false
            return
        }
        showGuideFragment()
    }

    /**
     * Chooses what the screen shows from velleLixData. Example: applyStatus 3 with userType 2 goes
     * straight to showAccountStatus, skipping the card theming below. Null data skips that
     * shortcut and later counts as applyStatus 1.
     */
    override fun refreshAccountStatus() {
        if (viewDestroyed) {
            return
        }
        val credit = velleLixData
        val applyStatus = credit?.applyStatus
        if (credit != null && applyStatus != 1 && applyStatus != 0) {
            val vipAccount = credit.userType
            if (vipAccount != null && vipAccount == 2) {
                showAccountStatus()
                return
            }
        }
        // Missing data counts as card level -1. Only level 1 gets the gold card image with white
        // icons and title; every other level gets the default image and primary-colour icons.
        val cardLevelData = credit?.cardLevel ?: -1
        if (cardLevelData == 1) {
            cardBackgroundView.setImageResource(R.drawable.cs_oc_main_top_gold_card_img)
            backIconView.setImageResource(R.drawable.cs_oc_back_icon_white)
            settingsIconView.setColorFilter(Color.WHITE)
            titleTextView.setTextColor(Color.WHITE)
        } else {
            cardBackgroundView.setImageResource(R.drawable.cs_oc_main_top_img)
            backIconView.setImageDrawable(
                IconDrawableUtils.createIconDrawable(
                    context, IconResources.pay_ArrowLeft, null,
                    ContextCompat.getColor(requireContext(), ColorRes.ppColorTextPrimary),
                    24f
                )
            )
            settingsIconView.setImageDrawable(
                IconDrawableUtils.createIconDrawable(
                    context, IconResources.pay_Setup, null,
                    ContextCompat.getColor(requireContext(), ColorRes.ppColorTextPrimary),
                    24f
                )
            )
            context?.let {
                titleTextView.setTextColor(ContextCompat.getColor(it, ColorRes.ppColorTextPrimary))
            }
        }
        // Null data is treated as applyStatus 1 and goes to showAccountStatus. Values -1 and 2
        // show the guide. Status 2 first sets protoDialogType to "1", so showGuideFragment skips
        // navigateByApplyStatus.
        val statusData = credit?.applyStatus ?: 1
        when (statusData) {
            -1 -> {
                showGuideFragment()
            }
            2 -> {
                protoDialogType = "1"
                showGuideFragment()
            }
            else -> {
                showAccountStatus()
            }
        }

        // For applyStatus 1 with accountStatus 5, showAccountStatus has already run in the else
        // branch; the guide is then shown on top and is what stays visible.
        if (credit?.applyStatus == 1 && credit.accountStatus == 5) {
            showGuideFragment()
        }
    }

    /**
     * Swaps the guide container for the status container and fills the status tip, the card model
     * and the protoDialogType flag, all inside context?.let. The recommend dialog and interstitial
     * steps after that block run on every call.
     */
    fun showAccountStatus() {
        context?.let {
            guideContainer.visibility = View.GONE
            statusContainer.visibility = View.VISIBLE

            var creditStatusMsg = velleLixData?.accountStatusPrompt?.statusMsg
            // On the VIP card only, the one dark colour literal in the status message is replaced
            // with white, so text that uses that exact string stays readable on the darker card.
            if (isVipCard()) {
                // VIP 卡上的文字颜色改为白色
                creditStatusMsg = creditStatusMsg?.replace(Regex("#202046"), "#ffffff")
            }

            // Only "frozen" renders the message as HTML; the other known statuses set it as plain
            // text. A null or unknown tipStatus hides the tip.
            when (velleLixData?.accountStatusPrompt?.tipStatus) {
                "overpayment" -> {
                    statusTipView.text = creditStatusMsg
                    // Without a jump path the tip gets a left warning icon. With one it gets a
                    // right-hand icon, which matches the click handler in initView that navigates
                    // only when a path exists.
                    if (TextUtils.isEmpty(velleLixData?.accountStatusPrompt?.jumpPath)) {
                        statusTipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cs_oc_overpayment_tips_icon, 0, 0, 0)
                    } else {
                        statusTipView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.cs_oc_view_icon, 0)
                    }
                    statusTipView.visibility = View.VISIBLE
                }
                "frozen" -> {
                    statusTipView.text = Html.fromHtml(creditStatusMsg, Html.FROM_HTML_MODE_COMPACT)
                    statusTipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cs_oc_frozen_icon, 0, 0, 0)
                    statusTipView.visibility = View.VISIBLE
                }
                "overdue" -> {
                    statusTipView.text = creditStatusMsg
                    statusTipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cs_oc_finance_tip_warn_icon, 0, 0, 0)
                    statusTipView.visibility = View.VISIBLE
                }
                "disable" -> {
                    statusTipView.text = creditStatusMsg
                    statusTipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cs_oc_finance_tip_warn_icon, 0, 0, 0)
                    statusTipView.visibility = View.VISIBLE
                }
                else -> statusTipView.visibility = View.GONE
            }
            velleLixData?.let { data ->
                cardModel.bindCardData(data)
            }
            val creditLimit = velleLixData?.creditQuota
            val remainAmount = velleLixData?.availableBalance
            val needRepayPrinciple = velleLixData?.unpaidInterest
            val needRepayInterest = velleLixData?.unpaidPenalty
            val holeWalletAmount = velleLixData?.creditQuota
            val creditBalance = velleLixData?.availableBalance
            val accountStatusData = velleLixData?.accountStatus

            // accountStatus 5 calls navigateByApplyStatus only when protoDialogType is still "0".
            // Values 0, 1, 2 and 4 just set it to "1". Any other value, including null, leaves
            // protoDialogType unchanged.
            if (accountStatusData == 5) {
                if (protoDialogType == "0") {
                    navigateByApplyStatus()
                }
                protoDialogType = "1"
            } else if (accountStatusData == 4) {
                protoDialogType = "1"
            } else if (accountStatusData == 1) {
                protoDialogType = "1"
            } else if (accountStatusData == 0) {
                protoDialogType = "1"
            } else if (accountStatusData == 2) {
                protoDialogType = "1"
            }
        }

        // 弹出推荐弹窗
        val data = velleLixData
        // The recommend dialog appears only when applyStatus is neither 0 nor 1 and userType is 2,
        // and at most once per instance. Its callback reloads velleLixData. The return skips the
        // interstitial step for that call.
        if (data != null && data.applyStatus != 1 && data.applyStatus != 0) {
            if (data.userType == 2 && !recommendShown) {
                val credit = velleLixData
                recommendShown = true
                context?.let {
                    val dialog = OcRecommendDialog(it, credit?.creditQuota, { loadVelleLix() })
                    dialog.setContent(
                        SpanUtils().append(getString(R.string.cs_oc_buy_now_repay_later))
                            .setForegroundColor(ContextCompat.getColor(it, R.color.cs_oc_recommend_content_color))
                            .append(getString(R.string.cs_oc_first_or_sixteen))
                            .setForegroundColor(ContextCompat.getColor(it, R.color.cs_oc_recommend_date_color))
                            .append(getString(R.string.cs_oc_of_each_month))
                            .setForegroundColor(ContextCompat.getColor(it, R.color.cs_oc_recommend_content_color))
                            .create()
                    )
                    dialog.show()
                }
                return
            }
        }

        // Missing data counts as -1, so no interstitial is attempted.
        val applyStatus = velleLixData?.applyStatus ?: -1
        if (applyStatus == 1) {
            // 插屏广告只展示一次
            if (activity is OcMainActivity && interstitialPending) {
                if (!activity.isActivityAlive()) {
                    return
                }
                if (isAdded && context != null) {
                    // Any exception while building or showing the ad is caught and printed, so a
                    // failed ad never interrupts the screen update.
                    try {
                        InterstitialAdView(
                            getString(R.string.oc_main_dialog_ad_slot_id),
                            1,
                            AdClickListener(5)
                        ) { _, _ -> null }
                            .show(context)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Cleared for applyStatus 1 even when the host is not OcMainActivity, so after one
            // such call this instance never shows the interstitial.
            interstitialPending = false
        }
    }

    /**
     * Created only once per fragment instance, so the "oc_guide_data" JSON is a snapshot of
     * velleLixData from the first call. When this fragment has arguments, that same Bundle is
     * modified and handed to the child rather than copied.
     */
    @Suppress("kotlin:S6529", "kotlin:S2259")
    fun showGuideFragment() {
        activity?.let {
            // Switches the status bar to light mode, then shows the guide container in place of
            // the account status panel.
            BarUtils.setStatusBarLightMode(it, true)
        }
        guideContainer.visibility = View.VISIBLE
        statusContainer.visibility = View.GONE
        if (!::mGuideFragment.isInitialized) {
            mGuideFragment = OcGuideFragment()
            if (arguments == null) {
                val bundle = Bundle().apply {
                    putString(
                        "oc_guide_data",
                        HandlerWrapper.getInstance().gson.toJson(velleLixData)
                    )
                    putBoolean("KEY_NEED_BACK", true)
                    putString("oc_apply_enter_point", "HOME")
                }
                mGuideFragment.arguments = bundle
            } else {
                arguments?.putString(
                    "oc_guide_data",
                    HandlerWrapper.getInstance().gson.toJson(velleLixData)
                )
                arguments?.putBoolean("KEY_NEED_BACK", true)
                arguments?.putString("oc_apply_enter_point", "HOME")
                mGuideFragment.arguments = arguments
            }
        }
        try {
            // commitAllowingStateLoss lets this run after the state has been saved without
            // throwing for that reason; any other exception is caught and printed.
            childFragmentManager.beginTransaction().replace(R.id.oc_guide_fl, mGuideFragment).commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Calls navigateByApplyStatus at most once per "0" reset, because the flag is always set
        // back to "1" right after.
        if (protoDialogType == "0") {
            navigateByApplyStatus()
        }
        protoDialogType = "1"
    }

    override fun onDestroy() {
        super.onDestroy()
        // 反注册EventBus
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Blocks refreshAccountStatus until initView runs for a new view and clears the flag.
        viewDestroyed = true
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
