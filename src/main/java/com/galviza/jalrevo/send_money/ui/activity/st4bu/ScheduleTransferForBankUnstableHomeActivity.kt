/*
 * Runs the screen for booking a scheduled bank transfer: the user enters or receives a 10-digit
 * account number, an amount and a payment option, then confirms through an authentication screen.
 * Intent extras are injected into the public fields in setupView, and the view model's LiveData
 * results come back through the observers set in initData. scheduleResp, selectedBank,
 * verifiedAccount and selectedPayment are the shared state that verification, validation and order
 * building read. Account checks go through verifyAccount and onVerifyResult, and amount changes go
 * through refreshPaymentOptions. Submit goes through validateAmountAndSubmit; the authentication
 * result for request 102 then reaches onActivityResult, which sends the order.
 */
package com.galviza.jalrevo.send_money.ui.activity.st4bu

import android.text.Editable
import android.text.TextWatcher
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.view.animation.CycleInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.horcrux.svg.ScreenHelpers
import com.mikepenz.iconics.view.IconicsImageView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmActivity
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.StateAmountEditText
import com.galviza.jalrevo.custom_view.model.ModelErrorDivider
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.ScheduleTransferPaymentAdapter
import com.galviza.jalrevo.send_money.bean.ScheduleTransferPaymentBean
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoRsp
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferForBankUnstableOrderReq
import com.galviza.jalrevo.send_money.bean.req.ScheduleTransferForBankUnstableReq
import com.galviza.jalrevo.send_money.bean.req.TransferBankChannelInfoReq
import com.galviza.jalrevo.send_money.bean.resp.ScheduleTransferForBankUnstableResp
import com.galviza.jalrevo.send_money.bean.resp.TransferBankChannelInfoResp
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialog
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmTransferInfoDialog
import com.galviza.jalrevo.send_money.viewmodel.ScheduleTransferForBankUnstableViewModel
import app.sendmoney.schedule.HomeStateObserver
import app.util.AppCommonUtils
import util.format
import util.loadImage
import app.view.gone
import app.view.setupEditText
import app.view.showContextToast
import app.view.visible

/**
 * Registered under this route path so other screens can open it through the router, passing the
 * extras that the injector reads.
 */
