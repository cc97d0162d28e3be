/*
 * Collects a bank card's number, expiry, CVV and PIN, checks them, and then binds the card through
 * a pay-by-order request. Submit runs validateInputs and then checkCardBinding. checkCardBinding
 * sends a modify check when bindCardReq was routed in, or a bind-count check otherwise. The
 * success observers registered in getLayoutId call submitBindCard, which fills the shared
 * addCardReq and sends it. The bank for the typed number is looked up on demand into bankInfo,
 * which any change to the number clears. When the view is destroyed, card number, expiry and bank
 * are saved encrypted as a draft. The draft is offered back on resume or on event 520, and cleared
 * by events 275 and 282.
 */
package com.galviza.jalrevo.core.ui.fragment

import com.galviza.jalrevo.core.viewmodel.AddBankCardAccountViewModel
import androidx.lifecycle.ViewModelProvider
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import app.callback3.BankInfoByCardLambda
import app.callback3.CheckCardBindNumLambda
import app.callback3.CheckModifyBankCardLambda
import app.callback3.PayByOrderLambda
import app.callback3.QueryBindBankCardFeeLambda
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.view.IconicsImageView
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.common.export.bean.req.AddBankCardReq
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BindBankCardFeeBean
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.CardNoBankInfoRsp
import com.galviza.jalrevo.core.bean.BankCardExtInfo
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.core.bean.payment.PayByOrderReq
import com.galviza.jalrevo.core.bean.req.BindBankCardReq
import com.galviza.jalrevo.core.bean.req.CheckCardBindNumReq
import com.galviza.jalrevo.core.bean.req.CheckModifyBankCardReq
import com.galviza.jalrevo.core.dialog.MonthPickDialog
import com.galviza.jalrevo.core.ui.activity.AddBankCardAccountActivity
import com.galviza.jalrevo.core.util.statistic.ClickEvent
import com.galviza.jalrevo.core.viewmodel.AddBankCardViewModel
import com.galviza.jalrevo.custom_view.dialog.BaseDialog
import com.galviza.jalrevo.custom_view.input.MaxLengthFilter
import com.galviza.jalrevo.custom_view.model.ModelErrorDivider
import com.galviza.jalrevo.util.AesUtilsV2
import com.galviza.jalrevo.util.SPUtils
import com.galviza.jalrevo.security.utils.SecurityUtils
import com.blankj.utilcode.util.SpanUtils
import com.galviza.jalrevo.util.TimeUtils
import coreres.R as CoreR
import app.dialog3.DialogBuilders
import app.dialog3.MessageDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import res.R
import app.util.AppCommonUtils
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import app.view.setupEditText

