/*
 * Shows one plan, named by the "orderNo" and "transType" extras, and lets the user manage its
 * auto-renewal. processLogic requests the plan into planLiveData. That observer switches the page
 * to its content layout, builds the auto-renewal block with bindProductView and hands the same
 * value to PlanDetailResultHandler. initData also wires the close, advance repayment, renewal
 * switch and error streams. The plan is requested again on EventBus event 548, and in onResume
 * after a trip to the auto-renewal details page, which pendingRefresh marks; setupView registers
 * with EventBus and onDestroy unregisters.
 */
package com.galviza.jalrevo.valrebex.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.cashbox.QueryPlanDetail
import app.event.EventPoster
import icons.jalrevo.IconResources as IconFont
import com.galviza.jalrevo.core.bean.CommonResult
import app.drawee.AppUtils2 as AppUtils
import app.util.StatisticsUtil
import app.util.formatCurrency
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.mikepenz.iconics.view.IconicsImageView
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.base.ResultState
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.dialog.CommonTipsDialogHelper
import com.galviza.jalrevo.valrebex.R
import com.galviza.jalrevo.valrebex.bean.ProductBean
import com.galviza.jalrevo.valrebex.ui.view.MenuItemConfig
import com.galviza.jalrevo.valrebex.ui.view.PlanInfoItem
import com.galviza.jalrevo.valrebex.ui.viewmodel.PlanDetailViewModel
import com.galviza.jalrevo.util.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * ARouter opens this page by this path, while start in the companion opens it with an explicit
 * Intent instead.
 */
@Route(path = "/manage_money/plan_detail_activity")
class PlanDetailActivity : BaseMvvmActivity<PlanDetailViewModel>() {
    /**
     * Each lookup runs findViewById once, on first read, and keeps the result, so a first read
     * before the layout is set would keep a missing view.
     */
    private val mContent by lazy { findViewById<LinearLayout>(R.id.content) }
    private val mHeadView by lazy { findViewById<View>(R.id.highLightView) }
    private val mPlanView by lazy { findViewById<View>(R.id.planHighLightView) }
    private val mHeaderText by lazy { findViewById<TextView>(R.id.headerText) }
    private val mBtnLayout by lazy { findViewById<RelativeLayout>(R.id.btnLayout) }
    private val mAutoRenewalContainer by lazy { findViewById<LinearLayout>(R.id.autoRenewalContainer) }
    private val mLoadView by lazy { findViewById<View>(R.id.loadView) }
    private val mInfoLayout by lazy { findViewById<LinearLayout>(R.id.infoLayout) }
    private val mSummaryLayout by lazy { findViewById<LinearLayout>(R.id.summaryLayout) }
    private val mFooterLayout by lazy { findViewById<RelativeLayout>(R.id.footerLayout) }
    private val mBalanceAmount by lazy { findViewById<IconicsTextView>(R.id.tvBalanceAmount) }
    private val mTvStartDate by lazy { findViewById<TextView>(R.id.tvStartDate) }
    private val mTitleBar by lazy { findViewById<PpTitleBar>(R.id.titleBar) }
    private val mServiceFee by lazy { findViewById<TextView>(R.id.interestAmount) }
    private val mTvOrderStatus by lazy { findViewById<TextView>(R.id.tvOrderStatus) }
    private val mTvBottomTips by lazy { findViewById<IconicsTextView>(R.id.tvBottomTips) }
    private val mButton by lazy { findViewById<Button>(R.id.button) }
    private val mIvBottomTips by lazy { findViewById<IconicsImageView>(R.id.iconImage) }
    private val mToolbarLayout by lazy { findViewById<ConstraintLayout>(R.id.toolbarLayout) }
    private val mTvOrderTitle by lazy { findViewById<TextView>(R.id.tvOrderTitle) }
    private val mTvInfoTitle by lazy { findViewById<TextView>(R.id.tvInfoTitle) }
    private val mHighLightLayout by lazy { findViewById<LinearLayout>(R.id.highLightLayout) }

