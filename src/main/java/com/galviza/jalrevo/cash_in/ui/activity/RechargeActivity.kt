/*
 * Runs the add-money screen, which takes an amount and a funding source (a USSD bank, a bank card
 * or a bank account) and sends a create-order request through FundViewModel. setupView builds the
 * amount presets, listeners and ads, and processLogic attaches the LiveData observers before
 * loadFundData starts the requests. The chosen source arrives from three paths: an EventBus
 * message, the pay-method dialog callback, or onActivityResult. Each path stores it in
 * selectedPayMethod or selectedBank and calls showBankInfo, which also resets fundType.
 * submitRecharge checks the amount, the fund type and the selected source before it creates the
 * order.
 */
package com.galviza.jalrevo.cash_in.ui.activity

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.camera.core.impl.utils.executor.observeLiveData
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.adsdk.data.AdInfo
import com.galviza.adsdk.interfaces.AdListener
import com.galviza.adsdk.widgets.MarqueeTextView.MarqueeView
import com.galviza.adsdk.widgets.SingleAdView
import com.galviza.jalrevo.cash_in.R
import com.galviza.jalrevo.cash_in.bean.request.CreateCashInOutOrderReqV2
import com.galviza.jalrevo.cash_in.bean.request.ExtendField
import com.galviza.jalrevo.cash_in.ui.adapter.RechargeAmountAdapter
import com.galviza.jalrevo.custom_view.interfac.OnRvItemClickListener
import com.galviza.jalrevo.cash_in.ui.viewmodel.FundViewModel
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.payment.PreviewPayInfoResp
import com.galviza.jalrevo.core.bean.req.PaymentMethodReq
import com.galviza.jalrevo.core.dialog.SelectPayMethodDialog
import com.galviza.jalrevo.custom_view.R as CustomViewR
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.string
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.ToastUtils

import ads.DrawableUtils
import app.callback.ResultCallback2
import app.callback2.FundActionHandler
import app.callback2.FundResponseHandler
import app.callback2.RechargeClickListener
import app.dialog3.DialogBuilder
import app.util.CommonUtils as AmountFormatter
import app.util.StatisticsUtil
import app.view.setClickListeners
import app.view.setVisibleOrGone

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/cashin/recharge")
class RechargeActivity : BaseMvvmActivity<FundViewModel>(), SelectPayMethodDialog.CallBack {

    companion object {
        @JvmField
        val TYPE_USSD = "fund_with_ussd"

        @JvmField
        val TYPE_BANK = "fund_with_bank"

        @JvmField
        val TYPE_BANK_ACCOUNT = "fund_with_bank_account"
    }

    /**
     * ARouter fills this from the "extra_type" extra only when setupView calls inject. A missing
     * extra leaves TYPE_BANK. onNewIntent reads the extra again by hand, and showBankInfo
     * overwrites the value whenever a source is chosen.
     */
    @Autowired(name = "extra_type")
    @JvmField
    var fundType: String = TYPE_BANK

    /**
     * Updated from amountInput.longAmount on every text change. submitRecharge reads this value
     * rather than the field text.
     */
    var amount: Long = 0

    var dialog: SelectPayMethodDialog? = null

    /**
     * selectedBank is set only from onActivityResult and is required for USSD. selectedPayMethod
     * is set from the EventBus message or the pay-method dialog and is required for the bank
     * types.
     */
    var selectedBank: PaymentMethod? = null
    var selectedPayMethod: PaymentMethod? = null

    var previewPayInfo: PreviewPayInfoResp.DataBean? = null

    var cachedExtra: String? = null

    @Autowired(name = "extra_title")
    @JvmField
    var title: String? = null