@Route(path = "/coreImpl/add_new_fragment")
class AddBankCardFragmentV2 : BaseMvvmFragment<AddBankCardViewModel>(), MonthPickDialog.CallBack,
    AddBankCardAccountActivity.BackPressedListener {
    companion object {
        /**
         * Zero marks an expiry month or year that has not been picked or restored yet.
         */
        const val DEFAULT_INT = 0

        @JvmStatic
        fun padTwoDigits(value: Int): String {
            // Pads single digits for the request and the display: 7 becomes "07", while 12 stays
            // "12".
            return if (value < 10) "0$value" else value.toString()
        }

        @JvmStatic
        fun showError(divider: ModelErrorDivider?, errorMsg: String?) {
            divider?.apply {
                setErrorMessage(errorMsg)
            }

        }
    }


    /**
     * When set, the form works in modify mode. getLayoutId prefills from it unless bankCardStatus
     * is 3, checkCardBinding sends the modify check, submitBindCard attaches the old card number,
     * and onResume skips the draft prompt.
     */
    @Autowired(name = "extra_data")
    @JvmField
    var bindCardReq: BindBankCardReq? = null

    @Autowired(name = "extra_data_1")
    @JvmField
    var extraDataText: String? = null

    //实名认证标识
    @Autowired(name = "real_name_auth")
    @JvmField
    var isRealNameAuth: Boolean = false

    /**
     * Decides whether saveTipView is VISIBLE or INVISIBLE, where INVISIBLE still keeps its space
     * in the layout.
     */
    @Autowired(name = "me_bind_bank_card")
    @JvmField
    var isMeBindBankCard: Boolean = false

    //业务类型
    @Autowired(name = "business_type")
    @JvmField
    var businessType: Long? = 0L

    @Autowired(name = "extra_entry_type")
    @JvmField
    var entryType: Long? = 0

    /**
     * JvmName keeps this property's getter from clashing with the getSubmitButton() function
     * below. The same pattern is used on the other renamed views.
     */
    @get:JvmName("getSubmitButtonProperty") val submitButton: PpButton? by lazy {
        findViewById(R.id.add_bank_card_submit)
    }

    /**
     * Called only from the success callbacks of the two pre-check requests. It overwrites
     * addCardReq in place with the current form values. For example, month 3 and year 27 become
     * "03" and "27". If addCardReq is still null, no request is sent.
     */
    fun submitBindCard() {
        val cvvInputValue: String = getCvvInput()?.text.toString()
        addCardReq?.let {
            it.payType = 2
            it.reUseable = 0
            it.payerCardCvv = cvvInputValue
            it.payerCardPin = getPinInput()?.text.toString()
            it.payerCardExpiryMon = padTwoDigits(expiryMonth)
            it.payerCardExpiryYear = expiryYear.toString()
            it.payerCardNo = getCardNoText()
            it.payerBankCode = bankInfo?.bankCode
            it.transType = "28"
            it.cardBusinessType = businessType ?: 0
            // In modify mode, tells the server which card is replaced: operate 1 plus the routed
            // card number.
            bindCardReq?.let { reqTp ->
                it.bankCardExtInfo = BankCardExtInfo().apply {
                    this.operate = 1
                    this.oldCardNo = reqTp.cardNo
                }

            }
        }
        // requestData is set on the live data before the request starts, so observers can read
        // what was sent. The payByOrder observer only ends the button's loading state on success.
        viewModel?.let { vm ->
            val req = addCardReq
            val liveData = vm.payByOrderLiveData
            liveData.requestData = req
            AppToolkit.runLoadingRequest(vm, PayByOrderLambda(req ?: return@let)::invoke, liveData, 0L)
        }
    }

    var isInitialized = false

    /**
     * Ensures that onResume offers the draft at most once per fragment instance.
     */
    private var draftPrompted = false

    /**
     * Reads the draft, decrypts it with the app AES key and parses it as a PayByOrderReq. An empty
     * draft, a parse that yields null, or any exception ends silently. Choosing No deletes the
     * draft. Choosing Continue refills the card number, the bank and, when valid, the expiry. The
     * CVV and PIN are never part of a draft.
     */
    private fun restoreDraft() {
        try {
            val jsonData = SPUtils.getInstance("draft_record")
                .getString("_key_bank_draft")
            if (TextUtils.isEmpty(jsonData)) {
                return
            }
            val draft = HandlerWrapper.fromJson2(AesUtilsV2.decrypt(SecurityUtils.getAesKey(), jsonData), PayByOrderReq::class.java) ?: return
            dialog = DialogBuilders.Builder(requireContext()).apply {
                title = MessageDialog.trimText("Attention")
                setMessage(CoreR.string.core_draft_tips)
                negativeText = resources.getString(CoreR.string.core_no)
                negativeListener = View.OnClickListener {
                    SPUtils.getInstance("draft_record").remove("_key_bank_draft")
                }
                positiveText = resources.getString(CoreR.string.core_continue)
                positiveListener = View.OnClickListener {
                    getCardNoInput()?.setText(draft.payerCardNo)
                    if (!TextUtils.isEmpty(draft.payerBankCode)) {
                        bankInfo = BankInfo().apply {
                            bankCode = draft.payerBankCode
                            bankName = draft.bankName
                            bankUrl = draft.bankUrl
                        }
                    }
                    // Drafts store the month unpadded, for example "3", so it is padded again
                    // here: 3 is shown as "03/" followed by the year. A non-numeric or empty value
                    // becomes 0, and then the expiry is left untouched.
                    val mon = draft.payerCardExpiryMon?.toIntOrNull() ?: 0
                    val year = draft.payerCardExpiryYear?.toIntOrNull() ?: 0
                    if (mon > 0 && year > 0) {
                        expiryMonth = mon
                        expiryYear = year
                        getExpiryInput()?.text = "${padTwoDigits(mon)}/$year"
                    }
                    updateSubmitEnabled()
                }
            }.show()
        } catch (e: Exception) {
        }
    }

    /**
     * Holds the most recent draft-restore prompt.
     */
    var dialog: MessageDialog? = null

    var expiryYear: Int = DEFAULT_INT

    var expiryMonth: Int = DEFAULT_INT

    /**
     * Created once in getLayoutId with the currency and order type. Every submit rewrites its
     * fields, so values from a previous attempt are overwritten rather than accumulated.
     */
    private var addCardReq: AddBankCardReq? = null
    /**
     * Null means the bank for the current number is unknown. The card watcher, the change-card
     * link and events 275/282 reset it. validateInputs blocks a non-"37" card while it is null and
     * starts a lookup.
     */
    var bankInfo: BankInfo? = null
    /**
     * Read by the card-number watcher. When it is null, every change counts as a normal edit and
     * no filtering runs.
     */
    var maxLengthFilter: MaxLengthFilter? = null

    fun getSubmitButton(): PpButton? {
        return submitButton
    }

    private val pinErrorDivider: ModelErrorDivider? by lazy {
        findViewById(R.id.error_divider_pin)
    }

    val helpIcon: IconicsImageView? by lazy {
        findViewById(R.id.help_icon)
    }
    @get:JvmName("getPinInputProperty") private val pinInput: EditText? by lazy {
        findViewById(R.id.pin_input)
    }

    private val cardScanView: TextView? by lazy {
        findViewById(R.id.tv_card_scan)
    }


    private val cvvErrorDivider: ModelErrorDivider? by lazy {
        findViewById(R.id.error_divider_cvv)
    }

    @get:JvmName("getCvvInputProperty") val cvvInput: EditText? by lazy {
        findViewById(R.id.cvv_input)
    }
    private val cvvHelpView: TextView? by lazy {
        findViewById(R.id.tv_cvv_info)
    }

    private val expiryErrorDivider: ModelErrorDivider? by lazy {
        findViewById(R.id.error_divider_expiry)
    }

    @get:JvmName("getExpiryInputProperty") private val expiryInput: TextView? by lazy {
        findViewById(R.id.expiry_input)
    }

    fun getExpiryInput(): TextView? {
        return expiryInput
    }

    /** The add-card flow's view model shared through the activity (the bank-card fee bean goes there). */
    val accountViewModel: AddBankCardAccountViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AddBankCardAccountViewModel::class.java)
    }

    val saveTipView: TextView? by lazy {
        findViewById(R.id.tv_save_card_tip)
    }

    /** The bind-card tips under the form (BankInfoCallback fills and shows them). */
    val saveTipBottomView: TextView? by lazy {
        findViewById(R.id.tv_save_card_tip_bottom)
    }

    @get:JvmName("getCardNoErrorDividerProperty") val cardNoErrorDivider: ModelErrorDivider? by lazy {
        findViewById(R.id.error_divider_card_no)
    }

    @get:JvmName("getCardNoInputProperty") val cardNoInput: EditText? by lazy {
        findViewById(R.id.card_no_input)
    }
    private val changeCardView: TextView? by lazy {
        findViewById(R.id.tv_change_card)
    }

    @Suppress("UNCHECKED_CAST")
    val monthPickDialog: Lazy<MonthPickDialog> = lazy(AddBankCardLazyProvider(this, 8)) as Lazy<MonthPickDialog>

    fun getCardNoText(): String {
        // Strips the grouping spaces, so "1234 5678" becomes "12345678". Returns "" when the view
        // is absent.
        return cardNoInput?.text?.toString()?.replace(" ","") ?: ""
    }

    fun getCardNoErrorDivider(): ModelErrorDivider? {
        return cardNoErrorDivider
    }

    fun getCardNoInput(): EditText? {
        return cardNoInput
    }


    override fun getLayoutId4(): Int {
        return R.layout.cm_fragment_add_bank_card_v2
    }

    /**
     * Besides the layout, this does the setup: it creates addCardReq, prefills from bindCardReq,
     * and registers every result observer before any request can start. It returns 0.
     */
    override fun getLayoutId(): Int {
        if (addCardReq == null) {
            addCardReq = AddBankCardReq()
            addCardReq!!.currency = BaseApplication.getCurrency()
            addCardReq?.orderType = "7"
        }
        bindCardReq?.let {
            if (it.bankCardStatus == 3) {
                return@let
            }
            getCardNoInput()?.setText(it.cardNo)
            if (!TextUtils.isEmpty(it.bankCode)) {
                bankInfo = BankInfo().apply {
                    bankCode = it.bankCode
                    bankName = it.bankName
                    bankUrl = it.bankUrl

                }
            }
            if (!TextUtils.isEmpty(it.cardExpiryMon) && !TextUtils.isEmpty(it.cardExpiryYear)) {
                // The stored month and year come from the routed strings, which are shown
                // unchanged as "month/year".
                expiryMonth = it.cardExpiryMon?.toInt() ?: 0
                expiryYear = it.cardExpiryYear?.toInt() ?: 0
                getExpiryInput()?.text = "${it.cardExpiryMon}/${it.cardExpiryYear}"
            }

        }
        // Carries bank-lookup results. A success stores the bank and shows its name under the card
        // field. An error clears bankInfo and shows the message on both the divider and the
        // EditText. Either outcome ends the button's loading state.
        viewModel?.errorLiveData?.observe(this) { state ->
            if (state is LoadingState) return@observe
            val info = ((state as? SuccessResult<*>)?.data as? CardNoBankInfoRsp)?.data
            bankInfo = info
            showError(cardNoErrorDivider, info?.bankName ?: (state as? ErrorResult)?.error)
            cardNoInput?.error = (state as? ErrorResult)?.error
            getSubmitButton()?.setLoading(false)
        }

        // Keeps only the highlighted lead text of the fee bean from the fee query.
        viewModel?.resultLiveData?.observe(this) {
            extraFeeText = (((it as? SuccessResult<*>)?.data as? CommonBeanResult<*>)?.data as? BindBankCardFeeBean)
                ?.beforeHighLightContent
        }
        // Result of the bind-count check for a new card. Success goes on to the actual bind, and
        // failure stops the button spinner.
        CommonHelpers.observeLiveData(this, viewModel?.loadingLiveData, this, { _ ->
            submitBindCard()
        }, {
            getSubmitButton()?.setLoading(false)
        }, false, null, 32)
        // Result of the modify check, handled the same way as the bind-count check.
        CommonHelpers.observeLiveData(this, viewModel?.messageLiveData, this, { _ ->
            submitBindCard()
        }, {
            getSubmitButton()?.setLoading(false)
        }, false, null, 32)
        CommonHelpers.observeLiveData(this, viewModel?.payByOrderLiveData, this, { _ ->
            getSubmitButton()?.setLoading(false)
        }, {
        }, false, null, 32)
        return 0
    }
    /**
     * Asks for the bind-card fee for the current business type as soon as data loading starts.
     */
    override fun initData() {
        viewModel?.let { vm ->
            AppToolkit.runRequest(vm, QueryBindBankCardFeeLambda(businessType)::invoke, vm.resultLiveData, 0L, false, false)
        }
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Injection has to happen before the routed fields are read, for example isMeBindBankCard
        // at the end of this method. The EventBus registration is undone in onDestroy.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)

        cardNoInput?.hint = ScreenHelpers.newSpan("")
            .append(getString(R.string.cm_enter_16_19_digits_number))
            .setFontFamily("sans-serif")
            .create()
        expiryInput?.hint = ScreenHelpers.newSpan("")
            .append(getString(R.string.cm_mm_yy))
            .setFontFamily("sans-serif")
            .create()
        cvvInput?.hint = SpanUtils()
            .append("")
            .append("Enter CVV")
            .setFontFamily("sans-serif")
            .create()

        pinInput?.hint = SpanUtils()
            .append("")
            .append("Enter Card Pin")
            .setFontFamily("sans-serif")
            .create()

        // The inner watchers use mode 2 for the card number, 0 for the PIN and 1 for the CVV.
        cardNoInput?.setupEditText(CardNumberWatcher(2), null)
        pinInput?.addTextChangedListener(CardNumberWatcher(0))
        cvvInput?.addTextChangedListener(CardNumberWatcher(1))
        // the package's CardNumberWatcher (same modes) turns Submit on once every field is filled
        pinInput?.addTextChangedListener(com.galviza.jalrevo.core.ui.fragment.CardNumberWatcher(this, 0))
        cvvInput?.addTextChangedListener(com.galviza.jalrevo.core.ui.fragment.CardNumberWatcher(this, 1))
        // Clearing the text also fires the card watcher, which would drop bankInfo as well. Here
        // it is dropped at once.
        changeCardView?.setOnClickListener {
            getCardNoInput()?.setText("")
            bankInfo = null
        }

        getExpiryInput()?.setOnClickListener {
            monthPickDialog.value.show()
        }
        helpIcon?.setOnClickListener {
            CheckCvvDialog(requireContext()).show()
        }
        cvvHelpView?.setOnClickListener {
            CheckCvvDialog(requireContext()).show()
        }
        cardScanView?.setOnClickListener {
        }
        // The network check starts only when every local check passes. Its success observer then
        // submits the bind.
        getSubmitButton()?.setOnClickListener {
            if (validateInputs()) {
                checkCardBinding()
            }
        }
        saveTipView?.visibility = if (isMeBindBankCard) View.VISIBLE else View.INVISIBLE
        return 0
    }


    /**
     * Posts event 566 only for business type 1, then closes the whole activity rather than just
     * this fragment.
     */
    override fun onBackPressed() {
        StatisticsUtil.getInstance().trackClickEvent(ClickEvent("addnewcardPagebackClick"))
        if (businessType == 1L) {
            EventBus.getDefault().post(
                MessageEvent(
                    566, businessType.toString()
                )
            )
        }
        requireActivity().finish()
    }

    private var extraFeeText: String? = null

    /**
     * Stores the picked date even when it is in the past; the error under the expiry field is then
     * shown, but the value is kept. The enabled state is refreshed afterwards.
     */
    override fun onConfirmClick() {
        monthPickDialog.value.apply {
            val nowPickDate = nowPickDate
            expiryYear = nowPickYear
            expiryMonth = nowPickMonth
            getExpiryInput()?.text = nowPickDate
            if (TimeUtils.checkDateBeforeNow(expiryYear, expiryMonth)) {
                showError(expiryErrorDivider, getString(CoreR.string.core_invalid_date))
            } else {
                showError(expiryErrorDivider, "")
            }
        }
        updateSubmitEnabled()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Saves a draft each time the view goes away, unless the card field is empty. The number is
     * saved as typed, spaces included, and the month is saved unpadded. The CVV and PIN are left
     * out.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            if (getCardNoInput()?.text?.let { it.length <= 0 } == true) {
                return
            }
            val jsonData: String = HandlerWrapper.getInstance().gson.toJson(PayByOrderReq().apply {
                payerCardExpiryMon = expiryMonth.toString()
                payerCardExpiryYear = expiryYear.toString()
                payerCardNo = getCardNoInput()?.text.toString()
                bankInfo?.also {
                    payerBankCode = it.bankCode
                    bankName = it.bankName
                    bankUrl = it.bankUrl
                }
            })
            SPUtils.getInstance("draft_record")
                .put("_key_bank_draft", AesUtilsV2.encrypt(SecurityUtils.getAesKey(), jsonData))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        when (event.eventType) {
            275, 282 -> {
                SPUtils.getInstance("draft_record")
                    .remove("_key_bank_draft")
                getCardNoInput()?.setText("")
                getCvvInput()?.setText("")
                getPinInput()?.setText("")
                expiryYear = 0
                expiryMonth = 0
                bankInfo = null
                getExpiryInput()?.text = ""
                updateSubmitEnabled()
            }

            else -> {}
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePushMessage(messageEvent: MessageEvent?) {
        if (messageEvent == null) return
        if (messageEvent.eventType == 7 || messageEvent.eventType == 6) {
            requireActivity().finish()
        }
        if (messageEvent.eventType == 520) {
            restoreDraft()
        }
    }

    /**
     * Only new-card entry offers a draft, because a routed bindCardReq already prefills the form.
     */
    override fun onResume() {
        super.onResume()
        if (bindCardReq == null && !draftPrompted) {
            draftPrompted = true
            restoreDraft()
        }
    }

    /**
     * Shows loading before either request starts. In modify mode, the current card number (not the
     * routed one) is sent as oldCardNo. The observers then call submitBindCard on success or stop
     * loading on failure.
     */
    fun checkCardBinding() {
        getSubmitButton()?.setLoading(true)
        if (bindCardReq != null) {
            viewModel?.let { vm ->
                val req = CheckModifyBankCardReq().apply {
                    bankCode = bankInfo?.bankCode
                    oldCardNo = getCardNoText()
                }
                val liveData = vm.messageLiveData
                liveData.requestData = req
                AppToolkit.runLoadingRequest(vm, CheckModifyBankCardLambda(req)::invoke, liveData, 0L)
            }
        } else {
            viewModel?.let { vm ->
                val req = CheckCardBindNumReq().apply {
                    bankCode = bankInfo?.bankCode
                    cardNo = getCardNoText()
                }
                val liveData = vm.loadingLiveData
                liveData.requestData = req
                AppToolkit.runLoadingRequest(vm, CheckCardBindNumLambda(req)::invoke, liveData, 0L)
            }
        }
    }

    /**
     * Checks card, CVV, expiry and PIN in that order and stops at the first failure, leaving
     * earlier dividers cleared. The card watcher's delayed task also calls it, so errors and bank
     * lookups can appear while typing.
     */
    fun validateInputs(): Boolean {


        //卡号验证
        val cardputHint = getCardNoText()
        // Numbers starting with "37" must have exactly 15 digits, for example "3712" fails, and
        // they skip the bank check. All other numbers go through CommonUtils.isValidCardLength and
        // need a known bank.
        var requiredCardLength =
            if (TextUtils.isEmpty(cardputHint) || !cardputHint.startsWith("37")) 16 else 15
        if (requiredCardLength == 15) {
            if (cardputHint.length != requiredCardLength) {
                getCardNoInput()?.error = getString(CoreR.string.core_msg_invalid_bank_card_no_15_digit)
                return false
            }
        } else {
            if (!CommonUtils.isValidCardLength(cardputHint)) {
                showError(getCardNoErrorDivider(), getString(CoreR.string.core_msg_invalid_bank_card_no))
                return false
            }
            // With no known bank this always returns false. For numbers of 16 or more digits it
            // first starts a lookup whose result reaches the errorLiveData observer, so Submit
            // must be tapped again afterwards.
            if (bankInfo == null) {
                val cardNo = getCardNoText()
                if (cardNo.length >= 16) {
                    bankInfo = null
                    getSubmitButton()?.setLoading(true)
                    viewModel?.let { vm ->
                        // cancel the previous bank lookup that is still running
                        if (vm.bankInfoJob?.isActive == true && vm.bankInfoJob?.isCancelled == false &&
                            vm.bankInfoJob?.isCompleted == false
                        ) {
                            vm.bankInfoJob?.cancel(null)
                        }
                        // The new job replaces the stored one, so the next call checks and cancels
                        // this lookup.
                        vm.bankInfoJob = AppToolkit.runRequest(
                            vm, BankInfoByCardLambda(cardNo)::invoke, vm.errorLiveData, 0L, false, false
                        )
                    }
                }
                return false
            }
            showError(getCardNoErrorDivider(), "")
        }

        //CVV 验证
        requiredCardLength = AppCommonUtils.getCvvLength(cardputHint)
        val cvvText = getCvvInput()?.text
        if (cvvText == null || requiredCardLength != cvvText.length) {
            showError(
                cvvErrorDivider,
                getString(
                    CoreR.string.core_msg_invalid_cvv,
                    requiredCardLength
                )
            )
            return false
        }
        showError(cvvErrorDivider, "")


        //expiryYear  expiryMonth 确认日期是否正确
        if(TimeUtils.checkDateBeforeNow(expiryYear, expiryMonth)){
            showError(expiryErrorDivider, getString(CoreR.string.core_invalid_date))
            return false
        }
        showError(expiryErrorDivider, "")

        // At least four characters are needed: "123" fails, while longer PINs pass.
        requiredCardLength = getPinInput()?.text.toString().length
        if (requiredCardLength < 4) {
            showError(pinErrorDivider, "Enter 4-digit Card Pin")
            return false
        }
        showError(pinErrorDivider, "")
        return true
    }

    /**
     * Only checks that all four fields are non-empty, not that they are valid or that the bank is
     * known. Validity is left to validateInputs on submit.
     */
    fun updateSubmitEnabled() {
        val expiryDate = expiryInput?.text
        val isExpiryFilled = !TextUtils.isEmpty(expiryDate)
        val isCvvFilled = !TextUtils.isEmpty(cvvInput?.text)
        val isPinFilled = !TextUtils.isEmpty(pinInput?.text)
        val isCardNoFilled = !TextUtils.isEmpty(getCardNoText())
        val isSubmitEnabled = isCvvFilled && isPinFilled && isExpiryFilled && isCardNoFilled
        submitButton?.isEnabled = isSubmitEnabled
    }
    fun getPinInput(): EditText? {
        return this.pinInput
    }

    fun getCvvInput(): EditText? {
        return this.cvvInput
    }
    /**
     * Shows the CVV help layout, and its OK button closes it.
     */
    inner class CheckCvvDialog(context: Context?) : BaseDialog(context, CoreR.layout.core_layout_how_to_get_cvv) {
        override fun initViews() {
            findViewById<View>(CoreR.id.tvOk)?.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Debounces validateInputs on the main looper for one field. Each edit removes the pending
     * check and posts it again, so three keystrokes 100 ms apart validate once, 200 ms after the
     * last one.
     */
    private inner class CardNumberWatcher : TextWatcher {


        private var field = 0 // 0 pin  1 cvv 2 cardno

        constructor(f: Int) {
            field = f
        }
        private val handler: Handler
        private val checkPendingRunnable = Runnable {
            validateInputs()

        }

        /**
         * Mirrors the filter's too-long flag for the latest edit, which shortens the delay to 50
         * ms.
         */
        private var isProgrammaticChange = false

        /**
         * Compared with the stripped number, so edits that only change spacing keep the known
         * bank.
         */
        private var lastCardNo = ""

        private fun checkFieldInput() {
            if(isProgrammaticChange){
                handler.removeCallbacks(checkPendingRunnable)
                handler.postDelayed(checkPendingRunnable,50)
            }
            else {
                handler.removeCallbacks(checkPendingRunnable)
                handler.postDelayed(checkPendingRunnable, 200)
            }

        }
        init {
            handler = Handler(Looper.getMainLooper())

        }
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            isProgrammaticChange = maxLengthFilter?.isTooLong?: false

            try {

                if ((field == 1 || field == 0)) {
                    checkFieldInput()
                } else {

                    // A changed number drops the known bank and schedules validation, which starts
                    // a new lookup. With the bank still known, only the Submit state is refreshed.
                    // Either way, the max-length filter then sees the current digits.
                    val cardNo = getCardNoText()
                    if (cardNo != lastCardNo) {
                        lastCardNo = cardNo
                        bankInfo = null
                    }
                    if (bankInfo == null) {
                        checkFieldInput()
                    }else{
                        updateSubmitEnabled()
                    }


                    maxLengthFilter?.processFilter(getCardNoText())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }



}