    // Views that PlanDetailResultHandler (kinds 0 and 1) binds, looked up on first use: the
    // advance module, plan title and status, strict-mode badge and the containers above.
    val tipText: Lazy<View> = lazy { PlanDetailViewLookup(this, 22)() as View }
    val titleView: Lazy<TextView> = lazy { PlanDetailViewLookup(this, 24)() as TextView }
    val noticeView: Lazy<TextView> = lazy { PlanDetailViewLookup(this, 25)() as TextView }
    val detailView: Lazy<View> = lazy { PlanDetailViewLookup(this, 4)() as View }
    val buttonView: Lazy<TextView> = lazy { PlanDetailViewLookup(this, 23)() as TextView }
    val iconView: Lazy<TextView> = lazy { PlanDetailViewLookup(this, 21)() as TextView }
    val progressBar: Lazy<View> = lazy { PlanDetailViewLookup(this, 1)() as View }
    val contentView: Lazy<TextView> = lazy { PlanDetailViewLookup(this, 0)() as TextView }
    /**
     * These wrap lookups already declared above, so both names give the same view instance.
     */
    val planView: Lazy<View> = lazy { mPlanView }
    val titleBar: Lazy<PpTitleBar> = lazy { mTitleBar }
    val bottomBar: Lazy<View> = lazy { mHighLightLayout }
    val amountText: Lazy<TextView> = lazy { PlanDetailViewLookup(this, 11)() as TextView }
    val footerLayout: Lazy<TextView> = lazy { PlanDetailViewLookup(this, 13)() as TextView }
    val autoRenewalContainer: Lazy<LinearLayout> = lazy { mAutoRenewalContainer }
    val loadingView: Lazy<View> = lazy { mLoadView }
    val dateText: Lazy<View> = lazy { mTvStartDate }
    /**
     * feeText and statusText both use lookup 20, so they resolve to the same view.
     */
    val feeText: Lazy<View> = lazy { PlanDetailViewLookup(this, 20)() as View }
    val statusText: Lazy<View> = lazy { PlanDetailViewLookup(this, 20)() as View }
    /**
     * Plain getters over the private lookups, without the Lazy wrapper.
     */
    val headerText: TextView
        get() = mHeaderText
    val summaryLayout: LinearLayout
        get() = mSummaryLayout
    val infoLayout: LinearLayout
        get() = mInfoLayout


    /**
     * Set from the boolean "source" extra in initData; it is false when the extra is absent.
     */
    var fromSource = false

    /**
     * Switch of the most recently built renewal row: null until the first bind and replaced on
     * each bind.
     */
    var switchView: AppCompatImageView? = null
    /**
     * Picks the switch image and the maturity tip wording in bindProductView; it starts false.
     */
    var renewalEnabled = false

    /**
     * Inserted into the payout tip that is shown when renewal is off; it starts empty.
     */
    var paymentMethod: String = ""

    var product: ProductBean? = null

    /**
     * Set whenever the user is sent to the AutoRenewalDetails page; onResume clears it and reloads
     * the plan once on return.
     */
    var pendingRefresh = false

    override fun getLayoutId(): Int = R.layout.mm_plan_detail_activity

