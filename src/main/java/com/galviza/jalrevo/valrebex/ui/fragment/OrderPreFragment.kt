/*
 * Shows a savings-plan preview built from a ProductBean passed in the fragment arguments. It fills
 * three LinearLayout sections with label/value rows and sets an agreement text with clickable
 * terms links. initView wires click listeners, renders the plan once, registers LiveData observers
 * and may show an interstitial ad, and initData then starts two requests whose results reach those
 * observers. bindPlanInfo is the one rendering path: it runs again on a bus event of type 548 and
 * on a payout-option change, and it ends with bindTermsText, which reads the strictMode and
 * cashBoxMember fields. The fragment registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.galviza.jalrevo.valrebex.ui.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.betting.callbacks.ActionClickableSpan
import app.bridge.factory.BridgeFactoryA
import app.callback.AdClickListener
import app.callback.CheckedChangeHandler
import app.callback.ResultCallback2
import app.callback.UiActionFunction
import app.common.prefs.AppUtils2
import app.credit.item.ProductClickAction
import app.drawable.DrawableUtils
import icons.jalrevo.IconResources
import app.util.StatisticsUtil as Analytics
import app.util.AppCommonUtils
import app.util.CommonUtils
import com.facebook.imagepipeline.nativecode.runRequest
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.view.IconicsTextView
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.adsdk.widgets.Interstitial.InterstitialAdView
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.RoundedTextView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.PayoutOptionsChangeEvent
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.bean.resp.GetBeforeOrderResp
import com.galviza.jalrevo.valrebex.network.ValreBexApi
import com.galviza.jalrevo.valrebex.ui.activity.ActionClickListener
import com.galviza.jalrevo.valrebex.ui.activity.ValreBexLazyProvider
import com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig
import com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Each view property is a lazy lookup on view, and lazy keeps its first result, even a null one.
 * Every one must therefore be read only after the fragment's view exists, and a read before that
 * leaves the property null for the fragment's lifetime.
 */
class OrderPreFragment : BaseMvvmFragment<OrderPreViewModel>() {
    val loadingView by lazy() {
        view?.findViewById<RoundedTextView>(R.id.loadingView)
    }
    private val SuccessResult by lazy() {
        view?.findViewById<TextView>(R.id.successResult)
    }
    private val rightTextView by lazy() {
        view?.findViewById<CheckBox>(R.id.rightTextView)
    }
    private val overdueBillAdapter by lazy() {
        view?.findViewById<LinearLayout>(R.id.llAutoRenewal)
    }
    private val allBillList by lazy() {
        view?.findViewById<LinearLayout>(R.id.allBillList)
    }
    private val dueBillList by lazy() {
        view?.findViewById<LinearLayout>(R.id.dueBillList)
    }

    private val Companion3 by lazy() {
        view?.findViewById<TextView>(R.id.tvTitle)
    }
    val titleBar by lazy() {
        view?.findViewById<AppCompatImageView>(R.id.titleBar)
    }
    // product shown on this preview page
    private val dueBillAdapter by lazy() {
        // The key must match the one written in newInstance. The bean is null when there are no
        // arguments or when null was passed, and then every render is skipped. Because lazy caches
        // it, each call to currentProductBean returns the same instance.
        arguments?.getParcelable<ProductBean>("product_bean")
    }

    /**
     * isAutoRenewal mirrors renewDepositSwitch == 1. strictMode holds isStrictMode. Both are set in
     * bindPlanInfo, and bindTermsText reads strictMode, so bindTermsText must run after them. cashBoxMember is
     * the newcomer query's cashBoxMemberStatus (OrderPreResultHandler sets it).
     */
    var isAutoRenewal = false
    var cashBoxMember = false
    var strictMode = 0
    /**
     * Every id looked up by the lazy properties and in bindPlanInfo must exist in this layout, or
     * that property or lookup yields null.
     */
    override fun getLayoutId4()=R.layout.mm_preview_plan_fragment

