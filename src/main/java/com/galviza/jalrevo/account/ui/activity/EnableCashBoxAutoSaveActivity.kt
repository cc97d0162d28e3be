/*
 * Lets the user pick one of two options for a cash box auto-save choice and then moves on to a
 * follow-up screen. initViewBinding inflates the layout and stores the binding, and setupView and
 * initData reach views only through that nullable binding. processLogic sends two requests through
 * the view model, each paired with the LiveData that initData observes with its own
 * CashBoxResultHandler. tv1 and tv2 set selectedOption and call selectOption to restyle both
 * choices. navigateNext chooses the next screen from the account number it is given and from
 * extraPath.
 */
package com.galviza.jalrevo.account.ui.activity

import account.callbacks.CallbackDispatcher
import account.callbacks.CashBoxAutoSaveClickListener
import account.callbacks.CashBoxResultHandler
import account.callbacks.CashBoxViewFactory
import account.callbacks.ClickableLinkSpan
import account.callbacks.TextLinkSpan
import com.galviza.jalrevo.core.base.ResultState
import android.content.Context
import android.content.Intent
import com.galviza.jalrevo.core.config.AppConfig
import app.callback3.CallbackObserver
import account.api.coroutine.CashBoxTrialCalculationCall
import account.api.coroutine.GetInterestRateConfigCall
import app.theme.ColorRes2 as ColorRes
import app.util.AppCommonUtils
import app.util.IntentFactory
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.runRequest
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.button.PpButton
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.databinding.AcActivityEnableCashboxAutosaveBinding
import com.galviza.jalrevo.account.ui.viewmodel.CashBoxAutoSaveViewModel
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.databinding.CvLayoutLoginRegisterBottomViewBinding
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import icons.jalrevo.IconResources
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * ARouter can open this screen by path, and launch opens it through an explicit intent whose
 * extras use the same keys that setupView reads back.
 */