    /**
     * Reads the source flag, then attaches an observer bound to this activity's lifecycle to each
     * view model stream and sets the title bar's help icon.
     */
    override fun initData() {
        fromSource = intent.getBooleanExtra("source", false)

        // This handler is not registered itself: the planLiveData observer below forwards each
        // value to it by onChanged.
        val planResultHandler = object : SimpleResultHandler<ProductBean>() {
            override fun onSuccess(data: ProductBean?, message: String?) {
                super.onSuccess(data, message)
                // A success with null data changes nothing on screen.
                data?.apply {
                    // A loaded plan switches the page to its content layout: the button, toolbar,
                    // header and title bar areas hide and the content shows.
                    mBtnLayout.visibility = View.GONE
                    mToolbarLayout.visibility = View.GONE
                    mHeaderText.visibility = View.GONE
                    (mFooterLayout.layoutParams as? RelativeLayout.LayoutParams)?.apply {
                        removeRule(RelativeLayout.ABOVE)
                    }
                    mTitleBar.visibility = View.GONE
                    mContent.visibility = View.VISIBLE
                    bindProductView(data)
                }
            }

            // A failed load shows the invalid order toast and closes the page after 2000 ms;
            // lifecycleScope cancels that delay if the activity is destroyed first.
            override fun onFailed(code: String?, message: String?) {
                super.onFailed(code, message)
                Toast(this@PlanDetailActivity).apply {
                    view = layoutInflater.inflate(R.layout.mm_layout_invalid_order_tips, null)
                    duration = Toast.LENGTH_LONG
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }

                lifecycleScope.launch {
                    delay(2000)
                    finish()
                }
            }
        }
        // The plan detail binds the page first, then the plan with its break and advance rows
        // (PlanDetailResultHandler kind 0); this LiveData hands each value to one observer only.
        mViewModel.planLiveData?.observe(this) {
            planResultHandler.onChanged(it)
            // A new kind-0 handler is built for each value, and the cast lets it take the same
            // emission.
            PlanDetailResultHandler(this, this, 0)(it as ResultState<*>)
        }

        // A successful close shows a toast, posts event 530 on the default EventBus and returns
        // RESULT_OK with the same orderNo to the caller. It then finishes after 2000 ms.
        mViewModel.closeLiveData?.observe(this, object : SimpleResultHandler<CommonResult>() {
            override fun onSuccess(data: CommonResult?, message: String?) {
                super.onSuccess(data, message)
                Toast(this@PlanDetailActivity).apply {
                    view = layoutInflater.inflate(R.layout.mm_show_toast_short, null).apply {
                        findViewById<TextView>(R.id.tvMessage).text = getString(R.string.mm_close_plan_success)
                    }
                    duration = Toast.LENGTH_LONG
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }
                EventPoster.sendEvent(530, EventBus.getDefault())
                setResult(
                    Activity.RESULT_OK,
                    Intent().putExtra("orderNo", intent.getStringExtra("orderNo"))
                )

                lifecycleScope.launch {
                    delay(2000)
                    finish()
                }
            }
        })

        // An advance repayment opens the cashier with the repayment order.
        mViewModel.advanceRepayLiveData.observe(this, PlanDetailResultHandler(this, this, 2))
        // The plan's reload after an auto-renewal switch update binds it again; the switch
        // update's own answer reloads it.
        mViewModel.planDetailState.observe(this, PlanDetailResultHandler(this, this, 0))
        mViewModel.renewSwitchState.observe(this, PlanDetailResultHandler(this, this, 1))

        // Errors arrive through this stream's onSuccess; the message becomes the toast text, and a
        // null message leaves it blank.
        mViewModel.errorLiveData?.observe(this, object : SimpleResultHandler<CommonResult>() {
            override fun onSuccess(data: CommonResult?, message: String?) {
                super.onSuccess(data, message)
                Toast(this@PlanDetailActivity).apply {
                    view = layoutInflater.inflate(R.layout.mm_show_toast_short, null).apply {
                        findViewById<TextView>(R.id.tvMessage).text = message
                    }
                    duration = Toast.LENGTH_LONG
                    setGravity(Gravity.CENTER, 0, 0)
                    show()
                }
            }
        })

        // The second right icon opens the AdvanceInstruction page with fromSource "home".
        mTitleBar.apply {
            setRightImageView2Icon(IconFont.pay_Question)
            setRightImageView2ClickListener {
                AppUtils.goToRnPageWithParams("AdvanceInstruction", "fromSource", "home")
            }
        }
    }

