/*
 * Collects a new bank card (bank, card number, expiry month, CVV) and pays an order with it.
 * setupView takes the PayByOrderReq from the "pay_content" extra. When there is none, it offers a
 * draft that onBackPressed saved encrypted and starts a fresh request with orderType "7". A click
 * on Next validates the input; when BaseApplication.isNG() is true, the presenter then checks the
 * card against the chosen bank before checkCardBindNumbers runs. The presenter's answers arrive in
 * handleCheckInputBankCardInfoRsp, handleCheckCardBindNum and showPayResult, and each one starts
 * the next step. bankInfo, pickedYear, pickedMonth and payOrderReq are shared by these steps, and
 * updateConfirmButton enables Next from them and the text fields.
 */
package com.galviza.jalrevo.core.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.listener2.ActionClickListener as TitleBarRightTextViewClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.core.R
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPActivity
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.PaymentMethod
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.payment.CheckPayReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq
import com.galviza.jalrevo.core.bean.req.QueryBankListReq
import com.galviza.jalrevo.core.bean.rsp.CardNoBankInfoRsp
import com.galviza.jalrevo.core.bean.rsp.CheckBankCardInfoRsp
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.core.dialog.SelectBankDialog
import com.galviza.jalrevo.core.ui.mvp.contract.AddNewCardContract
import com.galviza.jalrevo.core.viewmodel.ModelBankCardItem1
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.utils.string
import com.galviza.jalrevo.util.AesUtilsV2
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.blankj.utilcode.util.SizeUtils
import com.galviza.jalrevo.util.TimeUtils
import com.galviza.jalrevo.util.ToastUtils
import app.dialog3.Builder
import app.dialog3.MessageDialog
import app.view.setVisibleOrGone
import app.listener.SwitchClickListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.payment.AddNewCardPresenter
import app.payment.BasePaymentPresenter
import app.util.CommonUtils as AmountFormatter
import app.util.AppCommonUtils
import app.util.HandlerWrapper

