/*
 * Shows an instalment payment preview for one order whose number, amount, shop and discount come
 * from intent extras. The user picks a payment method and fee options, and a view model is asked
 * for payment methods, coupons, a fee preview and instalment plans. Each LiveData reply is written
 * into PaymentState and then redrawn by ViewHolder, while PayMethodChecker sorts methods by
 * account type and CardNavigator opens the add-card route. Control usually runs from
 * processLogic's queries, to the method-list observer choosing a default, to selectPaymentMethod
 * rebuilding fee info and querying the preview, whose reply updates the rows and the Next button.
 * EventBus events and push messages start a fresh method query; the subscription is registered in
 * initData and removed in onDestroy.
 */
package com.galviza.jalrevo.credit.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseImmersionActivity
import com.galviza.jalrevo.core.bean.CouponItem
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.PaymentPlanPageBean
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.message.PushMessage
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PreviewPayInfoV2Req
import com.galviza.jalrevo.core.bean.req.QueryPaymentPlanReq
import com.galviza.jalrevo.core.viewmodel.PayMethodItemV3
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.credit.ui.dialog.DiscountDialog
import com.galviza.jalrevo.credit.ui.dialog.InstalmentsSelectPayMethodDialog
import com.galviza.jalrevo.credit.ui.dialog.PaymentPlanDialog
import com.galviza.jalrevo.credit.ui.viewmodel.InstalmentsPreviewViewModel
import com.galviza.jalrevo.credit.view.FeeCalculateView
import com.galviza.jalrevo.credit.view.InstalmentsBalanceItem
import com.galviza.jalrevo.credit.view.InstalmentsOkCardPaymentItem
import com.galviza.jalrevo.custom_view.model.ModelTitleBar
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils
import common.AmountFormatter
import app.dialog3.MessageDialog as CommonDialog
import app.dialog3.Builder
import fee.FeeCalculateInfo
import viewutil.ViewUtils
import kotlin.Lazy
import kotlin.properties.Delegates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList

/**
 * @description 分期预览页面
 */
@Route(path = "/credit_score/instalment_preview")
class InstalmentsPreviewActivity : BaseImmersionActivity() {
    companion object {
        /**
         * Fallback for the Long extras, so a missing coupon id reads as 0, which initViews treats
         * as no coupon.
         */
        const val DEFAULT_INT = 0
    }

    /**
     * Extras are read lazily on first access and a missing string becomes "", and orderNo is
     * copied into every plan, coupon and preview request.
     */
    val orderNo: String by lazy { intent.getStringExtra("orderNo") ?: "" }
    /**
     * Sent to the method query, the coupon query and each preview request, and shown formatted in
     * the header.
     */
    val orderAmount: Long by lazy { intent.getLongExtra("orderAmount", DEFAULT_INT.toLong()) }
    private val shopName by lazy { intent.getStringExtra("key_shop_name") ?: "" }
    val snNo: String by lazy { intent.getStringExtra("sn_no") ?: "" }
    /**
     * Used only in onBackPressed, where it is added to the amount the user would keep.
     */
    private val discountAmount by lazy { intent.getLongExtra("BUSINESS_DISCOUNT_AMOUNT", DEFAULT_INT.toLong()) }
    /**
     * Any non-zero value makes initViews show the DiscountDialog on open.
     */
    val couponId: Long by lazy { intent.getLongExtra("BUSINESS_COUPON_ID", DEFAULT_INT.toLong()) }
    /**
     * May be null, and is handed as is to DiscountDialog.setContent.
     */
    private val businessDescribe by lazy { intent.getStringExtra("BUSINESS_DESCRIBE") }
    /**
     * ViewHolder looks up its views with findViewById when it is built, so its first use must come
     * after the layout from getLayoutId has been set.
     */
    val viewHolder: ViewHolder by lazy { ViewHolder() }
    val paymentState: PaymentState by lazy { PaymentState() }
    private val payMethodChecker by lazy { PayMethodChecker() }
    private val cardNavigator by lazy { CardNavigator() }
    /**
     * Shared by all query methods of PaymentState; its LiveData fields are observed in initData.
     */
    private val viewModel by lazy { InstalmentsPreviewViewModel() }

    override fun getLayoutId(): Int = R.layout.cs_activity_instalments_preview