    /**
     * Registers with EventBus first, paired with the guarded unregister in onDestroy. It then
     * renders the bean from the arguments before any observer or request exists, so the page shows
     * argument data before any response arrives. Returns 0.
     */
    override fun initView(): Int {
        EventBus.getDefault().register(this)
        Analytics.getInstance().trackView("PreviewPage_View");
        // Stays null when there are no arguments or no "state_info" entry, and is passed to the
        // loadingView click listener as it is.
        var mStateInfo: GetBeforeOrderResp.StateInfo? = null
        arguments?.let {
            mStateInfo = it.getParcelable("state_info")
        }
        rightTextView?.setOnCheckedChangeListener(
            CheckedChangeHandler(
                this,
                9
            )
        )

        loadingView?.setOnClickListener(ActionClickListener(
            3,
            this,
            mStateInfo
        ))
        titleBar?.setOnClickListener(
             BackClickListener(this,
                1)
        )

        val loadingProductBean = currentProductBean()
        // The initial render is skipped entirely when the bean is null.
        loadingProductBean?.let { bindPlanInfo(it) }

        // The observers use the fragment as lifecycle owner, so LiveData stops delivering once it
        // is destroyed. The same handler class serves this stream with 1 and errorLiveData with 0.
        viewModel?.orderPreviewLiveData?.observe(this, Observer(OrderPreResultHandler(this,
            this, 1
        )))
        val submitCallback = ResultCallback2(this, 28)
        // The order-preview request from initData posts its result to orderSubmitLiveData, so that
        // result is delivered here through ResultCallback2.
        viewModel?.orderSubmitLiveData?.observe(this, Observer { submitCallback(it) })


        // The newcomer request from initData posts its result to errorLiveData, so that result is
        // handled here.
        viewModel?.errorLiveData?.observe(this, Observer(OrderPreResultHandler(this,
            this, 0
        )))

        // The ad is attempted only while the activity is alive, the fragment is added and a
        // context exists. Any exception from building or showing it is printed and swallowed, so
        // setup still returns normally.
        if (AppCommonUtils.isActivityAlive(activity) && isAdded && context!=null) {
            try {
                InterstitialAdView(
                    getString(R.string.saving_preview_ad_dialog),
                    0,
                    AdClickListener(25),
                    BridgeFactoryA(19)
                ).show(context, AdDialogShowCallback())
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return 0
    }

    /**
     * Each request goes through runRequest on the view model and posts its result to the LiveData
     * given as the second argument. Both calls are skipped when viewModel is null.
     */
    override fun initData() {
        viewModel?.let {
            // The newcomer query posts to errorLiveData, and the preview's payout options post to
            // orderSubmitLiveData. Each matches an observer registered in getLayoutId.
            it.runRequest({ ValreBexApi.instance.queryOrderPreview() }, it.orderSubmitLiveData)

        }

        viewModel?.let {
            it.runRequest({ ValreBexApi.instance.queryCashBoxNewcomer() }, it.errorLiveData)
        }
    }

    override fun onDestroy() {
        // The isRegistered check makes onDestroy skip the unregister call when this fragment was
        // never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the view updates in bindPlanInfo
     * need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Only event type 548 triggers a re-render, and every other type is ignored.
        when (event.eventType) {
            548 -> {
                val loadingProductBean = currentProductBean()
                loadingProductBean?.let { bindPlanInfo(it) }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(payoutOptionsChangeEvent: PayoutOptionsChangeEvent) {
        // The change is written into the cached bean's payoutOption, so every later render,
        // including one from event 548, shows the new type and name. When payoutOption is null,
        // nothing is changed, but the page is still re-rendered.
        val loadingProductBean = currentProductBean()
        loadingProductBean?.run {
            payoutOption?.let {
                it.type = payoutOptionsChangeEvent.changeType
                // With no name in the event, type 1 is labelled "JalreVo Balance" and any other
                // type "CashBox".
                val realName =
                    payoutOptionsChangeEvent.name
                        ?: if (payoutOptionsChangeEvent.changeType == 1) {
                            "JalreVo Balance"
                        } else {
                            "CashBox"
                        }
                it.name = realName
            }
            bindPlanInfo(this)
        }
    }

    /**
     * Builds the agreement text with the clickable terms links.
     */
    fun bindTermsText(loadingProductBean: ProductBean) {
        // LinkMovementMethod lets the ClickableSpans receive taps. The transparent highlight set
        // at the end hides the tint on a tapped link.
        val colorTextPrimary = colorInt(R.color.ppColorTextPrimary, requireContext())
        SuccessResult?.movementMethod = LinkMovementMethod.getInstance()
        // In SpanUtils, each setter styles the segment appended just before it, so the leading
        // words get the primary color while the link segment keeps its click span.
        val spanBuilder = SpanUtils()
            .append("I agreed to the").setForegroundColor(colorTextPrimary)
            .appendSpace(SizeUtils.dp2px(4f))
            .append("Fixed Savings Terms and Conditions")
            .setClickSpan(ActionClickableSpan(loadingProductBean, 16))
        // The CashBox terms link is added only when cashBoxMember is set and the payout type is 2.
        if (cashBoxMember) {
            loadingProductBean.payoutOption?.let {
                if (it.type == 2)
                    spanBuilder.appendSpace(SizeUtils.dp2px(4f)).append(" and ")
                        .setForegroundColor(colorTextPrimary)
                        .appendSpace(SizeUtils.dp2px(2f))
                        .append("CashBox Terms and Conditions  ")
                        .setClickSpan(
                            ActionClickableSpan(this, 15)
                        )
            }
        }
        // strictMode 0 with interest enabled adds the forfeit-interest sentence, and 1 adds the
        // lock-until-maturity sentence. In every other case, no trailing sentence is added.
        if(strictMode == 0 && AppUtils2.getIntPref(0, "invest_interest_disable")==0){
            // Example: with strictMode 0 and the pref at 1, neither sentence is added, and
            // strictMode 2 also adds none.
            spanBuilder.append(".If I break before the end of any savings cycle, I'll lose the interest earned for that cycle.")
                .setForegroundColor(colorTextPrimary)
        }else if(strictMode == 1){
            // The maturity date is formatted as "dd MMM yyyy" in English. When currentProductBean
            // is null, it falls back to 0 milliseconds.
            spanBuilder.append(",I can't break this savings cycle before ${TimeUtils.millis2String(currentProductBean()?.maturityDate ?: 0L, SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH))}.")
                .setForegroundColor(colorTextPrimary)
        }

        SuccessResult?.text = spanBuilder.create()
        SuccessResult?.highlightColor = ContextCompat.getColor(requireContext(), android.R.color.transparent)
    }

    fun currentProductBean(): ProductBean? {
        return dueBillAdapter
    }

    fun bindPlanInfo(loadingProductBean: ProductBean) {
        // Set here, before any other step, because bindTermsText at the end of this method reads
        // it.
        strictMode = loadingProductBean.isStrictMode
        val switchDrawableId =
            if (strictMode == 1) R.drawable.cv_switch_open_green else R.drawable.cv_switch_close_gray
        // The titleBar image is the green switch when strictMode is 1 and the gray one otherwise.
        titleBar?.setImageResource(switchDrawableId)
        isAutoRenewal = (loadingProductBean.renewDepositSwitch == 1)
        // The default is 0, which shows interest figures. Any other value swaps the rate and
        // expected-interest values for a disabled label with an arrow that opens a page, and the
        // total shows the principal.
        val isInterestDisabled = AppUtils2.getIntPref(0, "invest_interest_disable")
        Companion3?.text = loadingProductBean.showName

        dueBillList?.run {
            // Clearing first makes each re-render replace the rows instead of appending a second
            // set.
            removeAllViews()
            PlanInfoItem(requireContext(), MenuItemConfig(
                title = this.resources.getString(R.string.mm_principal_amount),
                textSize = 12f,
                textColor = R.color.ppColorTextAssist
            ), MenuItemConfig(
                title = CommonUtils.formatCurrency(loadingProductBean.principal, true),
                textSize = 12f
            )).let {
                addView(it)
            }
            PlanInfoItem(requireContext(), MenuItemConfig(
                title = this.resources.getString(R.string.mm_interest_rate),
                textSize = 12f,
                textColor = R.color.ppColorTextAssist
            ), if(isInterestDisabled==0) MenuItemConfig(
                title = "${CommonUtils.maskCardNumber(
                    CommonUtils.multiply(loadingProductBean.annualizedIncomeRatio.toString(), "100").toString()
                )}%p.a." ,
                textSize = 12f,
            ) else MenuItemConfig(
                title = this.resources.getString(R.string.core_disabled),
                textSize = 12f,
                textColor = R.color.ppColorTextPrimary,
                icon = DrawableUtils.iconDrawable(requireContext(), IconResources.pay_ArrowRight, null, R.color.ppColorTextPrimary, 16f),
                onRightClick = { ValreBexLazyProvider(8).invoke() }
            )).let {
                addView(it)
            }
            PlanInfoItem(requireContext(), MenuItemConfig(
                title = this.resources.getString(R.string.mm_duration_days),
                textSize = 12f,
                textColor = R.color.ppColorTextAssist
            ), MenuItemConfig(
                title = "${loadingProductBean.durationDay} Days" ,
                textSize = 12f
            )).let {
                addView(it)
            }
            "${TimeUtils.millis2String(
                loadingProductBean.maturityDate,
                SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
            )}".let { time ->
                PlanInfoItem(requireContext(), MenuItemConfig(
                    title = this.resources.getString(R.string.mm_maturity_date),
                    textSize = 12f,
                    textColor = R.color.ppColorTextAssist,
                    underlined = true,
                    onClick = {
                        UiActionFunction(
                            12,
                            this,
                            this@OrderPreFragment
                        ).invoke()
                    }
                ), MenuItemConfig(
                    title = time ,
                    textSize = 12f,
                ), if (this@OrderPreFragment.isAutoRenewal) DensityUtil.dp2px(16f) else DensityUtil.dp2px(36f)).let {
                    addView(it)
                }
            }
            if(this@OrderPreFragment.isAutoRenewal){
                TextView(mActivity).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        // setMargins takes pixels, so the label is pulled up by 16 raw pixels
                        // toward the maturity row above it.
                        setMargins(0, -16, 0, 0)
                    }
                    text = "Auto-Renewal Enabled"
                    gravity = Gravity.END
                    setTextColor(resources.getColor(R.color.ppColorTextAssist))
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                }.let {
                    addView(it)
                }
            }
            // The payment row shows the payout option's name, or "CashBox" when there is none, with
            // its arrow and info icon hidden.
            View.inflate(mActivity, R.layout.mm_plan_info_click_payment_item, null).also {
                // The view is inflated without a parent, so its layout params are set explicitly
                // to a 36dp height.
                it?.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(36f)
                )
                val tvName = it?.findViewById<IconicsTextView>(R.id.tvName)
                val iconImageInfo = it?.findViewById<IconicsImageView>(R.id.iconImageInfo)
                val tvPayment = it?.findViewById<IconicsTextView>(R.id.tvPayment)
                val ivArrowRight = it?.findViewById<IconicsImageView>(R.id.ivArrowRight)
                ivArrowRight?.visibility = View.GONE
                iconImageInfo?.visibility = View.GONE
                // Within the shown code, this name is set by onReceivePushMessage or carried in
                // the bean from the arguments.
                tvPayment?.text = loadingProductBean.payoutOption?.name ?: "CashBox"
                tvPayment?.setTextColor(colorInt(R.color.ppColorTextPrimary, context))
                addView(it)
            }
        }
        // Shows expected interest and total value, both derived from the same isInterestDisabled
        // read.
        allBillList?.run {
            removeAllViews()
            PlanInfoItem(requireContext(), MenuItemConfig(
                title = this.resources.getString(R.string.mm_interest_expected_value),
                textSize = 12f,
                textColor = R.color.ppColorTextAssist,
                underlined = true,
                onClick = ProductClickAction(
                    this,
                    2,
                    loadingProductBean,
                    this@OrderPreFragment
                )
            ), if(isInterestDisabled==0)MenuItemConfig(
                title = CommonUtils.formatCurrency(loadingProductBean.earning, true),
                textSize = 12f,
            ) else MenuItemConfig(
                title = this.resources.getString(R.string.core_disabled),
                textSize = 12f,
                textColor = R.color.ppColorTextPrimary,
                icon = DrawableUtils.iconDrawable(requireContext(), IconResources.pay_ArrowRight, null, R.color.ppColorTextPrimary, 16f),
                onRightClick = { ValreBexLazyProvider(9).invoke() }
            )).let {
                addView(it)
            }
            PlanInfoItem(requireContext(), MenuItemConfig(
                title = this.resources.getString(R.string.mm_total_value),
                textSize = 12f,
                textColor = R.color.ppColorTextAssist
            ), MenuItemConfig(
                title = CommonUtils.formatCurrency(if(isInterestDisabled==0)loadingProductBean.totalPayback else loadingProductBean.principal, true),
                textSize = 12f
            )).let {
                addView(it)
            }
        }
        // Builds a status-only row in which the switch is hidden and a text label shows Enabled or
        // Disabled, followed by the renewal amount only when auto-renewal is on.
        overdueBillAdapter?.run {
            removeAllViews()
            View.inflate(context, R.layout.mm_auto_renewal_item, null).apply {
                val params = layoutParams
                // An item inflated without a parent usually has no layout params, and both
                // branches end with a 36dp height.
                if(params == null){
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        36f.getDp()
                    )
                }else{
                    params.height = 36f.getDp()
                    layoutParams = params
                }
            }.also { root ->
                root.findViewById<AppCompatImageView>(R.id.switchWidget).visibility = View.GONE
                val tvSwitchStatus = root.findViewById<TextView>(R.id.tvSwitchStatus)
                tvSwitchStatus.visibility = View.VISIBLE
                val descBox = root.findViewById<IconicsTextView>(R.id.tvBalanceAmount)
                val arrowIcon = root.findViewById<IconicsImageView>(R.id.iconImageInfo)
                if (this@OrderPreFragment.isAutoRenewal) {
                    // Enabled keeps the layout's default text color. Each render inflates a fresh
                    // row, so the color set for Disabled never carries over.
                    tvSwitchStatus.text = "Enabled"
                } else {
                    tvSwitchStatus.setTextColor(resources.getColor(R.color.ppColorTextPrimary))
                    tvSwitchStatus.text = "Disabled"
                }
                // The arrow and the description share RenewalClickListener, told apart by the last
                // argument, 0 or 1.
                arrowIcon?.setOnClickListener(
                    RenewalClickListener(this, this@OrderPreFragment, 0)
                )
                descBox?.setOnClickListener(
                    RenewalClickListener(this, this@OrderPreFragment, 1)
                )
                addView(root)
            }
            if (this@OrderPreFragment.isAutoRenewal) {
                PlanInfoItem(requireContext(), MenuItemConfig(
                    title = this.resources.getString(R.string.mm_renewal_amount),
                    textSize = 12f,
                    textColor = R.color.ppColorTextAssist,
                ), MenuItemConfig(
                    title = "${CommonUtils.formatCurrency(loadingProductBean.totalPayback, true)}",
                    textSize = 12f,
                )).let {
                    addView(it)
                }
            }
        }
        // Runs last because the terms text depends on strictMode, which is set above.
        bindTermsText(loadingProductBean)
    }

    companion object {
        /**
         * The keys must match those read by dueBillAdapter and initView. Either value may be null,
         * and a null bean leaves the page unrendered.
         */
        fun newInstance(bean: ProductBean?, stateInfo: GetBeforeOrderResp.StateInfo?) = OrderPreFragment().apply {
            arguments = Bundle().apply {
                putParcelable("product_bean", bean)
                putParcelable("state_info", stateInfo)
            }
        }
    }

}