@Route(path = "/sm/schedule_transfer_for_bank_unstable")
class ScheduleTransferForBankUnstableHomeActivity :
    BaseMvvmActivity<ScheduleTransferForBankUnstableViewModel>() {

    @JvmField
    var confirmTransferDialog: ConfirmTransferInfoDialog? = null
    /**
     * Schedule response holding minAmount, maxAmount and paymentList, in the same scaled units as
     * the amount field times 100. While it is null, both limits read as 0 and no payment option
     * exists.
     */
    @JvmField
    var scheduleResp: ScheduleTransferForBankUnstableResp? = null
    /**
     * Last value from scheduleFinishEvent, stored right before authentication opens.
     */
    @JvmField
    var channelInfoResp: TransferBankChannelInfoResp? = null
    @JvmField
    var duplicateTransferDialog: ConfirmDuplicateTransferDialog? = null

    /**
     * Hooks view model results to the screen. It then either locks a passed-in account number and
     * verifies it at once, or installs the listeners on the account field.
     */
    override fun initData() {
        viewModel.scheduleErrorLiveData?.observe(this) {
            // Each new schedule response re-derives the payment options, since their availability
            // depends on the balances in it.
            scheduleResp = it
            refreshPaymentOptions()
        }
        viewModel.beneficiaryLiveData?.observe(this, Observer(HomeStateObserver(this, this, 1)))
        viewModel.scheduleLoadingLiveData?.observe(this) {
            // false: a plain verification result only updates the account status.
            onVerifyResult(it, false)
        }
        viewModel.scheduleToastEvent?.observe(this) {
            // true: after showing the status, this result also runs validateAmountAndSubmit when a
            // bank is selected.
            onVerifyResult(it, true)
        }
        viewModel.scheduleFinishEvent?.observe(this) {
            channelInfoResp = it
            // The order itself is sent only when authentication returns RESULT_OK for request 102.
            gotoAuthentication()
        }
        // if data is account
        if (!TextUtils.isEmpty(bankAccountData)) {
            // Prefilled account: it is shown grouped, the field is disabled and dimmed along with
            // the bank logo and name. Because the field is disabled, submit later skips the
            // duplicate check.
            accountNumberEditText.setText(AppCommonUtils.formatGroupsOfThree(bankAccountData))
            accountNumberEditText.isEnabled = false
            clearButton.gone()
            accountNumberEditText.alpha = 0.6f
            bankLogoView.alpha = 0.6f
            bankNameText.alpha = 0.6f
            verifyAccount(this)
        } else {
            // Every edit re-verifies (verifyAccount waits for 10 digits and a bank); focus changes
            // refresh the clear button.
            accountNumberEditText.setupEditText(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                    override fun afterTextChanged(s: Editable?) {
                        verifyAccount(this@ScheduleTransferForBankUnstableHomeActivity)
                    }
                },
                View.OnFocusChangeListener { _, _ ->
                    clearButton.visibility = if (getAccountNumber().isEmpty()) View.GONE else View.VISIBLE
                },
            )
        }
    }

    /**
     * Checks account length, then amount range, then payment choice, stopping at the first
     * failure. A typed account goes to the view model's duplicate check; a prefilled one goes
     * straight to authentication.
     */
    fun validateAmountAndSubmit() {
        if (getAccountNumber().length < 10) {
            accountErrorDivider.setErrorMessage("Please enter 10 digits account number.")
            return
        } else {
            accountErrorDivider.setErrorMessage("")
        }
        // Scaled to minor units and rounded, as for the order: 12.75 becomes 1275.
        val inputAmount = Math.round(amountEditText.getDouble() * 100)
        // Missing limits count as 0, so with no schedule response any positive amount is above the
        // maximum. Example: min 5000, max 100000 and input 30.00 gives 3000, which is below the
        // minimum and shows the range message.
        val lessThanMin = (scheduleResp?.minAmount ?: 0L) > inputAmount
        val moreThanMax = (scheduleResp?.maxAmount ?: 0L) < inputAmount
        if (lessThanMin || moreThanMax) {
            amountErrorDivider.setErrorMessage(
                "Please enter amount " +
                        (scheduleResp?.minAmount ?: 0L).format(false) +
                        " - " +
                        (scheduleResp?.maxAmount ?: 0L).format(false)
            )
        } else {
            amountErrorDivider.setErrorMessage("")
            // Submit stops here when no payment option is selected, such as when none has enough
            // balance.
            if (selectedPayment == null) {
                showContextToast(this, "")
                return
            }
            // The field is disabled only when an account number was passed in, so isEnabled tells
            // a typed account from a prefilled one.
            if (accountNumberEditText.isEnabled) {
                viewModel.checkIsDuplicate(
                    TransferBankChannelInfoReq().apply {
                        payeeBankCardNo = getAccountNumber()
                        payeeBankCode = selectedBank?.bankCode
                        payeeAccountName = verifiedAccount?.accountName
                    }
                )
            } else {
                gotoAuthentication()
            }
        }
    }

    /**
     * Hides the loading and status views, animating the change inside transitionLayout when it
     * exists. An exception from starting the transition is ignored, so the views are still hidden.
     */
    fun resetStatusViews() {
        try {
            val transition = TransitionSet()
            transition.addTransition(Fade(Fade.IN))
            transition.addTransition(ChangeBounds())
            transitionLayout?.let { TransitionManager.beginDelayedTransition(it, transition) }
        } catch (_: Exception) {
        }
        loadingLayout?.gone()
        getStatusLayout().gone()
    }

    /**
     * Applies an account check result. Success stores the returned data as verifiedAccount and
     * shows its name; failure clears verifiedAccount and shows respMsg as an error. With
     * amountZero true and a bank selected, a successful result also continues into
     * validateAmountAndSubmit.
     */
    fun onVerifyResult(result: VerifyPaymentInfoRsp, amountZero: Boolean) {
        resetStatusViews()
        // The account error line is cleared for both outcomes; the status line carries the result.
        accountErrorDivider.setErrorMessage("")
        if (result.isSuccess) {
            result.data?.also {
                verifiedAccount = it
                // With an empty name the status stays hidden after resetStatusViews, but the
                // account is still stored as verified.
                if (!TextUtils.isEmpty(it.accountName)) {
                    getStatusLayout().visible()
                    showAccountStatus(it.accountName, false)
                }
                if (amountZero && selectedBank != null) {
                    validateAmountAndSubmit()
                }
            }
        } else {
            getStatusLayout().visible()
            verifiedAccount = null
            // show error
            showAccountStatus(result.respMsg, true)
        }
    }

    /**
     * Shows msg in the status line, styled as success or error. An empty or null msg hides the
     * line and changes nothing else.
     */
    fun showAccountStatus(msg: String?, isError: Boolean) {
        if (TextUtils.isEmpty(msg)) {
            getStatusLayout().gone()
            return
        } else {
            getStatusLayout().visible()
            getAccountStatusText().text = msg
        }
        if (isError) {
            statusIconView?.setImageResource(R.drawable.sm_icon_query_recipient_bank_fail)
            getAccountStatusText().setTextColor(R.color.ppColorError.colorInt(this))
            getAccountStatusText().typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            val translationX = getStatusLayout()
            // Shakes the status line from 0 to 8 px on translationX over 500 ms;
            // CycleInterpolator(4f) makes it four back-and-forth cycles.
            translationX?.let { view ->
                ObjectAnimator.ofFloat(
                    view, View.TRANSLATION_X.name, 0f, 8f
                ).apply {
                    duration = 500
                    interpolator = CycleInterpolator(4f)
                    start()
                }
            }
        } else {
            statusIconView?.setImageResource(R.drawable.sm_icon_query_recipient_bank_succ)
            getAccountStatusText().setTextColor(R.color.ppColorTextPrimary.colorInt(this))
            getAccountStatusText().typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.sm_activity_schedule_transfer_for_bank_untable
    }

    /**
     * JSON of the chosen bank, filled from the extra_data intent extra; setupView parses it into
     * selectedBank.
     */
    @JvmField
    var bankInfoJson: String? = null

    /**
     * Account number passed in through the intent; when it is non-empty, initData locks the field
     * to it.
     */
    @JvmField
    var bankAccountData: String? = null

    /**
     * Starting amount from the intent, in the scaled units; only values above 0 prefill the amount
     * field.
     */
    @JvmField
    var initialAmount: Long? = 0L

    /**
     * Injects the intent extras first, since the account, amount and bank setup later in this
     * method reads those fields. It then wires the payment list, buttons, hints and listeners.
     */
    override fun setupView() {
        super.setupView()
        ARouter.getInstance().inject(this)
        initStatusBar(R.color.ppColorDisabled.colorInt(this), !isDarkMode())
        timelyDeliveryText.text =
            HtmlCompat.fromHtml(
                getString(R.string.sm_book_transfer_timely_money_delivery),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        paymentRecyclerView.layoutManager = LinearLayoutManager(this)
        paymentRecyclerView.adapter = paymentAdapter
        // Tapping a row's child picks that option only if its balance covers the amount. Every
        // other default flag is cleared, so exactly one option stays selected.
        paymentAdapter.setOnItemChildClickListener { _, _, position ->
            val item = paymentAdapter.data[position]
            if (item.balanceEnough) {
                paymentAdapter.data.forEach { it.defaultOption = false }
                item.defaultOption = true
                selectedPayment = item
                paymentAdapter.notifyDataSetChanged()
            }
        }
        // Same rule for a tap on the row itself.
        paymentAdapter.setOnItemClickListener { _, _, position ->
            val item = paymentAdapter.data[position]
            if (item.balanceEnough) {
                paymentAdapter.data.forEach { it.defaultOption = false }
                item.defaultOption = true
                selectedPayment = item
                paymentAdapter.notifyDataSetChanged()
            }
        }
        clearButton.setOnClickListener {
            accountNumberEditText.setText("")
        }
        submitButton.setOnClickListener {
            validateAmountAndSubmit()
        }
        amountEditText.setHint(
            ScreenHelpers.newSpan("")
                .append(
                    getString(
                        R.string.sm_amount_less_desc,
                        "${BaseApplication.getCurrencySymbol()} 50")
                ).setFontFamily("sans-serif")
                .create()
        )
        accountNumberEditText.setHint(
            ScreenHelpers.newSpan("")
                .append(getString(R.string.sm_enter_10_digit_account_number))
                .setFontFamily("sans-serif")
                .create()
        )
        accountNumberEditText.inputType = InputType.TYPE_CLASS_NUMBER
        // Each amount change re-checks the balances, which also drops the current payment choice.
        amountEditText.setOnTextInputListener {
            refreshPaymentOptions()
        }
        // handle account number
        bankAccountData?.takeIf { !TextUtils.isEmpty(it) }?.let {
            // Spaces are stripped before the value is grouped for display and verified.
            bankAccountData = it.replace(" ", "")
        }
        // amount input
        initialAmount?.takeIf { it > 0 }?.let {
            // Divided by 100 back to whole units for the field, so 5000 shows as 50.
            amountEditText.setText((it / 100).toString())
        }
        bankInfoJson?.takeIf { it.isNotEmpty() }?.let {
            // selectedBank must be set before verifyAccount sends a check, and its bankCode goes
            // into each request built here.
            selectedBank = ScreenHelpers.parseJson(BankInfo::class.java, it)
            selectedBank?.let { bankInfo ->
                bankLogoView.loadImage(bankInfo.bankUrl)
                bankNameText.text = bankInfo.bankName
            }
        }
    }

    @JvmField
    var selectedPayment: ScheduleTransferPaymentBean? = null

    @JvmField
    var selectedBank: BankInfo? = null

    /**
     * Recomputes which options can pay for the current amount. An option is enabled when the
     * amount times 100 is at most its balance, and the first enabled one becomes the selection.
     * Example: amount 30.00 gives 3000; with balances 2000, 5000 and 8000, the second option is
     * selected. With no enabled option, or no schedule response, submit is disabled and shows the
     * no-payment-method text.
     */
    fun refreshPaymentOptions() {
        val inputAmount = Math.round(amountEditText.getDouble() * 100)
        selectedPayment?.let {
            // The previous choice is dropped so the loop below can pick the first option that
            // still fits.
            selectedPayment = null
        }
        var paymentEnable = false
        scheduleResp?.paymentList?.forEach {
            it.balanceEnough = (inputAmount <= it.balance)
            paymentEnable = (paymentEnable || it.balanceEnough)
            // default not choose
            it.defaultOption = (false)
            if (selectedPayment == null && it.balanceEnough) {
                // default choose the first availabled payment
                it.defaultOption = (true)
                selectedPayment = it
            }
        }
        paymentAdapter.setList(scheduleResp?.paymentList)
        submitButton?.isEnabled = (paymentEnable)
        submitButton?.text = getString(
            if (paymentEnable)
                R.string.sm_book_new_transfer
            else
                R.string.sm_no_available_payment_method
        )
    }

    /**
     * Sends the first schedule request, built from the current amount, the passed-in account
     * number and the selected bank.
     */
    override fun processLogic(savedInstanceState: Bundle?) {
        val req = ScheduleTransferForBankUnstableReq().apply {
            amount = Math.round(amountEditText.getDouble() * 100)
            payeeBankCardNo = bankAccountData
            payeeAccountName = verifiedAccount?.accountName
            payeeBankCode = selectedBank?.bankCode
        }
        viewModel.getScheduleTransferInfo(req)
    }

    private val submitButton by lazy { findViewById<TextView>(R.id.btn_action) }

    val unusedView by lazy { findViewById<View>(R.id.cl_address_book) }

    private val paymentRecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_payment) }

    private val amountErrorDivider by lazy { findViewById<ModelErrorDivider>(R.id.edt_divider) }

    @get:JvmName("getAmountEditTextProperty") private val amountEditText by lazy { findViewById<StateAmountEditText>(R.id.cet_amount) }

    val recipientContainer by lazy { findViewById<View>(R.id.ll_account_layout) }

    @get:JvmName("getAccountStatusTextProperty") private val accountStatusText by lazy { findViewById<TextView>(R.id.tv_displayName) }

    private val statusIconView by lazy { findViewById<ImageView>(R.id.iv_status) }

    @get:JvmName("getStatusLayoutProperty") private val statusLayout by lazy { findViewById<LinearLayout>(R.id.status_layout) }

    private val lookingForUserText by lazy { findViewById<TextView>(R.id.text_looking_for_user) }

    private val loadingLayout by lazy { findViewById<LinearLayout>(R.id.loading_progress_layout) }

    private val transitionLayout by lazy { findViewById<LinearLayout>(R.id.transition_layout) }

    private val bankNameText by lazy { findViewById<TextView>(R.id.tv_bank) }

    private val bankLogoView by lazy { findViewById<ImageView>(R.id.iv_bank) }

    @get:JvmName("getAccountErrorDividerProperty") private val accountErrorDivider by lazy { findViewById<ModelErrorDivider>(R.id.account_divider) }

    @get:JvmName("getClearButtonProperty") private val clearButton by lazy { findViewById<IconicsImageView>(R.id.iv_clear) }

    @get:JvmName("getAccountNumberEditTextProperty") private val accountNumberEditText by lazy { findViewById<EditText>(R.id.cet_account_number) }

    val unusedTextView by lazy { findViewById<TextView>(R.id.homeTransferBankLogoViewAccountNumberText) }

    private val timelyDeliveryText by lazy { findViewById<TextView>(R.id.tv_note) }

    val paymentAdapter by lazy { ScheduleTransferPaymentAdapter() }

    /**
     * Result of the last successful account check. Its accountName goes into the duplicate-check
     * and order requests, and a failed check sets it back to null.
     */
    @JvmField
    var verifiedAccount: VerifyPaymentInfoRsp.DataBean? = null

    /**
     * Opens authentication with request code 102; onActivityResult sends the order only when it
     * returns RESULT_OK.
     */
    fun gotoAuthentication() {
        ARouter.getInstance().build("/account/authentication")
            .withBoolean("extra_use_night_mode", true)
            .navigation(this, 102)
    }

    /**
     * Field text with the spaces removed, so length checks count characters without the grouping
     * spaces.
     */
    fun getAccountNumber(): String {
        return getAccountNumberEditText()?.text.toString().replace(" ", "")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled, and request codes other than 102 and 103 are
        // ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                102 -> {
                    // Builds the order from the current screen state, with the amount scaled as
                    // elsewhere: 12.75 becomes 1275.
                    val req = ScheduleTransferForBankUnstableOrderReq().apply {
                        amount = Math.round(amountEditText.getDouble() * 100)
                        payeeBankCardNo = getAccountNumber()
                        payeeBankCode = selectedBank?.bankCode
                        payeeAccountName = verifiedAccount?.accountName
                        paymentType = selectedPayment?.paymentType
                    }
                    viewModel.createBookTransfer(req)
                }
                103 -> {
                    // Request 103 carries an account number in extra_data. Setting it fires the
                    // text watcher, which is installed only when the field is not locked, so a
                    // typed-account screen re-verifies.
                    val bankCard = data?.getStringExtra("extra_data")
                    if (!TextUtils.isEmpty(bankCard)) {
                        accountNumberEditText?.setText(bankCard)
                    }
                }
            }
        }
    }

    fun getStatusLayout(): LinearLayout {
        return statusLayout
    }

    fun getAmountEditText(): StateAmountEditText {
        return amountEditText
    }

    fun getAccountNumberEditText(): EditText {
        return accountNumberEditText
    }

    fun getClearButton(): IconicsImageView {
        return clearButton
    }

    fun getAccountErrorDivider(): ModelErrorDivider {
        return accountErrorDivider
    }

    fun getAccountStatusText(): TextView {
        return accountStatusText
    }

    override fun isForceNoNightMode(): Boolean {
        return false
    }

    companion object {

        @JvmStatic
        fun verifyAccount(activity: ScheduleTransferForBankUnstableHomeActivity) {
            activity.resetStatusViews()
            val accountNumber = activity.getAccountNumber()
            if (accountNumber.length < 10) {
                return
            }
            val bankInfo = activity.selectedBank
            if (bankInfo == null) {
                return
            }
            val message =
                activity.getString(R.string.sm_looking_for_this_user_name)
            activity.loadingLayout?.visible()
            activity.lookingForUserText?.text = message
            activity.getStatusLayout().gone()
            activity.viewModel.checkStrangerAccount(
                VerifyPaymentInfoReq().apply {
                    this.accountNo = (accountNumber)
                    // Set before businessType, because the choice below reads this same request
                    // field.
                    this.accountType = (bankInfo.accountType)
                    // 2 for a JalreVo account type, otherwise 9 when mmo is 1, else 3.
                    businessType = (
                            if (accountType == BankInfo.ACCOUNT_TYPE_JALREVO) {
                                2
                            } else {
                                if (bankInfo.mmo == 1) {
                                    9
                                } else {
                                    3
                                }
                            })
                    this.payeeBankCode = (bankInfo.bankCode)
                }
            )
        }

        const val DEFAULT_FLAG = 0

    }
}
