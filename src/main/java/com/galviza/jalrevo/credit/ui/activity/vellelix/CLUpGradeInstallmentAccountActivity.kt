/*
 * Upgrade screen for the large installment account. At setup it loads a remote background image
 * and wires the close and apply actions. On start it sends two independent requests, and each is
 * handled by an UpgradeInstallmentObserver bound to this activity with a different mode. The views
 * declared here are public, and the apply button is exposed through an accessor, so those
 * observers can reach them. A login success while on this screen jumps to the home screen's
 * finance tab.
 */
package com.galviza.jalrevo.credit.ui.activity.vellelix

import app.sendmoney.ui.ClickDispatcher
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.bean.rsp.CLMainData
import com.galviza.jalrevo.credit.view.OpenAccountRouterProgressViewV2
import app.util.CommonUtils.buildIconUrl
import app.util.loadRemoteImage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.cache.CreditRepository
import app.drawee.AppUtils2 as AppUtils
import app.view.setClickListeners
import app.view.setDebouncedClickListener
import app.vellelix.UpgradeInstallmentObserver

@Route(path = "/credit_score/ol_upgrade_installment_activity", name = "Credit大额分期账户升级页")
class CLUpGradeInstallmentAccountActivity : CLOpenAccountBaseActivity() {


    private val bottomLayout by lazy { findViewById<LinearLayout>(R.id.bottom_layout) }
    private val titleText by lazy { findViewById<TextView>(R.id.title_text) }
    private val actionText by lazy { findViewById<TextView>(R.id.action_text) }
    private val nextButton by lazy { findViewById<LinearLayout>(R.id.ccuial_apply) }
    private val infoText by lazy { findViewById<TextView>(R.id.info_text) }
    private val tipText by lazy { findViewById<TextView>(R.id.tip_text) }
    val contentLayout by lazy { findViewById<LinearLayout>(R.id.content_layout) }
    private val progressView by lazy { findViewById<OpenAccountRouterProgressViewV2>(R.id.progress_view) }
    private val headerText by lazy { findViewById<TextView>(R.id.header_text) }
    private val footerText by lazy { findViewById<TextView>(R.id.footer_text) }
    private val bgImage by lazy { findViewById<ImageView>(R.id.bg_image) }

    /** The product's terms, rate and limits and the reapply tip, filled by UpgradeInstallmentObserver. */
    val repayTermsTv = lazy { findViewById<TextView>(R.id.repay_terms_tv) }
    /**
     * Like repayTermsTv, these are Lazy<...> objects rather than delegated properties, so callers
     * read each view through .value, and findViewById runs on first access.
     */
    val dailyInterestTv = lazy { findViewById<TextView>(R.id.daily_interest_tv) }
    val maxAmountTv = lazy { findViewById<TextView>(R.id.max_amount_tv) }
    val maxLoanDaysTv = lazy { findViewById<TextView>(R.id.max_loan_days_tv) }
    val termDescTv = lazy { findViewById<TextView>(R.id.term_desc_tv) }
    val reapplyTipTv = lazy { findViewById<TextView>(R.id.reapply_tip_tv) }
    val applyIconIv = lazy { findViewById<ImageView>(R.id.apply_icon_iv) }


    var mainData: CLMainData? = null

    override fun getLayoutId() = R.layout.cs_cl_upgrade_install_account_layout

    /**
     * Sets up the same transparent, draw-behind status bar as the take-photo screen, so the
     * layout's content extends up under the status bar.
     */
    override fun initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val w = window
            //去掉半透明状态栏
            w.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            w.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            //创造出透明状态栏的样式，否则当你设置的color为透明色的时候，状态会是灰色
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            w.statusBarColor = Color.TRANSPARENT
        }
    }


    override fun setupView() {
        super.setupView()
        // The action text and the bottom layout both just close the screen; unlike the apply
        // button, they use setClickListeners rather than the debounced helper.
        setClickListeners({ finish() }, getActionTextView(), bottomLayout)
        // Apply starts the installment loan's credit application.
        setDebouncedClickListener(ClickDispatcher(this, 19), nextButton)
        // The background image URL is built from the file name by buildIconUrl and loaded at
        // setup, before either request has returned.
        loadRemoteImage(
            bgImage,
            buildIconUrl("cs_upgrade_install_account_bg.webp")
        )
    }


    /**
     * The two requests run independently: the product page (mode 0) hides the loading dialog and
     * fills the terms; the installment page (mode 1) sets the apply state and shows the content.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        // The two requests start together with no ordering between their callbacks. Each observer
        // is told its mode by the second constructor argument, and both are observed on the main
        // thread so they can change views.
        showLoadingDialog(true)
        CreditRepository.getInstance().apiService.getVelleLixNew()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpgradeInstallmentObserver(this, 0))
        CreditRepository.getInstance().apiService.getInstallmentLoanMainPage()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UpgradeInstallmentObserver(this, 1))
    }

    /**
     * The base class's login handling runs first, then the app navigates to /main/home with tab
     * set to finance.
     */
    override fun onLoginSuccessEvent() {
        super.onLoginSuccessEvent()
        AppUtils.jumpToPathWithKeyValue("/main/home", "tab", "finance")
    }

    /**
     * Returns the lazily found action_text view. setupView passes it to setClickListeners, which
     * triggers the lookup.
     */
    fun getActionTextView(): TextView {
        return actionText
    }

    /** The apply button (ccuial_apply); disabled while the user must wait to reapply. */
    fun getApplyButton(): LinearLayout? = nextButton
}
