/*
 * Drives the home page account bar: it shows the balance, an eye icon to show or hide it, a
 * no-network hint, a lazily inflated loading spinner and a bottom banner row. The constructor
 * binds every required child view, builds two view-binding objects and wires the click listeners.
 * showRefreshing and updateBalanceView both redraw the bar and share lastState, isRefreshing and
 * progressBar. updateBalanceView skips redrawing when the new state equals the last one it drew.
 * The eye click may first require PIN verification before toggleBalanceVisibility flips the stored
 * preference and redraws.
 */
package app.home3

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.widget.ContentLoadingProgressBar
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.launcher.ARouter
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.apm.network.NQEManager
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.config.AppConfig
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.main.databinding.MainHomePageAccountBarNgBinding
import com.galviza.jalrevo.main.databinding.MainHomePageAccountBottomBinding
import com.galviza.jalrevo.main.export.bean.rsp.AssetBannerBean
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SpanUtils
import api.AppState
import app.drawee.AppUtils2
import app.credit.callback2.ClickDispatcher
import app.log.Logger
import app.common.prefs.AppUtils2 as PrefHelper
import app.resources12.StringResources
import app.resources12.ViewIds
import app.update.LocationManager2 as LocationManager
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils as AmountFormatter
import app.util.IntentFactory
import app.util.AppCommonUtils as SignUpOrLoginUtils
import app.view.setVisibleOrGone

/**
 * Acts as the click listener for the bar's amount, fund, history and eye views; with a null
 * rootView nothing is bound and every binding-based call does nothing.
 */