    private val ussdHintView: TextView by lazy { findViewById(R.id.ussd_hint) }
    private val amountList: RecyclerView by lazy { findViewById(R.id.rv_list) }
    val amountInput: PpAmountEditText by lazy { findViewById(R.id.pp_amount_edit_text) }
    val scrollView: ScrollView by lazy { findViewById(R.id.scroll_view) }
    /** The fund tips line (nibss fund content with its highlighted part). */
    val tvFundTips: Lazy<TextView> = lazy { findViewById(R.id.tv_fund_tips) }
    private val otherMethodView: View by lazy { findViewById(R.id.tv_use_other_fund_method) }
    private val hintView: TextView by lazy { findViewById(R.id.tv_hint) }
    private val cardNoView: TextView by lazy { findViewById(R.id.tv_card_no) }
    private val bankNameView: TextView by lazy { findViewById(R.id.tv_bank_name) }
    private val bankLogoView: ImageView by lazy { findViewById(R.id.img_bank_logo) }
    private val bankSectionLayout: ConstraintLayout by lazy { findViewById(R.id.section_bank_layout) }
    private val frameSection: FrameLayout by lazy { findViewById(R.id.section_frame) }
    private val ussdSectionLayout: LinearLayout by lazy { findViewById(R.id.section_ussd_layout) }
    private val marqueeView: MarqueeView<*> by lazy { findViewById(R.id.marquee_view) }
    private val adView: SingleAdView by lazy { findViewById(R.id.ad_view) }
    private val submitButton: TextView by lazy { findViewById(R.id.bt_submit) }
    private val titleBar: PpTitleBar by lazy { findViewById(R.id.title_bar) }
    /**
     * Bound to the main looper. onDestroy drops any pending callbacks so none run after the
     * activity is gone.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * One listener is shared by the title bar's right text, the amount input and the three
     * sections. Only the ids matched below trigger an action.
     */
    private val viewClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.section_bank_layout -> {
                openAddBankCard()
            }
            R.id.section_ussd_layout, R.id.section_frame -> RechargeClickListener(this, 1).onClick(v)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.cash_in_activity_recharge
    }

    override fun setupView() {
        super.setupView()
        // Injection must run before updateTitle and the fundType check below, because both read
        // the injected fields.
        ARouter.getInstance().inject(this)

        initStatusBar(colorInt(R.color.ppColorBackgroundLight, this))
        // The presets are multiplied by 100 in place, so 200 becomes 20000. The click handler
        // divides by 100 again before writing the value into the input.
        val datas = arrayListOf<Long>(200,1000, 2000, 3000, 5000,9999)
        datas.forEachIndexed { index, i ->
            datas[index] = i * 100
        }
        val adapter = RechargeAmountAdapter(this, datas)
        amountList.layoutManager = GridLayoutManager(this, 3)
        amountList.adapter = adapter
        // Spacing depends on the grid position. With 6 items and 3 spans, rowCount is 2. Positions
        // 0–2 (row 0) get a 10dp bottom gap, and positions 3–5 (the last row) get 18dp. A single
        // row gets 18dp.
        amountList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val itemCount = parent.adapter!!.itemCount
                val count =
                    (parent.layoutManager as GridLayoutManager).spanCount
                // This is ceiling division. For example, 7 items in 3 spans gives 7/3 + 1 = 3
                // rows.
                val rowCount = if (itemCount % count == 0) {
                    itemCount / count
                } else {
                    itemCount / count + 1
                }
                if (rowCount == 1) {
                    outRect.bottom = SizeUtils.dp2px(18f)
                } else if (parent.getChildLayoutPosition(view) / 3 == 0) {
                    outRect.bottom = SizeUtils.dp2px(10f)
                } else if (parent.getChildLayoutPosition(view) / 3 == rowCount - 1) {
                    outRect.bottom = SizeUtils.dp2px(18f)
                }
                // Column 0 gets 16dp on the left and 11dp on the right, and column 2 mirrors this.
                // The middle column gets 11dp on both sides. The literal 3 must match the span
                // count of the GridLayoutManager set above.
                if (parent.getChildLayoutPosition(view) % 3 == 0) {
                    outRect.left = SizeUtils.dp2px(16f)
                    outRect.right = SizeUtils.dp2px(11f)
                } else if (parent.getChildLayoutPosition(view) % 3 == 2) {
                    outRect.left = SizeUtils.dp2px(11f)
                    outRect.right = SizeUtils.dp2px(16f)
                } else {
                    outRect.left = SizeUtils.dp2px(11f)
                    outRect.right = SizeUtils.dp2px(11f)
                }
            }

        })
        // getOrNull ignores positions outside the list, so a stale click cannot throw.
        adapter.onItemClickListener = OnRvItemClickListener { view: View, position: Int ->
            val data: Any? = datas.getOrNull(position)
            if (data is Long) {
                amountInput.setAmount((data / 100).toString())
            }
        }
        titleBar.setRightTextViewClickListener(viewClickListener)
        titleBar.setBackButtonClickListener { onBackPressed() }
        setClickListeners(
            viewClickListener,
            ussdSectionLayout,
            frameSection,
            bankSectionLayout
        )
        updateTitle()
        amountInput.setActionButtonListener { submitRecharge() }
        amountInput.setTextInputListener { s: String ->
            amount = amountInput.longAmount
        }
        amountInput.setOnClickListener(viewClickListener)
        // Only the USSD flow uses a dedicated marquee slot. The other types keep whatever slot the
        // view already has.
        if (TYPE_USSD == fundType) {
            val slot = getString(R.string.fund_ussd_txt_slot_id)
            marqueeView.setSlotId(slot)
        }
        marqueeView.setAdListener(object : AdListener {
            override fun onAdClick(p0: String?) {
            }

            // When no ad is found, a default drawable is shown as the marquee background.
            override fun onAdNoFound() {
                val img: Drawable? = ContextCompat.getDrawable(
                    this@RechargeActivity,
                    CustomViewR.drawable.cv_default_advertising
                )
                marqueeView.background = img
            }

            override fun onAdPosFound(p0: AdInfo?) {

            }

            override fun onAdShow(p0: String?) {

            }

            override fun onError(p0: String?) {

            }

        })
        DrawableUtils.loadAd(adView)
    }

    /**
     * The checks run in a fixed order, and the first failure stops the method. The range checks
     * are 10000 to 500000000 inclusive, and they also run before the rapid-click guard. Visible
     * otherMethodView means the shown source has expired. USSD needs selectedBank, and the bank
     * types need selectedPayMethod; for the bank types, a missing method opens a dialog that leads
     * to the add-card screen.
     */
    fun submitRecharge(){
        KeyboardUtils.hideSoftInput(this)
        if (amount < 10000) {
            amountInput.setError(
                getString(
                    R.string.ci_above_amount,
                    AmountFormatter.formatCurrency(10000L, false)
                )
            )
            return
        }
        if (amount > 500000000) {
            amountInput.setError(
                getString(
                    R.string.ci_below_amount,
                    AmountFormatter.formatCurrency(500000000L, false)
                )
            )
            return
        }

        if (otherMethodView.visibility == View.VISIBLE) {
            ToastUtils.showShort("Please select another fund method")
            return
        }

        if (AmountFormatter.isRapidClick()) return

        if (fundType == TYPE_USSD && selectedBank == null) {
            ToastUtils.showShort(getString(R.string.ci_please_select_bank))
            return
        }
        if ((fundType == TYPE_BANK || fundType == TYPE_BANK_ACCOUNT) && selectedPayMethod == null) {
            val builder = DialogBuilder(this)
            builder.setTitle(R.string.ci_you_havet_add_bank_or_account)
            builder.setMessage(R.string.ci_add_bank_card_or_account_to_fund)
            builder.setPositiveButton(
                R.string.core_add_bank_card_account,
                View.OnClickListener { openAddBankCard() }
            )
            // Touches outside the dialog do not close it, so the user must act on the add-card
            // prompt or the dialog's own buttons.
            builder.show().setCanceledOnTouchOutside(false)
            return
        }
        if (amount < 0) {
            ToastUtils.showShort("Input error")
            return
        }

        StatisticsUtil.getInstance().trackClick("Fund_BankCard_click_Next")
        // If both selectedBank and selectedPayMethod are set, the second block replaces
        // extendField, so the pay method's bank details are the ones sent.
        val request = CreateCashInOutOrderReqV2().apply {
            amount = this@RechargeActivity.amount
            transType = "01"
            selectedBank?.let {
                extendField = ExtendField().apply {
                    payerBankCode = it.bankCode
                    payerBankAccNo = it.bankAccountNo
                    payerBankName = it.bankName
                }
            }
            selectedPayMethod?.let {
                extendField = ExtendField().apply {
                    payerBankCode = it.bankCode
                    payerBankAccNo = it.bankAccountNo
                    payerBankName = it.bankName
                }
            }
        }
        viewModel.createOrder(request)
    }

    /**
     * fundType is derived from accountType: 5 gives TYPE_BANK, 6 gives TYPE_BANK_ACCOUNT, and any
     * other value, such as 23 from onActivityResult, gives TYPE_USSD. A null or empty lastNumber
     * keeps the card-number view hidden. expiryFlag shows both the hint and otherMethodView, which
     * then blocks submitRecharge.
     */
    fun showBankInfo(
        iconUrl: String?,
        accountType: Int,
        bankName: String?,
        expiryFlag: Boolean,
        lastNumber: String?
    ) {
        fundType = when (accountType) {
            5 -> TYPE_BANK
            6 -> TYPE_BANK_ACCOUNT
            else -> TYPE_USSD
        }
        AmountFormatter.loadImageWithPlaceholder(
            bankLogoView,
            iconUrl ?: "",
            CustomViewR.drawable.cv_default_bank_logo
        )

        bankNameView.text = bankName
        cardNoView.setVisibleOrGone(false)
        (lastNumber.takeIf { !it.isNullOrEmpty() })?.let {
            cardNoView.setVisibleOrGone(true)
            // Type 6 numbers go through maskSecret, and all other types use maskLastFour.
            if (accountType == 6)cardNoView.text = AmountFormatter.maskSecret(it) else cardNoView.text = AmountFormatter.maskLastFour(it)
        }

        hintView.setVisibleOrGone(expiryFlag)
        otherMethodView.setVisibleOrGone(expiryFlag)
    }

    /**
     * fundType drives every request made here. USSD shows section 104 and queries balance and fee.
     * The bank types fetch payment methods. listConfig receives 14 for USSD and 13 for everything
     * else.
     */
    private fun loadFundData(){
        if (TYPE_USSD == fundType) {
            showSection(104)
        }

        // Fund data for BANK or BANK_ACCOUNT
        when (fundType) {
            TYPE_BANK, TYPE_BANK_ACCOUNT -> {
                requestPaymentMethods(false)
            }
        }
        if (TYPE_USSD == fundType) {
            viewModel.queryBalance(1)
            viewModel.queryTransactionFee(1)
        }
        viewModel.listConfig(if (TYPE_USSD == fundType) 14 else 13)
    }

    /**
     * Request payment option
     */
    fun requestPaymentMethods(disabledSelector: Boolean) {
        // Asks for payer account types 5 and 6, the two values that showBankInfo maps to the bank
        // fund types.
        val request = PaymentMethodReq().apply {
            transType = "01"
            morePayerAccountType = listOf(5, 6)
        }

        viewModel.fetchPaymentMethods(request, disabledSelector)
    }

    /**
     * Every section is hidden first, so exactly one is visible afterwards. A type outside 101–105
     * leaves all three hidden.
     */
    fun showSection(type: Int) {
        // Hide all sections first
        bankSectionLayout.setVisibleOrGone(false)
        ussdSectionLayout.setVisibleOrGone(false)
        frameSection.setVisibleOrGone(false)

        // Show the appropriate section based on the type
        when (type) {
            101, 102, 103 -> bankSectionLayout.setVisibleOrGone(true)

            104 -> {
                ussdSectionLayout.setVisibleOrGone(true)
            }
            105 -> frameSection.setVisibleOrGone(true)
        }
    }

    /**
     * A non-empty injected title always wins. Otherwise the title follows fundType, and an unknown
     * type gets the generic add-money text.
     */
    private fun updateTitle() {
        if (title.isNullOrEmpty()) {
            titleBar.setTitle(
                when (fundType) {
                    TYPE_USSD -> string(R.string.ci_add_money_via_ussd, this)
                    TYPE_BANK, TYPE_BANK_ACCOUNT -> string(R.string.ci_bank_card_account, this)
                    else -> string(R.string.core_add_money, this)
                }
            )
        } else {
            titleBar.setTitle(title)
        }
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * The activity registers with EventBus and attaches every observer before loadFundData fires
     * requests, so no response arrives without a handler. The integer passed to each handler
     * selects which result it processes.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        with(viewModel) {
            fundResult?.observe(this@RechargeActivity, FundActionHandler(this@RechargeActivity, this@RechargeActivity, 0)::invoke)
            successEvent?.observe(this@RechargeActivity, FundActionHandler(this@RechargeActivity, this@RechargeActivity, 1)::invoke)
            balanceData?.observe(this@RechargeActivity, FundActionHandler(this@RechargeActivity, this@RechargeActivity, 2)::invoke)
            limitData?.observe(this@RechargeActivity, ResultCallback2(this@RechargeActivity, 9)::invoke)
            errorMessage?.observe(this@RechargeActivity, FundActionHandler(this@RechargeActivity, this@RechargeActivity, 4)::invoke)
            observeLiveData(this@RechargeActivity, feeData, this@RechargeActivity, FundResponseHandler(this@RechargeActivity, 0), { _: String? -> })
            observeLiveData(this@RechargeActivity, loadingState, this@RechargeActivity, FundResponseHandler(this@RechargeActivity, 1), { _: String? -> })
            historyData?.observe(this@RechargeActivity, FundActionHandler(this@RechargeActivity, this@RechargeActivity, 5)::invoke)
            statusData?.observe(this@RechargeActivity, FundActionHandler(this@RechargeActivity, this@RechargeActivity, 3)::invoke)
        }
        loadFundData()

    }

    override fun onAddNewBankCardOrBankAccountClick() {
        openAddBankCard()
        dialog?.dismiss()
    }

    /**
     * Event types 275 and 291 carry a chosen PaymentMethod in eventObj. An empty eventContent is
     * accepted from anyone. Otherwise it must equal this activity's localClassName, the same value
     * openAddBankCard sends as "extra_data_1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msgEvent: MessageEvent) {
        when (msgEvent.eventType) {
            275, 291 -> {
                val bankCode = msgEvent.eventContent
                if (!TextUtils.isEmpty(bankCode) && localClassName != bankCode) return
                val method = msgEvent.eventObj as PaymentMethod
                selectedPayMethod = method
                // Section 101 is shown before showBankInfo, so the bank section is visible when
                // its views are filled.
                showSection(101)
                showBankInfo(
                    method.bankUrl,
                    method.senderAccountType,
                    method.bankName,
                    method.expiryFlag,
                    method.cardNo
                )
            }

        }
    }

    /**
     * Unregistering here pairs with the register in processLogic.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        handler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    override fun onUseUSSDClick() {}

    /**
     * ARouter injection is not repeated for a new intent, so the extras are read directly. A
     * missing title becomes "", which updateTitle treats as empty and replaces with the type-based
     * default.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        fundType = intent.getStringExtra("extra_type") ?: TYPE_BANK
        title = intent.getStringExtra("extra_title") ?: ""
        updateTitle()
        loadFundData()
    }
    /**
     * Only request code 100 with RESULT_OK and a non-null BANK_CARD_INFO is handled. The built
     * method has senderAccountType 23, so showBankInfo switches fundType to TYPE_USSD, and the
     * method is stored as selectedBank, which that type requires.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (100 == requestCode && resultCode == RESULT_OK) {
            val bankCardInfo = data?.getParcelableExtra<BankInfo>("BANK_CARD_INFO")
            if (bankCardInfo != null) {
                val bank = PaymentMethod().apply {
                    bankCode = bankCardInfo.bankCode
                    bankName = bankCardInfo.bankName
                    bankUrl = bankCardInfo.bankUrl
                    countryCode = bankCardInfo.countryCode
                    payType = 13
                    senderAccountType = 23
                }
                selectedBank = bank
                showSection(103)
                showBankInfo(
                    bank.bankUrl,
                    bank.senderAccountType,
                    bank.bankName,
                    bank.expiryFlag,
                    null
                )
            }
        }
    }

    /**
     * Add bank/bank account
     */
    override fun onAddNewBankAccountClick() {
        openAddBankCard()
        dialog?.dismiss()
    }

    /**
     * Navigates to the add-card screen with the same extras as openAddBankCard, then dismisses the
     * dialog.
     */
    override fun onAddNewBankCardClick() {
        ARouter.getInstance().build("/coreImpl/add_new_card")
            .withString("extra_type", "2")
            .withString("extra_data_1", localClassName)
            .navigation()
        dialog?.dismiss()
    }

    /**
     * Passes localClassName so the resulting EventBus message can be matched back to this activity
     * in onMessageEvent.
     */
    fun openAddBankCard() {
        ARouter.getInstance().build("/coreImpl/add_new_card")
            .withString("extra_type", "2")
            .withString("extra_data_1", this.localClassName)
            .navigation()
    }

    /**
     * A null selection is ignored and the dialog stays open. Otherwise the method replaces
     * selectedPayMethod and refreshes the bank views, which also resets fundType.
     */
    override fun onChoosePayMethodClick(
        selectedMethod: PaymentMethod?,
        requestPreviewPayInfoResponse: PreviewPayInfoResp.DataBean?
    ) {
        if (selectedMethod != null) {
            selectedPayMethod = selectedMethod
            dialog?.dismiss()
            selectedPayMethod?.let {
                showBankInfo(
                    it.bankUrl,
                    it.senderAccountType,
                    it.bankName,
                    it.expiryFlag,
                    it.cardNo
                )
            }
        }
    }

}