    /**
     * Wires every view model stream, and each observer stores its data in PaymentState and then
     * asks ViewHolder to redraw.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        viewModel.loadingState.observe(this, Observer { loading ->
            showLoadingDialog(loading == true)
        })
        // Replaces the stored plans; setting index 0 runs the observable delegate, which stores
        // that plan and marks it on the OK card row and the plan dialog. An empty list leaves the
        // index alone.
        viewModel.paymentPlanList.observe(this, Observer { planList ->
            planList?.let {
                paymentState.getPaymentPlans().clear()
                paymentState.getPaymentPlans().addAll(it)
                if (it.isNotEmpty()) {
                    paymentState.mSelectedPaymentPlanIndex = 0
                }
                viewHolder.bindPreviewInfo()
            }
        })
        // The list was cleared by queryPaymentMethods, so methods are appended afresh. The first
        // balance, bank card or bank account in list order becomes the default choice, while an OK
        // card is stored but never picked here. Later methods of one kind overwrite the stored
        // field, e.g. for [card A, balance B, card C] card A is selected and the bank card field
        // ends as C.
        viewModel.paymentMethodList.observe(this, Observer { methodList ->
            var selMethod: PaymentMethod? = null
            methodList?.filterNotNull()?.forEach { payMethod ->
                paymentState.getPayMethods().add(payMethod)
                when {
                    payMethodChecker.isOkCard(payMethod) -> {
                        paymentState.okCardMethod = payMethod
                    }
                    payMethodChecker.isBalance(payMethod) -> {
                        paymentState.balanceMethod = payMethod
                        if (selMethod == null) {
                            selMethod = payMethod
                        }
                    }
                    payMethodChecker.isBankCard(payMethod) -> {
                        paymentState.bankCardMethod = payMethod
                        if (selMethod == null) {
                            selMethod = payMethod
                        }
                    }
                    payMethodChecker.isBankAccount(payMethod) -> {
                        paymentState.bankAccountMethod = payMethod
                        if (selMethod == null) {
                            selMethod = payMethod
                        }
                    }
                }
            }
            // Rows are rebound before the selection so the selected row shows current data;
            // selectPaymentMethod then rebuilds fee info and queries the preview.
            viewHolder.updatePaymentMethods(true)
            selMethod?.let { viewHolder.selectPaymentMethod(it) }
        })
        // The payload is ignored; only the fee section is redrawn from the current PaymentState.
        viewModel.feeInfoUpdate.observe(this, Observer {
            viewHolder.bindPreviewInfo()
        })
        viewModel.couponList.observe(this, Observer { list ->
            if (list != null) {
                paymentState.getCoupons().clear()
                paymentState.getCoupons().addAll(list)
                viewHolder.bindPreviewInfo()
            }
        })
        // The Next button and the balance and OK card rows compare availableBalance with this
        // reply's payAmount, so they are recomputed here.
        viewModel.previewPayInfo.observe(this, Observer { data ->
            if (data != null) {
                paymentState.previewPayInfo = data
                viewHolder.updatePaymentMethods(true)
                viewHolder.updateNextButton()
            }
        })
        // Marks that the last fee change failed, so the next selectPaymentMethod call rolls
        // feeCalculateInfo back one step.
        viewModel.errorInfo.observe(this, Observer { error ->
            error?.let { errorInfo ->
                viewHolder.pendingRestore = true
                viewHolder.showError(errorInfo.code, errorInfo.message)
            }
        })
        // Any change of this state triggers a full reload of the payment methods.
        viewModel.okCardState.observe(this, Observer {
            paymentState.queryPaymentMethods()
        })
    }

    /**
     * Starts the first loads; the method query resets the selection and fee state before asking.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        paymentState.queryPaymentMethods()
        paymentState.queryCoupons()
    }

    override fun setupView() {
        BarUtils.setStatusBarLightMode(this, true)
        viewHolder.initViews()
    }

    /**
     * Builds the leave-confirmation text from pendingAmount (plus the intent's discount) and
     * pendingPoints. Example: pendingAmount 1500 and no points gives the "save max" text with the
     * formatted 1500 coloured.
     */
    override fun onBackPressed() {
        var payTips: CharSequence = ""
        val pendingAmount = viewHolder.pendingAmount + discountAmount
        val pendingPoints = viewHolder.pendingPoints
        if (pendingAmount > 0 && pendingPoints == 0) {
            val amount: String = AmountFormatter.formatWithCurrency(pendingAmount)
            payTips = "Will save max $amount for this order"
            val spannableString = SpannableString(payTips)
            val span = ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getContext(), R.color.base_colorPrimary))
            // The span covers the first occurrence of the formatted amount inside the message.
            spannableString.setSpan(span, payTips.indexOf(amount), payTips.indexOf(amount) + amount.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            payTips = spannableString
        } else if (pendingAmount == 0L && pendingPoints > 0) {
            val points = pendingPoints.toString()
            payTips = "Will earn $points JalreVo points from this order"
            val spannableString = SpannableString(payTips)
            val span = ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getContext(), R.color.base_colorPrimary))
            spannableString.setSpan(span, payTips.indexOf(points), payTips.indexOf(points) + points.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            payTips = spannableString
        } else if (pendingAmount > 0 && pendingPoints > 0) {
            val amount = AmountFormatter.formatWithCurrency(pendingAmount)
            val points = pendingPoints.toString()
            val payAndPointTips = "Will save $amount and earn $points JalreVo points from this order"
            val spannableString = SpannableString(payAndPointTips)
            // Adding 5 skips "save" and its space to reach the amount's first character: in "Will
            // save X", "save" starts at 5, so the span starts at 10. The end index stops before
            // the space ahead of "and earn".
            var start = payAndPointTips.indexOf("save")+5
            val end = payAndPointTips.indexOf("and earn")-1
            var span = ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getContext(), R.color.base_colorPrimary))
            spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The + 9 skips "and earn" plus a space. The end index - 1 drops the space before
            // "JalreVo points", so only the digits are coloured.
            start = payAndPointTips.indexOf("and earn")+9
            span = ForegroundColorSpan(ContextCompat.getColor(BaseApplication.getContext(), R.color.base_colorPrimary))
            spannableString.setSpan(span,start,payAndPointTips.indexOf("JalreVo points") - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            payTips = spannableString
        } else if (pendingAmount == 0L && pendingPoints == 0) {
            // Message used when nothing would be saved or earned.
            payTips = "Only one step to complete the payment. Sure to Give Up This Payment ?"
        }
        // The activity is closed only by the positive button's finish().
        Builder(this).apply {
            themeId = R.style.ppDefaultDialogTheme
            title = getString(R.string.cs_str_sure_to_give_up)
            message = payTips
            positiveText = "Give Up"
            positiveListener = View.OnClickListener { finish() }
            negativeText = "Continue"
        }
            .create()
            .show()
    }

    /**
     * Matches the register call in initData so the bus keeps no reference to this finished
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread, so the handlers can touch views and PaymentState directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            // Type 344 triggers a full reload of the payment methods.
            344 -> {
                LogUtils.file("收到事件，EVENT_OC_ACTIVE_FINISH，去刷新支付方式列表")
                paymentState.queryPaymentMethods()
            }
            // For types 275 and 291, an event whose content names another class is ignored; an
            // empty content, or one equal to localClassName (the value CardNavigator sends as
            // extra_data_1), is handled here.
            275, 291 -> {
                val contentString = event.eventContent
                if (!TextUtils.isEmpty(contentString) && localClassName != contentString) {
                    return
                }
                val holder = viewHolder
                if (event.eventObj is PaymentMethod) {
                    val payMethod = event.eventObj as PaymentMethod
                    val payMethodIsExisted = holder.let {
                        val payMethods = paymentState.getPayMethods()
                        var existed = false
                        for (method in payMethods) {
                            // A method counts as known if both have payType 1 or they share a
                            // non-empty cardNo, accountId or bankAccountNo; && binds tighter than
                            // ||, so each emptiness check guards only its own comparison.
                            if (payMethod.payType == 1 && method.payType == 1
                                || !TextUtils.isEmpty(payMethod.cardNo) && payMethod.cardNo == method.cardNo
                                || !TextUtils.isEmpty(payMethod.accountId) && payMethod.accountId == method.accountId
                                || !TextUtils.isEmpty(payMethod.bankAccountNo) && payMethod.bankAccountNo == method.bankAccountNo
                                ) {
                                existed = true
                                break
                            }
                        }
                        existed
                    }
                    // A new method is appended and fills the bank card or bank account field only
                    // when that field is still empty, so an existing row keeps its method.
                    if (!payMethodIsExisted) {
                        holder.run {
                            paymentState.getPayMethods().add(payMethod)
                            if (payMethodChecker.isBankCard(payMethod)) {
                                if (paymentState.bankCardMethod == null) {
                                    paymentState.bankCardMethod = payMethod
                                }
                            } else if (payMethodChecker.isBankAccount(payMethod)) {
                                if (paymentState.bankAccountMethod == null) {
                                    paymentState.bankAccountMethod = payMethod
                                }
                            }
                        }
                    }
                    // Selection uses the event's object even when a matching method was already in
                    // the list, which then runs the fee rebuild and preview query.
                    holder.selectPaymentMethod(payMethod)
                }
            }
            // Type 386 closes the screen without the leave confirmation.
            386 -> {
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(pushMessage: PushMessage) {
        LogUtils.file(
            "收到推送，pushMessage.content.messageType: ${pushMessage.content.messageType}")
        // All three message types reload the payment methods; only 5032 also shows a failure toast
        // first.
        when (pushMessage.content.messageType) {
            "5023" -> {
                LogUtils.file("收到推送5023 ，查支付方式列表  orderAmount: $orderAmount")
                paymentState.queryPaymentMethods()
            }
            "3069" -> {
                LogUtils.file("收到推送3069，查提额")
                paymentState.queryPaymentMethods()
            }
            "5032" -> {
                LogUtils.file("收到推送5032 ，开户失败")
                ToastUtils.showLong(getString(R.string.cs_okcard_fail))
                paymentState.queryPaymentMethods()
            }
        }

    }

    //region : ViewHolder
    inner class ViewHolder {
        /**
         * Set by the error observer and cleared by applyPendingRefresh, so one error causes at
         * most one rollback.
         */
        var pendingRestore: Boolean = false
        /**
         * Both pending values are written only by bindPreviewInfo and read by onBackPressed to
         * word the leave dialog.
         */
        var pendingAmount: Long = 0
        var pendingPoints: Int = 0
        /**
         * These lookups run when ViewHolder is constructed and need the content view already set.
         */
        val bankCardItem: PayMethodItemV3 = findViewById(R.id.bankCardItem)
        val addNewCardItem: PayMethodItemV3 = findViewById(R.id.addNewCardItem)
        val bankAccountItem: PayMethodItemV3 = findViewById(R.id.cs_bank_account)
        val addNewBankAccountItem: PayMethodItemV3 = findViewById(R.id.cs_add_new_bank_account)
        val okCardItem: InstalmentsOkCardPaymentItem = findViewById(R.id.okCardItem)
        val balanceItem: InstalmentsBalanceItem = findViewById(R.id.balanceItem)
        /**
         * Built on first use; choosing a plan sets the index, whose delegate updates the OK card
         * row and this dialog.
         */
        val paymentPlanDialog: PaymentPlanDialog by lazy {
            PaymentPlanDialog(this@InstalmentsPreviewActivity).apply {
                setCallBack { _, index -> paymentState.mSelectedPaymentPlanIndex = index }
            }
        }
        /**
         * Maps the dialog's choices onto this screen: extra type 1 opens add bank card, 2 opens
         * add bank account, and Apply asks for instalment plans.
         */
        val selectPayMethodDialog: InstalmentsSelectPayMethodDialog by lazy {
          InstalmentsSelectPayMethodDialog(this@InstalmentsPreviewActivity).apply {
                setCallBack(object : InstalmentsSelectPayMethodDialog.CallBack {
                    override fun onChoosePayMethodClick(method: PaymentMethod) = selectPaymentMethod(method)
                    override fun onAddNewBankCardClick() = cardNavigator.openAddNewCard(1)
                    override fun onUseNewMobileWalletClick() = Unit // this screen lists no mobile wallet
                    override fun onAddNewBankAccountClick() = cardNavigator.openAddNewCard(2)
                    override fun onAddNewBankCardOrBankAccountClick() = cardNavigator.openAddNewCard(1)
                    override fun onUseUSSDClick() = Unit // this screen lists no USSD
                    override fun onApplyClick(method: PaymentMethod) = paymentState.queryPaymentPlan()
                })
            }
        }

        /**
         * Sets up the header, the method rows, the fee items and the Next button once, and shows
         * the coupon dialog when a coupon id was passed.
         */
        fun initViews() {
            with(this@InstalmentsPreviewActivity) {
                findViewById<ModelTitleBar>(R.id.cai_title).let {
                    it.mTitleLayout.setBackgroundColor(
                        ContextCompat.getColor(
                            BaseApplication.getContext(),
                            R.color.base_colorBackgroundDark
                        )
                    )
                    // The back icon goes through onBackPressed, so it also shows the leave
                    // confirmation.
                    ViewUtils.setOnClick(
                        it.mBackIv,
                        { onBackPressed() })
                }

                findViewById<TextView>(R.id.ca_currrency_tv).text = BaseApplication.getCurrencySymbol()
                findViewById<TextView>(R.id.cai_amount_tv).text =
                    AmountFormatter.formatAmount(orderAmount)
                findViewById<TextView>(R.id.cai_receiver).text =
                    getString(R.string.cs_paying_to_s, shopName)

                // The four bank rows share this 60dp height in pixels; the balance and OK card
                // rows keep their own.
                val itemHeight = SizeUtils.dp2px(60f)
                val itemHeightInt = itemHeight

                // A click reselects the stored bank card and does nothing until one has been
                // loaded.
                bankCardItem.run {
                    setViewHeight(itemHeightInt)
                    ViewUtils.visible(mBottomLine)
                    ViewUtils.setOnClick(
                        this,
                        { paymentState.bankCardMethod?.let { method -> selectPaymentMethod(method) } })
                }

                // Restyled as an action row with no arrow or hint that opens the add bank card
                // route.
                addNewCardItem.run {
                    setViewHeight(itemHeightInt)
                    ViewUtils.visible(mBottomLine)
                    mIconIv.setImageResource(R.drawable.cv_add_circle_purple2)
                    mTitleTv.text = resources.getText(R.string.core_use_new_bank_card_title)
                    mTitleTv.setTextColor(ContextCompat.getColor(this@InstalmentsPreviewActivity,
                        R.color.text_color_purple))
                    ViewUtils.gone(mRightIv)
                    ViewUtils.gone(mHintText)
                    mSubTitleTv.text = ""
                    ViewUtils.setOnClick(
                        this,
                        {
                            cardNavigator.openAddNewCard(1)
                        })
                }

                // A click reselects the stored bank account, if any.
                bankAccountItem.run{
                    setViewHeight(itemHeightInt)
                    ViewUtils.visible(mBottomLine)
                    ViewUtils.setOnClick(
                        this,
                        { paymentState.bankAccountMethod?.let { method -> selectPaymentMethod(method) } }
                    )
                }

                // Same action styling as the new card row, opening the add bank account route with
                // type 2.
                addNewBankAccountItem.run {
                    setViewHeight(itemHeightInt)
                    ViewUtils.visible(mBottomLine)
                    mIconIv.setImageResource(R.drawable.cv_add_circle_purple2)
                    mTitleTv.text = resources.getText(R.string.core_use_new_bank_account)
                    mTitleTv.setTextColor(ContextCompat.getColor(this@InstalmentsPreviewActivity,R.color.text_color_purple))
                    ViewUtils.gone(mRightIv)
                    ViewUtils.gone(mHintText)
                    mSubTitleTv.text = ""
                    ViewUtils.setOnClick(
                        this,
                        {
                            cardNavigator.openAddNewCard(2)
                        }
                    )
                }

                okCardItem.snNo = snNo
                // Apply asks for plans; success and failure both reload methods with exceptions
                // printed, and a failed OK card fetch is ignored.
                okCardItem.setCallback(object : InstalmentsOkCardPaymentItem.Callback {
                    override fun applyOkCard() {
                        paymentState.queryPaymentPlan()
                    }

                    override fun onSuccess() {
                        try {
                            LogUtils.file("开卡成功弹窗，查支付方式列表")
                            paymentState.queryPaymentMethods()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onFail() {
                        try {
                            LogUtils.file("开卡失败弹窗，查支付方式列表")
                            paymentState.queryPaymentMethods()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    override fun onGetOkCardFailed() {
                    }
                })
                // Clicking the row selects the stored OK card method once one has been loaded.
                ViewUtils.setOnClick(okCardItem, {
                    paymentState.okCardMethod?.let { method -> selectPaymentMethod(method) }
                })
                // Fills the plan dialog with the current plan list and marks the current index
                // each time it opens.
                okCardItem.findViewById<RelativeLayout>(R.id.viewPaymentPlan).let { v ->
                    ViewUtils.setOnClick(v, {
                        paymentPlanDialog.let { dialog ->
                            dialog.fillData(paymentState.getPaymentPlans())
                            dialog.setSelectPosition(paymentState.mSelectedPaymentPlanIndex)
                            dialog.show()
                        }
                    })
                }
                balanceItem.run {
                    ViewUtils.setOnClick(
                        this,
                        { paymentState.balanceMethod?.let { method -> selectPaymentMethod(method) } }
                    )
                }

                // Opens the full payment method dialog, whose callback handles both selection and
                // adding new methods.
                findViewById<RelativeLayout>(R.id.cai_select_payment).let{
                    ViewUtils.setOnClick(
                        it,
                        { selectPayMethodDialog.show() }
                    )
                }

                // Checking an item only re-queries the preview with the current flags.
                val onFeeItemChecked = {
                    paymentState.queryPreviewPayInfo()
                }
                // Unchecking first passes the current info and its selectedType to
                // FeeCalculateInfo.createFrom, then re-queries the preview.
                val onFeeItemUnchecked = {
                    paymentState.refreshFeeCalculation()
                    paymentState.queryPreviewPayInfo()
                }
                // Attaches the shared check handler to one checkable item; it is used for
                // discount, points to use and points to earn.
                val feeItemClick = { item: FeeCalculateView.CheckableItem ->
                    item.onCheckedChange = { checked ->
                        if (checked) onFeeItemChecked() else onFeeItemUnchecked()
                    }
                }

                findViewById<FeeCalculateView>(R.id.cs_discount_to_use).let {
                    feeItemClick.invoke(it.DISCOUNT_TO_USE)
                }

                findViewById<FeeCalculateView>(R.id.cs_points_to_use).let {
                    feeItemClick.invoke(it.POINTS_TO_USE)
                }

                findViewById<FeeCalculateView>(R.id.cs_points_to_earn).let {
                    feeItemClick.invoke(it.POINTS_TO_EARN)
                }

                // The coupon item uses a click handler and always rebuilds fee info before
                // re-querying.
                findViewById<FeeCalculateView>(R.id.cs_coupon_to_use).COUPON_TO_USE.onClick = {
                    paymentState.refreshFeeCalculation()
                    paymentState.queryPreviewPayInfo()
                }

                // The Next button's click only sends a new preview query with the current
                // selections.
                findViewById<Button>(R.id.caip_next_btn).let {
                    ViewUtils.setOnClick(
                        it,
                        { paymentState.queryPreviewPayInfo() }
                    )
                }

                // A non-zero coupon id shows the discount hint with the business description at
                // start.
                if (couponId != 0L) {
                    val dialog = DiscountDialog(this@InstalmentsPreviewActivity)
                    dialog.show()
                    dialog.setContent(businessDescribe)
                    // close the discount hint automatically after 3 seconds
                    Handler(Looper.getMainLooper()).postDelayed({
                        // The delayed task may run after the activity is finishing or the user has
                        // closed the dialog, so both are checked before dismissing.
                        if (!isFinishing && dialog.isShowing) {
                            dialog.dismiss()
                        }
                    }, 3000L)
                }
            }
        }

        /**
         * Stores the choice, rolls back fee info after an error, marks exactly one of the four
         * rows and, by default, rebuilds fee info and re-queries the preview. Every call shown
         * uses both defaults.
         */
        fun selectPaymentMethod(
            payMethod: PaymentMethod,
            needRefreshOk: Boolean = true,
            refreshPlans: Boolean = true
        ) {
            paymentState.selectedPayMethod = payMethod
            if (refreshPlans) {
                applyPendingRefresh()
            }
            // All four rows are cleared before one is marked; a method matching none of the four
            // checks leaves the row selection unchanged.
            val selectItem = { select: () -> Unit ->
                bankCardItem.isSelected = false
                bankAccountItem.isSelected = false
                okCardItem.isSelected = false
                balanceItem.isSelected = false
                select()
            }
            when {
                payMethodChecker.isBalance(payMethod) -> {
                    selectItem { balanceItem.isSelected = true }
                }

                payMethodChecker.isBankCard(payMethod) -> {
                    selectItem {
                        // The bank rows are rebound with the chosen method because it can differ
                        // from the one stored for that row.
                        bankCardItem.setPaymentMethod(payMethod)
                        bankCardItem.isSelected = true
                    }
                }

                payMethodChecker.isBankAccount(payMethod) -> {
                    selectItem {
                        bankAccountItem.setPaymentMethod(payMethod)
                        bankAccountItem.isSelected = true
                    }
                }

                payMethodChecker.isOkCard(payMethod) -> {
                    selectItem { okCardItem.isSelected = true }
                }
            }

            // refreshFeeCalculation runs before the query so the request flags come from the
            // rebuilt info.
            if (needRefreshOk) {
                paymentState.refreshFeeCalculation()
                paymentState.queryPreviewPayInfo()
            }

            updateNextButton()

        }

        /**
         * With no method chosen the button is disabled with the plain label.
         */
        fun updateNextButton() {
            with(findViewById<Button>(R.id.caip_next_btn)) {
                if (paymentState.selectedPayMethod == null) {
                    isEnabled = false
                    text = getString(R.string.core_pay)
                    return
                }
                val previewPayInfo = paymentState.previewPayInfo
                // With no preview yet the button stays enabled; an OK card or balance needs
                // availableBalance at least payAmount, e.g. 5000 against 6000 disables it, while
                // other methods are always payable.
                val payable = previewPayInfo == null || paymentState.selectedPayMethod?.run {
                    when {
                        payMethodChecker.isOkCard(this) -> {
                            availableBalance >= previewPayInfo.payAmount
                        }

                        payMethodChecker.isBalance(this) -> {
                            availableBalance >= previewPayInfo.payAmount
                        }

                        else -> true
                    }
                } ?: false
                isEnabled = payable
                // OK card shows the instalment label with the amount, other methods the pay label
                // with it, and with no preview the plain label.
                text = previewPayInfo?.let { payInfo ->
                    paymentState.selectedPayMethod?.let {
                        if (payMethodChecker.isOkCard(it)) {
                            getString(R.string.core_installment_pay_s,
                                AmountFormatter.formatWithCurrency(payInfo.payAmount))
                        } else {
                            getString(R.string.core_pay_s,
                                AmountFormatter.formatWithCurrency(payInfo.payAmount))
                        }
                    }
                } ?: getString(R.string.core_pay)
            }

        }

        /**
         * Rebinds the bank rows only when asked, then recomputes the balance and OK card rows from
         * the current preview.
         */
        fun updatePaymentMethods(updateBankAccounts: Boolean) {
            if (updateBankAccounts) {
                paymentState.bankCardMethod?.let {
                    bankCardItem.setPaymentMethod(it)
                }
                paymentState.bankAccountMethod?.let {
                    bankAccountItem.setPaymentMethod(it)
                }
            }
            paymentState.balanceMethod?.let { balance ->
                balanceItem.bindPaymentMethod(balance)
                val calculation = paymentState.balanceMethod?.calculationDto
                // The balance is short if its own calculationDto asks more than availableBalance,
                // e.g. 2000 against 3000, whatever is selected; otherwise only a selected balance
                // is checked against the preview's payAmount.
                val fundsInsufficient =
                    if (calculation != null && balance.availableBalance < calculation.payAmount) {
                        true
                    } else {
                        paymentState.selectedPayMethod?.let { pm ->
                            if (payMethodChecker.isBalance(pm)) {
                                paymentState.previewPayInfo?.let {
                                    balance.availableBalance < it.payAmount
                                }
                            } else null
                        } ?: false
                    }
                with(balanceItem) {
                    amountEnough = !fundsInsufficient
                    // The top-up link is shown only when the balance is short.
                    findViewById<TextView>(R.id.cii_topup_tv).visibility = if (amountEnough) View.GONE else View.VISIBLE

                }
            }

            paymentState.okCardMethod?.let { okCard ->
                if (payMethodChecker.shouldApplyOkCard()) {
                    okCardItem.findViewById<ImageView>(R.id.cii_select_iv).visibility = View.GONE
                    okCardItem.findViewById<TextView>(R.id.cii_apply_tv).visibility = View.VISIBLE
                    okCardItem.findViewById<RecyclerView>(R.id.cii_rcv).visibility = View.GONE
                    okCardItem.findViewById<RelativeLayout>(R.id.viewPaymentPlan).visibility = View.GONE
                } else {
                    // With enable not true, the icon and apply text keep their current visibility.
                    if (paymentState.okCardMethod?.enable == true) {
                        okCardItem.findViewById<ImageView>(R.id.cii_select_iv).visibility = View.VISIBLE
                        okCardItem.findViewById<TextView>(R.id.cii_apply_tv).visibility = View.GONE
                    }
                }
                okCardItem.shouldApplyOkCard = okCard.installmentActiveGuide
                okCardItem.couldRaiseAmount = okCard.installmentRaiseAmountEnable
                okCardItem.bindPaymentMethod(okCard)
                // This chain yields the holder only when the selected OK card's availableBalance
                // is below the preview payAmount, and only then is the red shortfall hint with the
                // balance written.
                paymentState.selectedPayMethod?.let { pm ->
                    if (payMethodChecker.isOkCard(pm)) {
                        val underFunds =
                            paymentState.previewPayInfo?.let { info ->
                                okCard.availableBalance < info.payAmount
                            } ?: false
                        if (underFunds) {
                            this@ViewHolder
                        } else null
                    } else null
                }?.let { holder ->
                    with(holder.okCardItem) {
                        findViewById<TextView>(R.id.cii_hint1).text = context.getString(R.string.core_insufficient_funds_, AmountFormatter.formatWithCurrency(okCard.availableBalance))
                        findViewById<TextView>(R.id.cii_hint1).setTextColor(ContextCompat.getColor(context, R.color.text_color_red))
                    }
                }

            }

        }

        /**
         * After an error, steps feeCalculateInfo back to its previous value once and redraws the
         * fee section.
         */
        fun applyPendingRefresh() {
            if (!pendingRestore) return

            pendingRestore = false
            with(paymentState) {
                feeCalculateInfo = feeCalculateInfo?.previous
            }
            bindPreviewInfo()
        }

        /**
         * Redraws the fee rows from feeCalculateInfo, records what the user keeps for the leave
         * dialog and refreshes the method rows and Next button.
         */
        fun bindPreviewInfo() {
            var hasPointsToEarn = false
            var hasFee = false
            var hasDiscountToUse = false
            var hasCouponToUse = false
            var hasPointsToUse = false
            paymentState.feeCalculateInfo?.let { info ->
                val totalFee = info.vat + info.fee
                hasFee = totalFee > 0
                with(findViewById<FeeCalculateView>(R.id.cs_fee)) {
                    if (hasFee) ViewUtils.visible(this) else ViewUtils.gone(this)
                    FEE.setValue(AmountFormatter.formatWithCurrency(totalFee))
                }

                // Each row is visible when its amount is above 0, and its use flag decides whether
                // it is drawn as selected or cleared.
                hasDiscountToUse = info.discountAmount > 0
                with(findViewById<FeeCalculateView>(R.id.cs_discount_to_use)) {
                    if (hasDiscountToUse) ViewUtils.visible(this) else ViewUtils.gone(this)
                    if (info.useDiscount) {
                        DISCOUNT_TO_USE.select()
                        // The discount is shown as a negative formatted amount.
                        valueTv.text = "- ${AmountFormatter.formatWithCurrency(info.discountAmount)}"
                        valueTv.setTextColor(Color.parseColor("#FFAA0C"))
                    } else {
                        DISCOUNT_TO_USE.unselect()
                        DISCOUNT_TO_USE.clearValue()
                    }
                }

                hasCouponToUse = info.availableCoupon > 0
                with(findViewById<FeeCalculateView>(R.id.cs_coupon_to_use)) {
                    if (hasCouponToUse) ViewUtils.visible(this) else ViewUtils.gone(this)
                    if (info.useCoupon) {
                        couponValueTv.text = "- ${AmountFormatter.formatWithCurrency(info.couponAmount)}"
                        couponValueTv.setTextColor(Color.parseColor("#FFAA0C"))
                    } else {
                        COUPON_TO_USE.reset()
                    }
                }

                hasPointsToUse = info.deductionPoint > 0
                with(findViewById<FeeCalculateView>(R.id.cs_points_to_use)) {
                    if (hasPointsToUse) ViewUtils.visible(this) else ViewUtils.gone(this)
                    if (info.usePoint) {
                        POINTS_TO_USE.select()
                        valueTv.visibility = View.VISIBLE
                        pointsSeparatorTv.visibility = View.VISIBLE
                        pointsTv.visibility = View.VISIBLE
                        // Shows the deducted point count with a "P" prefix beside its money value.
                        pointsTv.text = "P${info.deductionPoint}"
                        valueTv.text = AmountFormatter.formatWithCurrency(info.deductionPointAmount)
                        pointsTv.setTextColor(Color.parseColor("#FFAA0C"))
                        valueTv.setTextColor(Color.parseColor("#202046"))
                    } else {
                        POINTS_TO_USE.unselect()
                        POINTS_TO_USE.clearValue()
                    }
                }

                hasPointsToEarn = info.returnPoint > 0
                with(findViewById<FeeCalculateView>(R.id.cs_points_to_earn)) {
                    if (hasPointsToEarn) ViewUtils.visible(this) else ViewUtils.gone(this)
                    if (info.useReturnPoint) {
                        POINTS_TO_EARN.select()
                        valueTv.text = "${BaseApplication.getCurrencySymbol()}${info.returnPoint}"
                        valueTv.setTextColor(Color.parseColor("#FFAA0C"))
                    } else {
                        POINTS_TO_EARN.unselect()
                        POINTS_TO_EARN.clearValue()
                    }
                }
                // The data bonus row has its own visibility and is not part of the module
                // visibility check below.
                val hasDataBonusToEarn = info.returnBonus > 0
                with(findViewById<FeeCalculateView>(R.id.cs_data_bonus_to_earn)) {
                    if (hasDataBonusToEarn) ViewUtils.visible(this) else ViewUtils.gone(this)
                    FEE.setValue(info.returnBonus.toString() + "MB")
                    valueTv.setTextColor(Color.parseColor("#FFAA0C"))
                }

                with(findViewById<LinearLayout>(R.id.cs_fee_calculate_module)) {
                    // The module shows when any of the five fee or discount rows has something to
                    // show.
                    if (hasFee || hasDiscountToUse || hasCouponToUse || hasPointsToUse || hasPointsToEarn) ViewUtils.visible(
                        this) else ViewUtils.gone(this)
                }
            }?: kotlin.run {
                // Without fee info the whole fee module is hidden.
                findViewById<LinearLayout>(R.id.cs_fee_calculate_module).let{ ViewUtils.gone(it) }
            }

            // remember what the user keeps when leaving, shown by onBackPressed
            val selectFeeItem: () -> Unit = {
                pendingAmount = 0L
                pendingPoints = 0
            }
            val selectDiscountItem: (Long) -> Unit = { amount ->
                pendingAmount = amount
                pendingPoints = 0
            }
            val selectPointsToEarnItem: (Int) -> Unit = { points ->
                pendingAmount = 0L
                pendingPoints = points
            }

            // Cases 1 to 3 keep an amount and 4 keeps earned points, e.g. type 2 with couponAmount
            // 500 sets pendingAmount 500 and pendingPoints 0. Any other value keeps the previous
            // pending values.
            paymentState.feeCalculateInfo?.let {
                when (it.selectedType) {
                    0 -> { selectFeeItem.invoke() }
                    1 -> { selectDiscountItem.invoke(it.discountAmount) }
                    2 -> { selectDiscountItem.invoke(it.couponAmount) }
                    3 -> { selectDiscountItem.invoke(it.deductionPointAmount) }
                    4 -> { selectPointsToEarnItem.invoke(it.returnPoint) }
                }
            } ?: kotlin.run {
                // Without fee info nothing is kept, so the leave dialog asks only for
                // confirmation.
                selectFeeItem.invoke()
            }

            // Bank rows are not rebound here; only the balance and OK card rows and the button are
            // recomputed.
            updatePaymentMethods(false)
            updateNextButton()
        }

        /**
         * Shows a non-cancellable error dialog; its confirm button may re-query the preview.
         */
        fun showError(code: String, message: CharSequence) {
            val dialogBuilder = Builder(this@InstalmentsPreviewActivity)
            dialogBuilder.setTitle(R.string.core_title_error_info)
            dialogBuilder.message = message
            dialogBuilder.cancelable = false

            // Codes starting with CFRONT_TCE or equal, ignoring case, to either listed code get a
            // plain confirm; every other code re-queries the preview on confirm.
            if (!TextUtils.isEmpty(code) && code.startsWith("CFRONT_TCE")
                || code.equals("CFRONT_700013",true)
                || code.equals("CFRONT_700012",true)) {
                dialogBuilder.setPositiveButton(R.string.core_confirm, null)
            } else {
                dialogBuilder.setPositiveButton(R.string.core_confirm) {
                    paymentState.queryPreviewPayInfo()
                }
            }

            dialogBuilder.create().run {
                // The dialog itself is made non-cancellable too, including touches outside it.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                show()
            }
        }
    }
    //endregion

    //region : PayMethodChecker
    inner class PayMethodChecker {

        fun isBankAccount(payMethod: PaymentMethod?) =
            payMethod?.run {
                senderAccountType == 6
            } ?: false

        fun isBankCard(payMethod: PaymentMethod?) =
            payMethod?.run {
                senderAccountType == 5
                        || senderAccountType == 12
            } ?: false

        fun isOkCard(payMethod: PaymentMethod?) =
            payMethod?.run {
                // A method counts as an OK card when either field matches.
                senderAccountType == 28
                        || payType == 36
            } ?: false


        fun isBalance(payMethod: PaymentMethod?) =
            payMethod?.run {
                senderAccountType == 1
            } ?: false


        /**
         * True when the loaded OK card asks for activation or allows raising its amount, and false
         * when none is loaded.
         */
        fun shouldApplyOkCard() = paymentState.okCardMethod?.run {
            installmentActiveGuide || installmentRaiseAmountEnable
        } ?: false
    }
    //endregion

    //region : PaymentState
    inner class PaymentState {
        var bankCardMethod: PaymentMethod? = null
        var bankAccountMethod: PaymentMethod? = null
        var balanceMethod: PaymentMethod? = null
        var okCardMethod: PaymentMethod? = null
        var otherPayMethod: PaymentMethod? = null
        /**
         * Cleared at the start of each preview query, so it is null until the reply arrives.
         */
        var previewPayInfo: PreviewPayInfoResp.DataBean? = null

        /**
         * Each getter returns the same list instance, so clear and addAll change the list that the
         * plan dialog was filled with.
         */
        private val payMethodList: Lazy<ArrayList<PaymentMethod>> = lazy { ArrayList() }
        private val paymentPlanList: Lazy<ArrayList<PaymentPlanPageBean>> = lazy { ArrayList() }
        private val couponList: Lazy<ArrayList<CouponItem>> = lazy { ArrayList() }

        var feeCalculateInfo: FeeCalculateInfo? = null
        var selectedPayMethod: PaymentMethod? = null
        var selectedPaymentPlan: PaymentPlanPageBean? = null

        /**
         * Starts at -1 without running the callback; each later set, even to the same value,
         * stores that plan and syncs the OK card row and plan dialog. It must only be set to an
         * index inside the plan list.
         */
        var mSelectedPaymentPlanIndex: Int by Delegates.observable(-1) { _, _, newValue ->
            selectedPaymentPlan = getPaymentPlans()[newValue]
            viewHolder.okCardItem.setSelectedPosition(newValue)
            viewHolder.paymentPlanDialog.setSelectPosition(newValue)
        }

        fun refreshFeeCalculation() {
            // Stores whatever FeeCalculateInfo.createFrom returns for the current info and its
            // selectedType.
            feeCalculateInfo = FeeCalculateInfo.createFrom(feeCalculateInfo, feeCalculateInfo?.selectedType)
        }

        fun queryPaymentPlan() {
            val req = QueryPaymentPlanReq()
            req.orderNo = orderNo
            // This needs a loaded previewPayInfo; nothing is sent if the preview has not come back
            // yet or was just cleared by queryPreviewPayInfo.
            val payInfo = previewPayInfo ?: return
            // The plans are requested for the preview's payAmount, the amount actually to be paid.
            req.installmentAmount = payInfo.payAmount
            viewModel.queryPaymentPlan(req)
        }

        /**
         * Clears methods, plans, selection and fee info before the request, so the reply
         * repopulates them through the method list observer.
         */
        fun queryPaymentMethods() {
            getPayMethods().clear()
            getPaymentPlans().clear()
            selectedPayMethod = null
            selectedPaymentPlan = null
            feeCalculateInfo = null
            viewModel.instalmentPaymentMethods(snNo, orderAmount)
        }

        fun queryCoupons() {
            // Coupons are looked up by order amount and number; the reply fills the coupon list
            // and redraws the fee section.
            viewModel.queryUserCouponListByCondition(orderAmount, orderNo)
        }

        /**
         * Needs a selected method; it clears the preview and plans first so stale values are not
         * shown while waiting.
         */
        fun queryPreviewPayInfo() {
            val payMethod = selectedPayMethod ?: return
            previewPayInfo = null
            selectedPaymentPlan = null
            getPaymentPlans().clear()
            // the fee information belongs to another account type, rebuild it from the method
            if (selectedPayMethod?.senderAccountType.toString() != feeCalculateInfo?.senderAccountType) {
                updateFeeCalculation(selectedPayMethod?.calculationDto)
            }
            val req = PreviewPayInfoV2Req()
            req.orderNo = orderNo
            req.orderAmount = orderAmount
            req.orderType = "42"
            req.transType = "o1"
            req.payerAccountType = payMethod.senderAccountType.toString()
            // Request flags default to false without fee info, and a coupon id is sent only when a
            // coupon is in use.
            val info = feeCalculateInfo
            req.useDiscount = info?.useDiscount ?: false
            req.couponId = if (info != null && info.useCoupon) info.couponId else null
            req.isRedeemPoint = info?.usePoint ?: false
            req.useReturnPoint = info?.useReturnPoint ?: false
            viewModel.queryPreviewPayInfoV2(req)
        }

        fun getPayMethods() = payMethodList.value

        fun getPaymentPlans() = paymentPlanList.value

        fun getCoupons() = couponList.value

        /**
         * Builds new fee info from a preview object and needs selectedPayMethod set; a null
         * payInfo gives an empty FeeCalculateInfo.
         */
        fun updateFeeCalculation(payInfo: PreviewPayInfoResp.DataBean?) {
            if (payInfo != null) {
                val newMethod = selectedPayMethod
                val info = FeeCalculateInfo()
                info.senderAccountType = newMethod!!.senderAccountType.toString()
                info.fee = payInfo.fee
                info.vat = payInfo.vat
                info.discountAmount = payInfo.discountAmount
                if (payInfo.useDiscount) info.selectedType = 1
                info.useDiscount = payInfo.useDiscount
                info.availableCoupon = payInfo.availableCoupon
                info.couponAmount = payInfo.couponAmount
                info.couponId = payInfo.couponId
                // Coupon use follows a positive couponAmount, not a flag from the reply.
                val useCoupon = info.couponAmount > 0
                if (useCoupon) info.selectedType = 2
                info.useCoupon = useCoupon
                info.deductionPoint = payInfo.deductionPoint
                val usePoint = payInfo.usePoint
                info.deductionPointAmount = payInfo.deductionPointAmount
                if (usePoint) info.selectedType = 3
                info.usePoint = usePoint
                info.returnPoint = payInfo.returnPoint
                val useRedeemPoint = payInfo.useReturnPoint
                // selectedType is set in the order 1, 2, 3, 4, so the last flag wins, e.g. a used
                // discount plus used points gives 3.
                if (useRedeemPoint) info.selectedType = 4
                info.useReturnPoint = useRedeemPoint
                info.returnBonus = payInfo.returnBonus
                feeCalculateInfo = info
            } else {
                feeCalculateInfo = FeeCalculateInfo()
            }
        }

    }
    //endregion

    //region : CardNavigator
    inner class CardNavigator{
        /**
         * Opens the add-card route with this activity's localClassName and the type, 1 for bank
         * card and 2 for bank account in the calls shown; the 275 and 291 handler compares event
         * content with that same name.
         */
        fun openAddNewCard(extraType: Int) {
            ARouter.getInstance()
                .build("/coreImpl/add_new_card")
                .withString("extra_data_1", localClassName)
                .withInt("extra_type", extraType)
                .navigation()
        }
    }
    //endregion

}