    /**
     * Rebuilds the auto-renewal block: the switch row, a maturity tip for a running plan, then a
     * renewal count row. It starts with removeAllViews, so a later bind replaces the rows instead
     * of adding a second set.
     */
    fun bindProductView(
        data: ProductBean
    ) {
        val context = mAutoRenewalContainer.context
        mAutoRenewalContainer.removeAllViews()

        // The load view is shown here and is not hidden again anywhere in this method.
        mLoadView.visibility = View.VISIBLE

        val itemView =
            View.inflate(
                context,
                R.layout.mm_auto_renewal_item,
                null
            )
        switchView =
            itemView.findViewById(R.id.switchWidget)
        val tvBalanceAmount =
            itemView.findViewById<IconicsTextView>(R.id.tvBalanceAmount)
        val iconImageInfo =
            itemView.findViewById<IconicsImageView>(R.id.iconImageInfo)
        tvBalanceAmount.setTextColor(
            mAutoRenewalContainer.resources.getColor(
                R.color.ppColorTextPrimary
            )
        )
        // renewalEnabled picks the open green or the closed gray switch image.
        val resourceId: Int =
            if (renewalEnabled) CustomViewR.drawable.cv_switch_open_green else CustomViewR.drawable.cv_switch_close_gray
        switchView?.setImageResource(
            resourceId
        )
        // Plan status 2: the plan is still running, so renewal can be switched
        switchView?.isVisible = (data.planStatus == 2)

        // Only a running plan gets a click handler; for other statuses the switch is hidden and
        // has no listener.
        if (data.planStatus == 2) {
            switchView?.setOnClickListener {
                // isOldPlan == true counts null as false, so only plans marked old see the renewal
                // dialog first. Its second callback opens the details page and marks the refresh,
                // while the first only returns an empty string.
                if (data.isOldPlan == true) {
                    RenewalDialogHelper.build(
                        this@PlanDetailActivity,
                        getString(R.string.mm_plan_renewal_msg, data.productName),
                        {
                            ""
                        }, {
                            AppUtils.goToRnPageWithParams(
                                "AutoRenewalDetails",
                                "isFromPlan",
                                "true",
                                "orderNo", intent.getStringExtra("orderNo")
                            )
                            pendingRefresh = true
                        }, true
                    )?.show()
                } else {
                    AppUtils.goToRnPageWithParams(
                        "AutoRenewalDetails",
                        "isFromPlan",
                        "true",
                        "orderNo", intent.getStringExtra("orderNo")
                    )
                    pendingRefresh = true
                }
            }
        }
        // The info icon shows the next-term tip with a single confirm button and no title.
        iconImageInfo?.setOnClickListener {
            CommonTipsDialogHelper.createDialog(
                null,
                getString(R.string.mm_auto_plan_for_next_term_msg),
                getString(CustomViewR.string.cv_confirm)
            ).show(supportFragmentManager, "showTipDialog")
        }
        // The amount text opens the same details page as the switch, for any plan status, and also
        // marks the refresh.
        tvBalanceAmount.setOnClickListener {
            AppUtils.goToRnPageWithParams(
                "AutoRenewalDetails",
                "isFromPlan",
                "true",
                "orderNo", intent.getStringExtra("orderNo")
            )
            pendingRefresh = true
        }
        mAutoRenewalContainer.addView(itemView)

        // The tip is added only for status 2, below the switch row.
        if (data.planStatus == 2) {
            val tvTips = TextView(this)
            tvTips.layoutParams = android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
                android.widget.LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Maturity millis are rendered as a two-digit day, a short English month name and a
            // four-digit year.
            val expectedMaturityDate = TimeUtils.millis2String(
                data.maturityDate,
                SimpleDateFormat(
                    "dd MMM yyyy",
                    Locale.ENGLISH
                )
            )
            val self = data.totalPayback.formatCurrency(true)
            // With renewal on, the tip gives the renewal date; with it off, the tip gives the
            // formatted payback, paymentMethod and the payout time on that date.
            val bottomTipsText =
                (
                        if (renewalEnabled) "Your plan will automatically renew for a new cycle on $expectedMaturityDate"
                        else "$self will be paid to your $paymentMethod by around 6:00 AM on $expectedMaturityDate"
                        )
            tvTips.text = bottomTipsText
            tvTips.textSize = 12f
            tvTips.setTextColor(tvTips.resources.getColor(R.color.ppColorTextAssist))
            mAutoRenewalContainer.addView(tvTips)
        }

        // A count of zero gets a plain title and value row; any other count gets a 36 dp row whose
        // value and arrow open the renewal record list.
        if (data.renewDepositNum == 0) {
            val titleConfig = MenuItemConfig(
                mAutoRenewalContainer.resources.getString(R.string.mm_auto_times_renewad),
                12f,
                R.color.ppColorTextAssist
            )
            val valueConfig = MenuItemConfig(data.renewDepositNum.toString(), 12f)
            val convertH = DensityUtil.dp2px(36f)
            mAutoRenewalContainer.addView(
                PlanInfoItem(
                    this@PlanDetailActivity,
                    titleConfig, valueConfig
                )
            )
        } else {
            val layoutPlanInfoItem = View.inflate(
                this@PlanDetailActivity,
                R.layout.mm_plan_info_click_payment_item, null
            )
            val convertH = DensityUtil.dp2px(36f)

            // The row's height is fixed at 36 dp, converted to pixels for the current density.
            layoutPlanInfoItem.layoutParams = android.widget.LinearLayout.LayoutParams(
                android.widget.LinearLayout.LayoutParams.MATCH_PARENT, convertH
            )
            val tvName = layoutPlanInfoItem.findViewById<IconicsTextView>(R.id.tvName)
            tvName?.text = mAutoRenewalContainer.resources.getString(
                R.string.mm_auto_times_renewad
            )

            val ivHelp = layoutPlanInfoItem.findViewById<IconicsImageView>(R.id.iconImageInfo)
            // The help icon inside this row is hidden.
            ivHelp?.visibility = View.GONE
            val tvPaymentText = layoutPlanInfoItem.findViewById<IconicsTextView>(R.id.tvPayment)
            tvPaymentText?.text = data.renewDepositNum.toString()
            tvPaymentText?.setTextColor(
                mAutoRenewalContainer.resources.getColor(
                    R.color.ppColorTextPrimary
                )
            )

            val tvRight = layoutPlanInfoItem.findViewById<IconicsImageView>(R.id.ivArrowRight)
            tvRight?.setColorFilter(
                mAutoRenewalContainer.resources.getColor(
                    R.color.ppColorTextAssist
                )
            )

            // Modes 1 and 2 both reach PlanDetailActionListener's non-zero branch, so the count
            // and the arrow open the same AutoRenewalRecord page.
            tvPaymentText?.setOnClickListener(
                PlanDetailActionListener(this, 1)
            )
            tvRight?.setOnClickListener(
                PlanDetailActionListener(this, 2)
            )

            mAutoRenewalContainer.addView(layoutPlanInfoItem)
        }
    }