@Route(path = "/account/enableAutoSave")
class EnableCashBoxAutoSaveActivity : BaseMvvmActivity<CashBoxAutoSaveViewModel>(),
    View.OnClickListener {

    /**
     * Stays null until initViewBinding succeeds, so every binding?.apply block before that point
     * does nothing.
     */
    var binding: AcActivityEnableCashboxAutosaveBinding? = null

    companion object {
        fun launch(context: Context, extraPath: String?, extraData: String?) {
            context.startActivity(
                Intent(context, EnableCashBoxAutoSaveActivity::class.java)
                    .putExtra("extra_path", extraPath)
                    .putExtra("extra_data", extraData)
            )
        }
    }

    /**
     * navigateNext uses this when no account number is given: if it is empty the user goes home,
     * otherwise it is turned into an intent.
     */
    var extraPath: String? = null
    var extraData: String? = null
    /**
     * Set to 1 by tv1 and to 0 by tv2; it starts at 1 without selectOption being called.
     */
    var selectedOption = 1

    /**
     * Both spans are built only on first access, which happens when initData builds the agreement
     * text; the indices 0 and 1 tell the two factories apart.
     */
    private val termsSpan by lazy(CashBoxViewFactory(this, 0))
    private val privacySpan by lazy(CashBoxViewFactory(this, 1))

    override fun setupView() {
        extraPath = getQueryParameter("extra_path")
        extraData = getQueryParameter("extra_data")

        binding?.apply {
            titleBar.setRightImageView2Icon(IconResources.pay_CustomerService)
            // The customer-service icon opens the service page, as on the verify-account steps.
            titleBar.setRightImageView2ClickListener { AppCommonUtils.openUrl(AppConfig.getServiceUrl(null)) }
            // This handles the title-bar back icon only; the system back gesture goes through the
            // dispatcher registered in initData.
            titleBar.setBackButtonClickListener(
                CashBoxAutoSaveClickListener(this@EnableCashBoxAutoSaveActivity, 2)
            )

            // 监听点击事件
            tv1.setOnClickListener {
                selectedOption = 1
                selectOption(tv1)
            }

            // 监听点击事件
            tv2.setOnClickListener {
                selectedOption = 0
                selectOption(tv2)
            }
        }
    }

    override fun initStatusBar() {
        initStatusBar(ColorRes.ppColorBackgroundLight.colorInt(this))
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * Returns no layout id because the view tree comes from initViewBinding.
     */
    override fun getLayoutId() = 0

    override fun processLogic(savedInstanceState: Bundle?) {
        // Each call is handed the LiveData that initData observes, so its result reaches the
        // matching CashBoxResultHandler and not this method.
        viewModel?.let { model ->
            model.runRequest(GetInterestRateConfigCall(1, null), model.autoSaveStatus)
        }
        viewModel?.let { model ->
            model.runRequest(CashBoxTrialCalculationCall(1, null), model.autoSaveSetting)
        }
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val view = layoutInflater.inflate(R.layout.ac_activity_enable_cashbox_autosave, null, false)
        // id always holds the view that was looked up last, so when a lookup fails and run is left
        // early, the error names that view; for example, a missing tvAgreement gives a message
        // with tvAgreement's resource name.
        var id = R.id.btnConfirm
        // 任一必需的子视图缺失时跳出，并报告其 ID
        run {
            val btnConfirm = ViewBindings.findChildViewById<PpButton>(view, id) ?: return@run
            id = R.id.cslEarn
            val cslEarn = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@run
            id = R.id.ivChooseNo
            val ivChooseNo = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.ivChooseYes
            val ivChooseYes = ViewBindings.findChildViewById<ImageView>(view, id) ?: return@run
            id = R.id.layoutEstimatedInterestReturnList
            val layoutEstimatedInterestReturnList =
                ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@run
            id = R.id.titleBar
            val titleBar = ViewBindings.findChildViewById<PpTitleBar>(view, id) ?: return@run
            id = R.id.tv1
            val tv1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tv2
            val tv2 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvAgreement
            val tvAgreement = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvCashbox
            val tvCashbox = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvEarnTitle
            val tvEarnTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            // These three are looked up only to make sure they exist; they are not passed to the
            // binding.
            id = R.id.tv_left
            ViewBindings.findChildViewById<IconicsTextView>(view, id) ?: return@run
            id = R.id.tv_middle
            ViewBindings.findChildViewById<IconicsTextView>(view, id) ?: return@run
            id = R.id.tv_right
            ViewBindings.findChildViewById<IconicsTextView>(view, id) ?: return@run
            id = R.id.tvSkip
            val tvSkip = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.tvTitle
            val tvTitle = ViewBindings.findChildViewById<TextView>(view, id) ?: return@run
            id = R.id.viewBottom
            val viewBottom = ViewBindings.findChildViewById<View>(view, id) ?: return@run
            // Binding the included bottom view checks that view's own children; the binding it
            // returns is not kept.
            CvLayoutLoginRegisterBottomViewBinding.bind(viewBottom)
            // Because run is inline, this return leaves initViewBinding itself, so the throw below
            // runs only after a failed lookup.
            return AcActivityEnableCashboxAutosaveBinding(
                view as ConstraintLayout,
                btnConfirm, cslEarn, ivChooseNo, ivChooseYes, layoutEstimatedInterestReturnList,
                titleBar, tv1, tv2, tvAgreement, tvCashbox, tvEarnTitle,
                tvSkip, tvTitle
            ).also { binding = it }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initData() {
        binding?.apply {
            // The skip and confirm actions share one listener class and differ only by index, 0
            // and 1.
            tvSkip.setOnClickListener(CashBoxAutoSaveClickListener(this@EnableCashBoxAutoSaveActivity, 0))

            btnConfirm.setOnClickListener(CashBoxAutoSaveClickListener(this@EnableCashBoxAutoSaveActivity, 1))
        }

        // System back goes through CallbackDispatcher index 1, not the title-bar back listener.
        onBackPressedDispatcher.addCallback(this) { CallbackDispatcher(this@EnableCashBoxAutoSaveActivity, 1).invoke(this) }

        // The member info request stores the fresh user; emissions are switched to the main
        // thread before CallbackObserver 5 receives them.
        BaseApplication.get().userDataSource.fetchMemberInfo()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(CallbackObserver(this, 5))

        val primaryTextColor = ColorRes.ppColorTextPrimary.colorInt(this)

// 创建SpannableStringBuilder实例
        binding?.tvAgreement?.movementMethod = LinkMovementMethod.getInstance()
        // SpanUtils applies each setter to the segment appended just before it, so the color,
        // transparent background and click span cover only the two link phrases; the 2dp spaces
        // keep "and" apart from them.
        binding?.tvAgreement?.text =
            SpanUtils()
                .append("By clicking 'Continue', you confirm you've read and agree to the ")
                .append("Terms & Conditions")
                .setForegroundColor(primaryTextColor)
                .setBackgroundColor(Color.TRANSPARENT)
                .setClickSpan(termsSpan as ClickableLinkSpan)
                .appendSpace(SizeUtils.dp2px(2F))
                .append("and")
                .appendSpace(SizeUtils.dp2px(2F))
                .append("Privacy Policy")
                .setForegroundColor(primaryTextColor)
                .setBackgroundColor(Color.TRANSPARENT)
                .setClickSpan(privacySpan as TextLinkSpan)
                .create()

        // Both holders publish ResultState values.
        val statusHandler = CashBoxResultHandler(this, 0)
        // The observers are tied to this activity's lifecycle, so results that arrive after it is
        // destroyed are not delivered.
        val settingHandler = CashBoxResultHandler(this, 1)
        viewModel?.autoSaveStatus?.observe(this) { statusHandler.invoke(it as ResultState<*>) }
        viewModel?.autoSaveSetting?.observe(this) { settingHandler.invoke(it as ResultState<*>) }

    }

    /**
     * Both options are first reset to the neutral background, text color and hidden check icon,
     * and then only the passed view is highlighted; ivChooseYes goes with tv1 and ivChooseNo with
     * tv2. Any other TextView leaves both options neutral.
     */
    fun selectOption(v: TextView) {
        val theme = ColorRes.ppColorPrimary.colorInt(this)
        val primaryTextColor = ColorRes.ppColorTextPrimary.colorInt(this)
        binding?.apply {
            tv1.setBackgroundResource(CustomViewR.drawable.cv_rect_corner_8_bg_f6f6fa)
            tv2.setBackgroundResource(CustomViewR.drawable.cv_rect_corner_8_bg_f6f6fa)
            tv1.setTextColor(primaryTextColor)
            tv2.setTextColor(primaryTextColor)
            ivChooseNo.visibility = View.GONE
            ivChooseYes.visibility = View.GONE
            when (v) {
                tv1 -> {
                    tv1.setBackgroundResource(R.drawable.ac_rect_corner_8_6534f9_foecfc)
                    ivChooseYes.visibility = View.VISIBLE
                    tv1.setTextColor(theme)
                }

                tv2 -> {
                    tv2.setBackgroundResource(R.drawable.ac_rect_corner_8_6534f9_foecfc)
                    ivChooseNo.visibility = View.VISIBLE
                    tv2.setTextColor(theme)
                }
            }
        }
    }

    /**
     * Only views with the ac_view_tag1 or ac_view_tag2 ids open an agreement page; clicks on any
     * other view are ignored.
     */
    override fun onClick(v: View?) {
        if (v?.id == R.id.ac_view_tag1) {
            AppCommonUtils.openUrl("/#/protocol/partner/agreement?version=cashbox-terms-and-conditions&title=CashBox%20Terms%20%26%20Conditions&ignoreRouter")
        } else if (v?.id == R.id.ac_view_tag2) {
            AppCommonUtils.openUrl("/#/protocol/partner/agreement?version=BMFB-Privacy-Policy&title=Privacy%20Policy&ignoreRouter")
        }
    }

    /**
     * A non-empty accountNo on a live activity opens the success screen and leaves this one open.
     * In every other case the activity finishes: with an empty extraPath the user goes home;
     * otherwise the intent built from extraPath is started, or, if none can be built, the user
     * goes home. For example, accountNo null with extraPath set starts that intent and then
     * finishes.
     */
    fun navigateNext(accountNo: String?) {
        if (!TextUtils.isEmpty(accountNo) && AppCommonUtils.isActivityAlive(this)) {
            AccountActivateSuccessActivity.launch(this, extraPath, accountNo)
            return
        }
        if (TextUtils.isEmpty(extraPath)) {
            AppCommonUtils.gotoHome(null)
            finish()
        } else {
            val intent = IntentFactory.createIntent(this, extraPath)
            if (intent == null) {
                AppCommonUtils.gotoHome(null)
            } else {
                ActivityUtils.startActivity(intent)
            }
            finish()
        }
    }
}