@Route(path = "/coreImpl/use_new_card")
class AddNewCardWithPaymentActivity : BaseMVPActivity<AddNewCardPresenter>(),
    AddNewCardContract.IView, MonthPickDialog.CallBack, View.OnClickListener {
    /**
     * titleLine1 and titleLine2 are set by the injector from string extras of the same names; each
     * keeps its current value when the extra is absent.
     */
    @JvmField
    var titleLine1: String? = null

    @JvmField
    var titleLine2: String? = null

    /**
     * Compared in setupView with "cl_installment_router" to decide whether the installment tip is
     * shown.
     */
    @JvmField
    var businessType: String? = null

    /**
     * Holds the draft-restore dialog built in setupView; dialogBuilder is the builder it came
     * from.
     */
    var dialogAlert: MessageDialog? = null
    private var dialogBuilder: Builder? = null

    var selectBankDialog: SelectBankDialog? = null
    var monthPickDialog: MonthPickDialog? = null

    /**
     * Expiry year and month from the month picker. Both stay 0 until a month is confirmed, and
     * they go back to 0 on event 289.
     */
    var pickedYear = 0
    var pickedMonth = 0

    /**
     * Chosen bank, set by the select-bank activity result, by the SelectBankDialog callback or by
     * a lookup from the card number. While it is null, Next stays disabled and onClick only shows
     * a toast.
     */
    var bankInfo: BankInfo? = null
    /**
     * Bank list from the presenter, handed to selectBankDialog; initData starts it as an empty
     * list.
     */
    var bankInfos: List<BankInfo>? = null

    /**
     * Request sent by payByOrder. It comes from the intent or is built in setupView, and onClick
     * stops without a message while it is null.
     */
    protected var payOrderReq: PayByOrderReq? = null

    protected val tvInstallmentTip by lazy {
        findViewById<TextView>(R.id.tv_installment_tip)
    }

    private val btNext by lazy {
        findViewById<Button>(R.id.next_bt)
    }

    val tvError3 by lazy {
        findViewById<TextView>(R.id.tv_cvv_error)
    }

    val etCvv by lazy {
        findViewById<EditText>(R.id.et_cvv)
    }

    private val tvCvvHint by lazy {
        findViewById<TextView>(R.id.tv_cvv_hint)
    }

    val tvError2 by lazy {
        findViewById<TextView>(R.id.tv_date_error)
    }

    val tvExpiry by lazy {
        findViewById<TextView>(R.id.tv_expiry)
    }

    val bankCardItem by lazy {
        findViewById<ModelBankCardItem1>(R.id.bank_name_tv)
    }

    val tvError1 by lazy {
        findViewById<TextView>(R.id.tv_card_no_error)
    }

    val etCardNo by lazy {
        findViewById<EditText>(R.id.et_card_no)
    }

    private val titleBar by lazy {
        findViewById<PpTitleBar>(R.id.tb_title_bar)
    }

    /**
     * Preference file and key of the encrypted card draft; onBackPressed writes it and setupView
     * reads it.
     */
    val draftPrefName: String = "draft_record"
    val draftKey: String = "_key_bank_draft"

    // Two texts match when both are empty, or when both hold the same non-empty text
    fun isSameText(first: String?, second: String?): Boolean {
        // So null and "" count as equal, while "a" and "a" match only because both are non-empty
        // and equal.
        return TextUtils.isEmpty(first) && TextUtils.isEmpty(second)
                || !TextUtils.isEmpty(first) && first == second
    }

    /**
     * Keeps the server's tip text only for a successful result with data. Otherwise bindCardTips
     * stays "" and handleCheckCardBindNum falls back to core_msg_add_credit_repay_card.
     */
    override fun getBindBankCardTips(commonBeanResult: CommonBeanResult<String>?) {
        if (commonBeanResult?.isSuccess() == true) {
            commonBeanResult.data?.run {
                bindCardTips = this
            }
        }
    }


    private var bindCardTips: String? = ""

    override fun getLayoutId(): Int {
        return R.layout.core_activity_use_new_card
    }

    /**
     * Stores the list and pushes it into selectBankDialog only while that dialog is showing.
     */
    override fun handleBankList(bankInfos: List<BankInfo>) {
        this.bankInfos = bankInfos
        if (selectBankDialog != null && selectBankDialog!!.isShowing) {
            selectBankDialog?.setBankCardInfos(this.bankInfos)
        }
    }

    /**
     * After a successful bind-count check, orderType "7" shows a confirmation dialog whose confirm
     * button goes to AddCardClickListener with code 0, while cancel does nothing. Any other
     * orderType pays at once through payByOrder, and a failed check shows the response message.
     * The dialog is skipped when the activity is no longer alive.
     */
    override fun handleCheckCardBindNum(commonResult: CommonResult) {
        if (commonResult.isSuccess()) {
            if ("7" == payOrderReq?.orderType) {
                if (AppCommonUtils.isActivityAlive(this)) {
                    if (bindCardTips.isNullOrEmpty()) {
                        bindCardTips = getString(R.string.core_msg_add_credit_repay_card)
                    }
                    val messageDialog = Builder(this).apply {
                        setTitle(R.string.core_title_attention)
                        message = bindCardTips
                        setPositiveButton(
                            R.string.core_confirm,
                            AddCardClickListener(this@AddNewCardWithPaymentActivity, 0)
                        )
                        setNegativeButton(R.string.core_cancel, null)
                    }.create()
                    messageDialog.apply {
                        setCanceledOnTouchOutside(false)
                        show()
                    }
                }
            } else {
                payByOrder()
            }
        } else {
            showErrorDialog(commonResult.getRespMsg())
        }
    }

    /**
     * Runs on the NG path after onClick. If the response has no data, or returns a bankCode equal
     * to the one sent, the flow continues to checkCardBindNumbers. A different code, for example
     * "A" sent and "B" returned, instead asks whether to switch, with SwitchClickListener code 20
     * receiving the response; No leaves everything as it was. A failed response shows its message.
     */
    override fun handleCheckInputBankCardInfoRsp(
        checkBankCardInfoReq: CheckBankCardInfoReq,
        checkBankCardInfoRsp: CheckBankCardInfoRsp,
    ) {
        if (checkBankCardInfoRsp.isSuccess()) {
            var showDifferentBankDialog = false
            val responseBankCardInfo = checkBankCardInfoRsp.data
            if (responseBankCardInfo == null) {
                checkCardBindNumbers()
            } else {
                if (checkBankCardInfoReq.bankCode == responseBankCardInfo.bankCode) {
                    checkCardBindNumbers()
                } else showDifferentBankDialog = true
                if (showDifferentBankDialog) {
                    Builder(this).apply {
                        setTitle(R.string.core_title_attention)
                        cancelable = true
                        setMessage(R.string.core_msg_wrong_bank_selected)
                        setPositiveButton(R.string.core_yes,
                            SwitchClickListener(20,
                                this@AddNewCardWithPaymentActivity, checkBankCardInfoRsp))
                        setNegativeButton(R.string.core_no, null)
                    }.show()
                }
            }
        } else {
            showErrorDialog(checkBankCardInfoRsp.getRespMsg())
        }
    }

    /**
     * A null, failed or data-less response leaves bankInfo and the button untouched; otherwise the
     * found bank replaces the current choice.
     */
    override fun handleGetBankInfoByCardNoRsp(cardNoBankInfoRsponse: CardNoBankInfoRsp?) {
        cardNoBankInfoRsponse?.let {
            if (it.isSuccess() && it.data != null) {
                bankInfo = it.data
                bankCardItem?.setBankInfo(bankInfo)
                updateConfirmButton()
            }
        }
    }

    /**
     * This registration is undone in onDestroy, and it is what lets onReceivePushMessage receive
     * events.
     */
    override fun initData() {
        EventBus.getDefault().register(this)
        bankInfos = ArrayList()
    }

    override fun initStatusBar() {
        super.initStatusBar(ContextCompat.getColor(this, R.color.ppColorBackgroundLight))
    }

    override fun createPresenter(): IBasePresenter<*> {
        return AddNewCardPresenter()
    }

    /**
     * Request code 1000 matches the navigation to the select-bank activity in onClick. The button
     * is refreshed even when no bank came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (data?.getParcelableExtra<BankInfo?>("BANK_CARD_INFO") != null) {
                bankInfo = data.getParcelableExtra("BANK_CARD_INFO")
                bankCardItem?.setBankInfo(bankInfo)
            }
            updateConfirmButton()
        }
    }

    /**
     * Saves a draft only when a card number has been typed. The draft holds the month and year
     * unpadded, the card number with its spaces, and the bank fields when a bank is chosen. The
     * JSON is encrypted with SecurityUtils.getAesKey() and stored under draftKey, which setupView
     * reads. Any exception is caught, so going back always continues to super.onBackPressed().
     */
    override fun onBackPressed() {
        try {
            if (etCardNo.text.isNotEmpty()) {
                val payByOrderReq = PayByOrderReq()
                payByOrderReq.payerCardExpiryMon = pickedMonth.toString()
                payByOrderReq.payerCardExpiryYear = pickedYear.toString()
                payByOrderReq.payerCardNo = etCardNo.text.toString()
                bankInfo?.run {
                    payByOrderReq.payerBankCode = bankCode
                    payByOrderReq.bankName = bankName
                    payByOrderReq.bankUrl = bankUrl
                }
                // The Gson instance is taken from HandlerWrapper's target by a cast; a failed cast
                // lands in the catch below.
                val gson =
                    HandlerWrapper.getInstance().target as Gson
                val json = gson.toJson(payByOrderReq)
                SPUtils.getInstance(draftPrefName).put(draftKey, AesUtilsV2.encrypt(SecurityUtils.getAesKey(), json))
            }
        } catch (e: Exception) {

        }

        super.onBackPressed()
    }

    /**
     * Next runs every check so that all error texts can show at once; without a bank, only the
     * toast appears and the card checks are skipped. The card number length, the CVV length and
     * the expiry date each set their own error text. The CVV length is compared with
     * AppCommonUtils.getCvvLength(cardNoDigits), so if 3 is wanted and "12" is typed, the error
     * shows 3. An expiry month before now is also an error.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.next_bt) {
            // Repeated taps that come too close together are dropped before any validation.
            if (AmountFormatter.isRapidClick())
                return
            var hasError = false
            if (bankInfo == null) {
                ToastUtils.showShort("Please select a bank")
                hasError = true
            } else {
                if (!AmountFormatter.isValidCardLength(cardNoDigits)) {
                    setTextOrHide(tvError1, getString((R.string.core_msg_invalid_bank_card_no)))
                    hasError = true
                }

                val cvvLength = AppCommonUtils.getCvvLength(cardNoDigits)
                val cvvNum = etCvv?.text.toString()
                if (cvvLength != cvvNum.length) {
                    setTextOrHide(tvError3, getString((R.string.core_msg_invalid_cvv), cvvLength))
                    hasError = true
                }

                if (TimeUtils.checkDateBeforeNow(pickedYear, pickedMonth)) {
                    setTextOrHide(tvError2, getString((R.string.core_invalid_date)))
                    hasError = true
                }
            }

            // A missing payOrderReq stops here without any message.
            if (hasError || payOrderReq == null) {
                return
            }
            // Only the NG path checks the card against the chosen bank first, with the answer in
            // handleCheckInputBankCardInfoRsp; otherwise the bind-count check starts directly.
            if (BaseApplication.isNG()) {
                (mPresenter as AddNewCardPresenter?)?.apply {
                    checkInputBankCardInfo(
                        CheckBankCardInfoReq(
                            1,
                            cardNoDigits,
                            bankInfo?.bankCode,
                            "0"
                        )
                    )
                }

            } else {
                checkCardBindNumbers()
            }
        } else if (v != null && v.id == R.id.bank_name_tv) {
            // The bank row opens the select-bank screen with request code 1000, and its result
            // arrives in onActivityResult.
            ARouter.getInstance()
                .build("/sm/select_bank_activity")
                .withInt("bank_list_type", 0)
                .navigation(
                    this,
                    1000
                )
        }
    }

    /**
     * A dialog that is not there leaves year and month at 0. The error is shown for a past month,
     * and hidden again when the date is valid.
     */
    override fun onConfirmClick() {
        val nowPickDate = monthPickDialog?.nowPickDate
        pickedYear = monthPickDialog?.nowPickYear ?: 0
        pickedMonth = monthPickDialog?.nowPickMonth ?: 0
        tvExpiry?.text = nowPickDate
        if (TimeUtils.checkDateBeforeNow(pickedYear, pickedMonth)) {
            setTextOrHide(tvError2, getString((R.string.core_invalid_date)))
        } else {
            setTextOrHide(tvError2, null)
        }
        // Needed because a non-empty tvExpiry is one of the conditions for enabling Next.
        updateConfirmButton()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Clears the month picker's callback while paused; onResume sets it back to this activity.
     */
    override fun onPause() {
        super.onPause()
        if (null != monthPickDialog) {
            monthPickDialog?.setCallBack(null);
        }

    }

    /**
     * Runs on the main thread. Event type 275 closes the screen. Event 289 clears the expiry, the
     * CVV and the picked date but keeps the card number and bank. Null events and other types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(messageEvent: MessageEvent?) {
        if (messageEvent == null) {
            return
        }
        if (messageEvent.getEventType() == 275) {
            finish()
        } else if (messageEvent.getEventType() == 289) {
            tvExpiry?.text = ""
            etCvv?.setText("")
            pickedYear = 0
            pickedMonth = 0
        }
    }

    override fun onResume() {
        super.onResume()
        if (null != monthPickDialog) {
            monthPickDialog?.setCallBack(this)
        }
    }

    /**
     * Shows loading and sends the chosen bank code with the space-free card number; the answer
     * comes back in handleCheckCardBindNum.
     */
    fun checkCardBindNumbers() {
        showLoadingDialog(true)
        val checkCardBindNumReq = CheckCardBindNumReq()
        checkCardBindNumReq.setBankCode(bankInfo?.bankCode)
        checkCardBindNumReq.setCardNo(cardNoDigits)
        (mPresenter as AddNewCardPresenter?)?.checkCardBindNum(checkCardBindNumReq)
    }

    /**
     * Asks for the bank list and the bind-card tip once the view is set up; the answers land in
     * handleBankList and getBindBankCardTips.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        super.processLogic(savedInstanceState)
        (mPresenter as BasePaymentPresenter?)?.queryBankList(QueryBankListReq(1))
        (mPresenter as AddNewCardPresenter?)?.getBindBankCardTips()
    }

    /**
     * Fills the shared payOrderReq in place from the screen and sends it; payType 2, reUseable 0
     * and transType "28" are fixed. The month is padded to two digits, so 3 becomes "03" and 11
     * stays "11", while the year is sent as it is. The loading dialog shown here is hidden in
     * showPayResult.
     */
    fun payByOrder() {
        payOrderReq?.payType = 2
        payOrderReq?.reUseable = 0
        payOrderReq?.payerCardCvv = etCvv.text.toString()
        payOrderReq?.payerCardExpiryMon =
            if (pickedMonth < 10) "0$pickedMonth" else pickedMonth.toString()
        payOrderReq?.payerCardExpiryYear = pickedYear.toString()
        payOrderReq?.payerCardNo = cardNoDigits
        payOrderReq?.payerBankCode = bankInfo?.bankCode
        payOrderReq?.transType = "28"
        showLoadingDialog(true)
        (mPresenter as BasePaymentPresenter?)?.payByOrderNo(payOrderReq)
    }

    override fun setupView() {
        // inject must come first because businessType is read further down.
        ARouter.getInstance().inject(this)
        // A request passed by the caller wins, and the draft is only offered when there is none.
        payOrderReq = intent.getSerializableExtra("pay_content") as PayByOrderReq?
        if (payOrderReq == null) {
            try {
                // A stored draft is decrypted and parsed. Confirming hands the parsed request to
                // SwitchClickListener code 21, and cancelling goes to AddCardClickListener code 5.
                // Any read, decrypt or parse exception skips the dialog.
                val json = SPUtils.getInstance(draftPrefName).getString(draftKey)
                if (!json.isNullOrEmpty()) {
                    val value = HandlerWrapper.fromJson2(AesUtilsV2.decrypt(SecurityUtils.getAesKey(), json), PayByOrderReq::class.java)
                    if (value != null) {
                        dialogBuilder = Builder(this)
                        dialogBuilder?.apply {
                            setMessage(R.string.core_draft_tips)
                            negativeText = (resources.getString(R.string.core_cancel))
                            negativeListener =
                                AddCardClickListener(this@AddNewCardWithPaymentActivity, 5)

                            val postiveText = resources.getString(R.string.core_confirm)
                            positiveText = (postiveText)
                            positiveListener =
                                SwitchClickListener(
                                    21,
                                    value,
                                    this@AddNewCardWithPaymentActivity
                                )

                        }

                        dialogAlert = dialogBuilder?.create()
                        dialogAlert?.show()
                    }

                }
            } catch (e: Exception) {

            }
            // Runs whether or not a draft was offered, so in this branch payOrderReq ends as a
            // fresh orderType "7" request in the app's currency.
            payOrderReq = PayByOrderReq()
            payOrderReq?.apply {
                currency = BaseApplication.getCurrency()
                orderType = "7"
            }

        }
        bankCardItem?.setBottomLineHeight(SizeUtils.dp2px(0.5f))

        // Installment callers get an underlined tip; others have it hidden, though its click
        // listener is set in both cases.
        val isFromInstallment = "cl_installment_router" == businessType
        if (isFromInstallment) {
            tvInstallmentTip.visibility = View.VISIBLE
            tvInstallmentTip?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
            tvInstallmentTip?.paint?.isAntiAlias = true
        } else {
            tvInstallmentTip.visibility = View.GONE
        }
        tvInstallmentTip?.setOnClickListener(AddCardClickListener(this, 1))

        // The FAQ text on the right of the title bar appears only on the NG path.
        if (BaseApplication.isNG()) {
            titleBar?.setRightText(R.string.core_faq.string(this))
        } else {
            titleBar?.setRightText("")
        }

        // The month picker is created here with a confirm button; its callback is attached in
        // onResume.
        monthPickDialog = MonthPickDialog(this)
        monthPickDialog?.apply {
            setShowConfirmBtn(true)
            setDateRange(0, 30)
        }

        btNext?.setOnClickListener(this)
        tvExpiry?.setOnClickListener(AddCardClickListener(this, 2))

        // The bank dialog starts in its loading state until handleBankList supplies the list; a
        // pick sets bankInfo and refreshes Next.
        selectBankDialog = SelectBankDialog(this).apply {
            setLoading()
            setCallBack { selected ->
                this@AddNewCardWithPaymentActivity.bankInfo = selected
                bankCardItem?.setBankInfo(selected)
                updateConfirmButton()
            }
        }

        bankCardItem?.apply {
            setOnClickListener(this@AddNewCardWithPaymentActivity)
        }
        // Sets the initial state of Next from the current fields.
        updateConfirmButton()
        // Watchers and focus listeners get an index per field: 0 for the card number, 1 for the
        // CVV and 2 for the bank name text.
        etCardNo.onFocusChangeListener = AddCardFocusListener(this, 0)
        etCardNo?.addTextChangedListener(CardNumberTextWatcher(this, 0))
        etCvv?.addTextChangedListener(CardNumberTextWatcher(this, 1))

        etCvv.onFocusChangeListener = AddCardFocusListener(this, 1)

        bankCardItem?.tvBankName?.addTextChangedListener(CardNumberTextWatcher(this, 2))
        // Title bar clicks go to listeners with code 7 for the right text and code 3 for back; the
        // CVV hint uses code 4.
        titleBar?.setRightTextViewClickListener(TitleBarRightTextViewClickListener(7))
        titleBar?.setBackButtonClickListener(AddCardClickListener(this, 3))

        tvCvvHint.setOnClickListener(AddCardClickListener(this, 4))
    }

    override fun showPayResult(payByOrderResp: PayByOrderResp) {
        // Hides the loading shown by payByOrder. A successful response with flag set is verified
        // further: a CheckPayReq is built and PayVerificationLauncher is started. A successful
        // response without the flag only acts for orderType "7", which opens the add-card result
        // screen and closes this one.
        showLoadingDialog(false)
        if (payByOrderResp.isSuccess() && payByOrderResp.getData() != null) {
            if (payByOrderResp.getData().flag) {
                val req = CheckPayReq()
                // The order number comes from the request, or from "orderId" in businessData when
                // the request has none, as with the fresh request built in setupView.
                if (TextUtils.isEmpty(payOrderReq?.orderNo)) {
                    req.orderNo = HandlerWrapper.getJsonString(
                        payByOrderResp.getData().businessData,
                        "orderId"
                    )
                } else {
                    req.orderNo = payOrderReq?.orderNo
                }
                req.orderType = payOrderReq?.orderType
                req.payId = payByOrderResp.getData().payId
                req.subPayId = payByOrderResp.getData().subPayId
                req.verifyMethod = payByOrderResp.getData().verifyMethod
                req.payRouteId = payByOrderResp.getData().payRouteId
                req.url = payByOrderResp.getData().url
                req.transType = "28"
                req.bankCardNo = cardNoDigits
                req.bankName = ""
                // A missing amount is sent as 0.
                req.payAmount = if (payOrderReq?.amount == null) 0 else payOrderReq?.amount!!
                // A missing or unreadable payFee is printed and leaves feeAmount as it was.
                try {
                    val payFee = HandlerWrapper.getJsonLong(
                        payByOrderResp.getData().orderData,
                        "payFee"
                    )
                    req.feeAmount = payFee!!.toLong()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val launcher = PayVerificationLauncher(this)
                launcher.checkPayReq = req
                // paymentMethod is null when no bank is chosen.
                launcher.paymentMethod = bankInfo?.let {
                    PaymentMethod().apply {
                        bankCode = it.bankCode
                        bankName = it.bankName
                        bankUrl = it.bankUrl
                        countryCode = it.countryCode
                        payType = 2
                        senderAccountType = 5
                        cardNo = cardNoDigits
                    }
                }
                launcher.payByOrderResp = payByOrderResp
                launcher.launch()

            } else {
                if ("7" == payOrderReq?.orderType && payByOrderResp.getData() != null) {
                    val payStatus = HandlerWrapper.getJsonString(
                        payByOrderResp.getData().businessData,
                        "payStatus"
                    )
                    val data = payByOrderResp.getData().businessData
                    var errorMsg: String? = HandlerWrapper.getJsonString(
                        data,
                        "errorMsg"
                    )
                    // An empty or literal "null" errorMsg is replaced by "desc" only when a
                    // channelErrorCode exists; otherwise it becomes null.
                    if (TextUtils.isEmpty(errorMsg) || TextUtils.equals(errorMsg, "null")) {
                        val channelErrorCode = HandlerWrapper.getJsonString(
                            data,
                            "channelErrorCode"
                        )
                        if (!TextUtils.isEmpty(channelErrorCode)) {
                            errorMsg = HandlerWrapper.getJsonString(
                                data,
                                "desc"
                            )
                        } else {
                            errorMsg = null
                        }
                    }
                    if ("7" == payOrderReq?.orderType) {
                        ARouter.getInstance()
                            .build("/main/add_card_complete")
                            .withString("payStatus", payStatus)
                            .withString("errorMsg", errorMsg)
                            .navigation()
                        finish()
                    }
                }
            }
        } else {
            // For failed responses, the four listed codes go to AppCommonUtils.afterErrorDialog,
            // the CFRONT codes (compared case-insensitively) show a long toast, and anything else
            // shows the error dialog.
            if ((payByOrderResp.getRespCode() == "33000039")
                || (payByOrderResp.getRespCode() == "33000040")
                || (payByOrderResp.getRespCode() == "33000041")
                || (payByOrderResp.getRespCode() == "33000093")
            ) {
                AppCommonUtils.afterErrorDialog(
                    payByOrderResp.getRespCode(),
                    this,
                    true,
                    payByOrderResp.getRespMsg()
                )
            } else if ("CFRONT_700007".equals(payByOrderResp.getRespCode(), ignoreCase = true)
                || "CFRONT_700002".equals(payByOrderResp.getRespCode(), ignoreCase = true)
                || "CFRONT_700003".equals(payByOrderResp.getRespCode(), ignoreCase = true)
            ) {
                ToastUtils.showLong(payByOrderResp.getRespMsg())
            } else {
                showErrorDialog(payByOrderResp.getRespMsg())
            }
        }
    }

    // Card number as typed, with the spaces removed
    val cardNoDigits: String
        get() {
            val et = etCardNo?.text?.toString()
            // For example, "1234 5678" gives "12345678", and a null text gives "".
            return if (TextUtils.isEmpty(et)) "" else et!!.replace(" ", "")
        }


    // 显示错误dialog
    private fun showErrorDialog(msg: String) {
        val messageDialog = Builder(this).apply {
            setTitle(R.string.core_payment_error_info)
            cancelable = true
            message = msg
            setPositiveButton(R.string.core_payment_confirm, null)
        }.create()
        // The created dialog is made non-cancelable and ignores outside touches, so its button is
        // the way to close it.
        messageDialog.apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            show()
        }
    }

    // 所有信息都完整时，可以点击btNext
    fun updateConfirmButton() {
        // Only checks that each part is present; lengths and the date are checked on click.
        val enable: Boolean = bankInfo != null
                && !TextUtils.isEmpty(tvExpiry?.text)
                && !TextUtils.isEmpty(etCvv?.text)
                && !TextUtils.isEmpty(cardNoDigits)
        btNext?.isEnabled = enable
    }

    // 文本为空则隐藏这个textview
    fun setTextOrHide(textView: TextView, errorMsg: String?) {
        // Hiding keeps the old text on the view, and it is replaced when the view is shown again.
        if (TextUtils.isEmpty(errorMsg)) {
            textView.setVisibleOrGone(false)
        } else {
            textView.setVisibleOrGone(true)
            textView.text = errorMsg
        }
    }

    /**
     * Help dialog with the CVV layout; its OK button, when the layout has one, closes it.
     */
    inner class CheckCvvDialog(context: Context?) :
        BaseDialog(context, R.layout.core_layout_how_to_get_cvv) {
        override fun initViews() {
            val okBtn =
                findViewById<View>(R.id.tvOk)
            if (okBtn != null) {
                okBtn.setOnClickListener { dismiss() }
            }
        }

    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