    override fun initStatusBar() {
        initStatusBar(
            ContextCompat.getColor(
                this, R.color.mm_color_f6f6fa
            ), true
        )
    }

    /**
     * Registers with EventBus before the base setup and logs a page view; onDestroy unregisters,
     * so each register has a matching unregister.
     */
    override fun setupView() {
        EventBus.getDefault().register(this)
        StatisticsUtil.getInstance()
            .trackView("DetailsPage_View")
        super.setupView()
    }

    /**
     * The extras are read here, and a missing orderNo or transType is passed on as null.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        val model = mViewModel
        // Requests the plan detail into planLiveData, showing the loading state
        AppToolkit.runRequest(
            model,
            QueryPlanDetail(
                intent.getStringExtra("orderNo"),
                intent.getStringExtra("transType"),
                null
            ),
            model.planLiveData, 0L, true, false, 20
        )
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread. Only event 548 acts: it reloads the plan with the loading state,
     * and the null check skips the reload while no view model is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            548 -> {
                val model = mViewModel
                if (model != null) {
                    AppToolkit.runRequest(
                        model,
                        QueryPlanDetail(
                            intent?.getStringExtra("orderNo"),
                            intent?.getStringExtra("transType"),
                            null
                        ),
                        model.planLiveData, 0L, true, false, 20
                    )
                }
            }
        }
    }

    /**
     * Clears the flag before requesting, so one trip to the details page gives one reload; it then
     * posts event 530, the same event a successful close posts.
     */
    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            val model = mViewModel
            // Reloads the plan detail without the loading state
            AppToolkit.runRequest(
                model,
                QueryPlanDetail(
                    intent.getStringExtra("orderNo"),
                    intent.getStringExtra("transType"),
                    null
                ),
                model.planLiveData, 0L, false, false, 20
            )

            EventPoster.sendEvent(530, EventBus.getDefault())
        }
    }

    companion object {
        /**
         * Opens the detail of a plan from a list row: its orderId as "orderNo".
         */
        fun start(context: android.content.Context, product: ProductBean) {
            // Only orderNo is put, so on the new page transType reads as null and source as false.
            context.startActivity(
                Intent(context, PlanDetailActivity::class.java).putExtra("orderNo", product.orderId)
            )
        }
    }
}