class HomeAccountBarHandler(private val rootView: View?)
    : View.OnClickListener{

    /**
     * Stays null until bindViews finds all required children; callers use safe calls, so a null
     * binding silently skips UI updates.
     */
    var barBinding: MainHomePageAccountBarNgBinding? = null
    var bottomBinding: MainHomePageAccountBottomBinding? = null

    private var topModule: View? = null
    private var bottomModule: View? = null


    /**
     * Last state drawn by updateBalanceView; showRefreshing clears it when offline so the next
     * balance update is never skipped as unchanged.
     */
    private var lastState: AccountBarUiState? = null
    /**
     * A ViewStub can only be inflated once, so the spinner found inside it is cached here after
     * the first inflation.
     */
    private var progressBar: ContentLoadingProgressBar? = null
    /**
     * Last value given to showRefreshing; updateBalanceView reuses it to keep the spinner in sync
     * after a redraw or a skipped redraw.
     */
    private var isRefreshing = false
    var assetBanner: AssetBannerBean? = null

    init {
        bindViews(rootView)
    }

    /**
     * Each required child is looked up by ID, and a missing one throws NullPointerException naming
     * the resource, so a layout mismatch fails at construction instead of later.
     */
    private fun bindViews(rootView: View?) {
        if (rootView == null) {
            return
        }
        // These lookups keep no result; they exist only to check that the views are present in the
        // layout.
        ViewBindings.findChildViewById<Barrier>(rootView, ViewIds.bottomBarrier) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.bottomBarrier)))
        ViewBindings.findChildViewById<Space>(rootView, ViewIds.bottomSpace) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.bottomSpace)))
        val groupNotNetwork = ViewBindings.findChildViewById<Group>(rootView, ViewIds.groupNotNetwork) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.groupNotNetwork)))
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, ViewIds.ivBg) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.ivBg)))
        val ivEye = ViewBindings.findChildViewById<AppCompatImageView>(rootView, ViewIds.ivEye) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.ivEye)))
        ViewBindings.findChildViewById<AppCompatImageView>(rootView, ViewIds.ivTipsBg) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.ivTipsBg)))
        val loadingViewStub = ViewBindings.findChildViewById<ViewStub>(rootView, ViewIds.loadingViewStub) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.loadingViewStub)))
        val tvAmount = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.tvAmount) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.tvAmount)))
        val tvFund = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.tvFund) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.tvFund)))
        val tvNetworkTips = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.tvNetworkTips) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.tvNetworkTips)))
        ViewBindings.findChildViewById<IconicsTextView>(rootView, ViewIds.tvTitle) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.tvTitle)))
        ViewBindings.findChildViewById<IconicsTextView>(rootView, ViewIds.tvTransHistory) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.tvTransHistory)))

        // The root must itself be a ConstraintLayout, because both bindings take it as their root;
        // any other root type throws ClassCastException here.
        val rootLayout = rootView as ConstraintLayout
        barBinding = MainHomePageAccountBarNgBinding(rootLayout, groupNotNetwork, ivEye, loadingViewStub, tvAmount, tvFund, tvNetworkTips)

        val ivBusinessIcon = ViewBindings.findChildViewById<AppCompatImageView>(rootView, ViewIds.ivBusinessIcon) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.ivBusinessIcon)))
        val ivBusinessJumpIcon = ViewBindings.findChildViewById<AppCompatImageView>(rootView, ViewIds.ivBusinessJumpIcon) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.ivBusinessJumpIcon)))
        val rootAccountBottom = ViewBindings.findChildViewById<ConstraintLayout>(rootView, ViewIds.rootAccountBottom) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.rootAccountBottom)))
        val tvContent = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.tvContent) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.tvContent)))
        val tvJumpContent = ViewBindings.findChildViewById<TextView>(rootView, ViewIds.tvJumpContent) ?: throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(ViewIds.tvJumpContent)))

        bottomBinding = MainHomePageAccountBottomBinding(rootLayout, ivBusinessIcon, ivBusinessJumpIcon, rootAccountBottom, tvContent, tvJumpContent)

        // Unlike the checked lookups above, these use plain findViewById and may be null without
        // an error.
        topModule = rootView.findViewById(ViewIds.accountTopModule)
        bottomModule = rootView.findViewById(ViewIds.accountBottomModule)
        AmountFormatter.applyFontByName(tvAmount, "fonts/JalreVoNum-Bold.ttf")

        // The four views registered here are the cases handled in onClick; the banner row uses its
        // own dispatcher instead.
        rootView.findViewById<TextView>(ViewIds.tvTransHistory).setOnClickListener(this)
        rootView.findViewById<TextView>(ViewIds.tvFund).setOnClickListener(this)
        tvAmount.setOnClickListener(this)
        ivEye.setOnClickListener(this)
        // The banner click is tracked, reported when the banner asks for it, and follows the
        // banner's jump URL.
        rootAccountBottom.setOnClickListener(ClickDispatcher(this, 23))
    }

    /**
     * 控制刷新动画显示。
     */
    fun showRefreshing(isRefreshing: Boolean) {
        Logger.log("HomeAccountBarHandler", 3, "isRefreshing: $isRefreshing")
        // Network state is read once so the placeholder text and the no-network hint agree within
        // this call.
        val network = NQEManager.isNetworkOffline()
        if(isRefreshing) {
            // The spinner is inflated on the first refresh only; later calls reuse the cached
            // view.
            if (this.progressBar == null) {
                this.progressBar = barBinding?.loadingViewStub?.inflate()?.findViewById<ContentLoadingProgressBar>(ViewIds.loadingView)
            }

            this.progressBar?.setVisibleOrGone(true)
        } else {
            this.progressBar?.setVisibleOrGone(false)
        }

        // Offline replaces the amount with a placeholder and drops the cached state, forcing a
        // full redraw once a balance arrives again.
        if (network) {
            barBinding?.tvAmount?.setText("--")
            this.lastState = null
        }

        updateNetworkState(!network)
        // Stored last, after the spinner is updated, so a later updateBalanceView sees the most
        // recent refresh request.
        this.isRefreshing = isRefreshing
    }

    /**
     * 切换余额显隐，并刷新显示。
     */
    fun toggleBalanceVisibility() {
        // The preference is flipped before the redraw, so updateBalanceView reads the new value.
        val isShow = PrefHelper.getBooleanPref("main_sp_show_balance", false)
        PrefHelper.putBooleanPref("main_sp_show_balance", !isShow)
        // -1 is used when no balance is known; a shown negative balance with no balance text
        // renders as "--".
        if (AppState.balance == null) {
            AppState.balance = -1L
        }
        updateBalanceView(AppState.balance!!);
        Analytics.getInstance()
            .trackClickEvent(ClickEvent("home_page_element_click").add("module_name", "Balance"))
        AmountFormatter.postEventCode(519)
    }

    /**
     * Records the balance globally, builds the desired UI state, and redraws the eye icon, amount
     * text, spinner and network hint only when that state differs from the last one drawn.
     */
    fun updateBalanceView(balance: Long) {
        AppState.balance = balance
        val offline = NQEManager.isNetworkOffline()
        val networkAvailable = !offline
        // The balance is shown only when the user chose to show it and is logged in; a logged-out
        // user always sees the hidden form.
        val shouldShow =
            PrefHelper.getBooleanPref("main_sp_show_balance", false) && BaseApplication.hasLogin()


        val nextState = AccountBarUiState()
        nextState.isVisible = networkAvailable
        nextState.isExpanded = shouldShow
        nextState.balance = balance
        // Even when the state is unchanged, the spinner is still updated, since isRefreshing is
        // not part of the compared state.
        if (nextState == lastState) {
            progressBar?.setVisibleOrGone(isRefreshing)
            return
        }

        lastState = nextState

        // 仅在状态变化时更新 UI
        if (shouldShow) {
            barBinding?.ivEye?.setImageResource(DrawableIds.cv_icon_eye_opened)
        } else {
            barBinding?.ivEye?.setImageResource(DrawableIds.cv_icon_eye_closed)
        }

        barBinding?.tvAmount?.let {
            // Text choice: offline gives "--"; hidden gives "****"; shown with non-empty balance
            // text gives that text in sans-serif; otherwise a negative balance gives "--" and any
            // other is formatted by formatCurrency, e.g. balance -1 with empty text gives "--".
            val text: CharSequence = if (offline) {
                "--"
            } else  {
                // 动态获取最新余额
                if (AppState.balance == null) {
                    AppState.balance = -1L
                }
                val __balance = AppState.balance!!
                val __amountHtml = AppState.balanceText
                if (shouldShow) {
                    if (!TextUtils.isEmpty(__amountHtml)) {
                        SpanUtils().append(__amountHtml!!)
                            .setFontFamily("sans-serif")
                            .create()
                    } else {
                        if (__balance < 0) "--" else AmountFormatter.formatCurrency(
                            __balance,
                            true
                        )
                    }

                } else {
                    "****"
                }
            }
            it.setText(text)
        }

        // A refresh that started before any spinner existed still gets one here.
        if (isRefreshing && this.progressBar == null) {
            this.progressBar = barBinding?.loadingViewStub?.inflate()?.findViewById(ViewIds.loadingView)
        }

        this.progressBar?.setVisibleOrGone(isRefreshing)

        // Called on every redraw so the no-network group tracks the same offline reading used for
        // the text.
        updateNetworkState(networkAvailable)
    }

    /**
     * Shows or hides the no-network group and fills its hint only when the hint is empty, leaving
     * any text already set untouched.
     */
    fun updateNetworkState(networkAvailable: Boolean) {
        // 网络不可用时显示无网提示
        barBinding?.groupNotNetwork?.setVisibleOrGone(!networkAvailable)
        if(!networkAvailable) {
            // 提示文本为空时才设置无网络提示
            if (TextUtils.isEmpty(barBinding?.tvNetworkTips?.text)) {
                barBinding?.tvNetworkTips?.setText(StringResources.main_not_network_amount_tips)
            }
        }
    }

    /**
     * Each tracked view logs a click event and then routes to its page; the eye view instead goes
     * through login and PIN checks before toggling.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.tvAmount -> {
                Analytics.getInstance().trackClickEvent(ClickEvent("home_page_element_click").add("module_name", "Balance amount"))
                AppUtils2.jumpToPath("/main/my_assets_page")
            }
            ViewIds.tvFund -> {
                Analytics.getInstance()
                    .trackClickEvent(ClickEvent("home_page_element_click").add("module_name", "Fund"))
                AppUtils2.jumpToPathWithBundle(android.os.Bundle(), "/cashin_out/add_money")
            }
            ViewIds.tvTransHistory -> {
                Analytics.getInstance().trackClickEvent(ClickEvent("Home_TXNHistory_Click"))
                AppUtils2.jumpToPath("/main/trans_history")
            }
            ViewIds.ivEye -> {
                // A logged-out user is sent to sign up or log in and the balance is not toggled.
                if(!BaseApplication.hasLogin()) {
                    SignUpOrLoginUtils.openSignUpOrLogin(null, null)
                    return
                }
                val showPinVerify = SPUtils.getInstance()
                    .getBoolean(AppConfig.getSecurityLockSwitchKey(), false)
                if (showPinVerify) {
                    val location = LocationManager.getInstance().getKeyPrefix()
                    val keyTime = "last_security_lock_time"
                    val lockTime = SPUtils.getInstance().getLong(location+keyTime, 0L)
                    // elapsedRealtime is in milliseconds, so 300000 is five minutes; e.g. lockTime
                    // 1000000 and now 1200000 give 200000, under the limit, so the balance toggles
                    // without a PIN.
                    val secondsSinceBoot = SystemClock.elapsedRealtime() - lockTime
                    val outTime = secondsSinceBoot >= 300000L
                    // PIN verification is considered when no lock time is stored, when the
                    // difference is negative (elapsedRealtime restarts at boot), or when five
                    // minutes have passed.
                    if (lockTime <= 0L || secondsSinceBoot < 0L || outTime) {
                        // 先看当前的显示状态，如果当前是隐藏的，则需要去验证pin，否则直接切换
                        val isShow = SPUtils.getInstance(PrefHelper.getSpName("main_sp_show_balance"))
                            .getBoolean("main_sp_show_balance");
                        // Only revealing a hidden balance needs the PIN; hiding a shown one falls
                        // through to the direct toggle below.
                        if(!isShow) {
                            val context = rootView?.context
                            // If the context is null or not a BaseActivity, nothing is launched,
                            // yet the method still returns without toggling.
                            if (context != null) {
                                val intent = IntentFactory.getSecurityLockIntent(BaseApplication.getContext(),
                                    ARouter.getInstance().build("/account/pin_safe_verification")
                                        .withBoolean("business_type", true))
                                if (context is BaseActivity) {
                                    // The balance is revealed only when the verification screen
                                    // returns RESULT_OK; a cancel leaves it hidden.
                                    context.startActivityLauncher.forResult(intent) { result ->
                                        if (result.resultCode == Activity.RESULT_OK) {
                                            toggleBalanceVisibility()
                                        }
                                    }
                                }
                            }
                            return
                        }
                    }
                }

                // Reached when the PIN switch is off, the last lock was recent, or the balance is
                // currently shown.
                toggleBalanceVisibility()
            }

        }
    }

    /**
     * Reads the first font-size value in the string, accepting an ASCII or full-width colon and an
     * optional px suffix; "font-size: 14px" gives 14f, and no match or any exception gives 10f.
     */
    fun parseFontSize(html: String): Float {
        val defaultValue = 10f
        try {
            // Pattern to match: font-size: followed by an integer, optional px
            val pattern = java.util.regex.Pattern.compile("""font-size\s*[:：]\s*(\d+)(?:px)?""")
            val matcher = pattern.matcher(html)

            if (matcher.find()) {
                val sizeStr = matcher.group(1)
                // Group 1 holds only digits, so toFloat succeeds whenever the pattern matches.
                return sizeStr?.toFloat() ?: 10f
            }
        } catch (e: Exception) {
            // Return default value if parsing fails
        }

        return defaultValue
    }
}
