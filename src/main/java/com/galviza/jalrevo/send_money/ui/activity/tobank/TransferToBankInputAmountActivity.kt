/*
 * An Android screen where the user enters an amount and an optional note for a transfer to a bank
 * account, then creates the transfer order. startAct packs the payee account number, bank info,
 * name, source type and name flag into intent extras, and the @JvmField fields hold those values
 * plus server responses and dialogs. initData connects each view-model LiveData to a handler
 * object. Each request method hands its call to AppToolkit with a target LiveData:
 * requestPaymentVerification posts a pre-check into accountData, and createTransferOrder posts the
 * order into verifyData. checkLevyAndCreateOrder decides whether the levy dialog must come before
 * the order. onResume and the TransactionEvent subscriber refetch channel and balance data.
 */
package com.galviza.jalrevo.send_money.ui.activity.tobank

import android.content.Context
import android.content.Intent
import app.callback.DismissDispatcher
import app.callback2.AmountInputFilter
import app.callback2.FocusChangeListener
import app.callback2.KeyboardTouchListener
import app.dispatch3.CreateOrderObserver as DispatchTask
import app.form.listeners.InputTextWatcher
import app.valrebex.dialog.ImeDoneActionListener
import app.valrebex.dialog.MultiModeTouchListener
import app.sendmoney.recipient.BalanceAndLimitCall
import app.sendmoney.recipient.CreateTransferOrderV2
import app.sendmoney.recipient.StrangerCheck
import app.sendmoney.recipient.TransferChannelInfoCall
import app.transfer.tobank.AmountKeyboardListener
import app.transfer.tobank.ArrowIconOrToastAction
import app.transfer.tobank.CallbackDispatcher
import app.transfer.tobank.LevyDialogClickListener
import app.transfer.tobank.TransferAmountClickListener
import app.transfer.tobank.TransferAmountInputListener
import app.transfer.tobank.TransferBankStateHandler
import app.transfer.tobank.TransferInputResultHandler
import app.util.CommonUtils
import app.util.HandlerWrapper
import app.util.StatisticsUtil
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.datastore.preferences.protobuf.UiHelpers
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.google.gson.Gson
import com.jalrevo.lib.ui.edit.AmountEditText
import com.galviza.jalrevo.core.base.BaseMvvmVBActivity
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.send_money.adapter.TransferAmountOptionAdapter
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.send_money.bean.VerifyPaymentInfoReq
import com.galviza.jalrevo.send_money.bean.event.TransactionEvent
import com.galviza.jalrevo.send_money.bean.req.TransferBankChannelInfoReq
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq
import com.galviza.jalrevo.send_money.bean.resp.CreateTransferOrderBeforeResp
import com.galviza.jalrevo.send_money.bean.resp.TransferBankChannelInfoResp
import com.galviza.jalrevo.send_money.databinding.SmActivityTransferToBankInputAmountBinding
import com.galviza.jalrevo.send_money.databinding.SmLayoutTransferInputLastOrderBinding
import com.galviza.jalrevo.send_money.ui.dialog.BeneficiaryBankUnstableDialog
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialog
import com.galviza.jalrevo.send_money.ui.dialog.ConfirmDuplicateTransferDialogV2
import com.galviza.jalrevo.send_money.ui.dialog.CyberSecurityLevyDialog
import com.galviza.jalrevo.send_money.ui.dialog.FinanceGuidanceDialog
import com.galviza.jalrevo.send_money.viewmodel.TransferToBankViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registers this screen under the ARouter path "/sm/trans_to_bank_confirm", so it can also be
 * opened by path instead of through startAct.
 */
@Route(path = "/sm/trans_to_bank_confirm")
class TransferToBankInputAmountActivity :
    BaseMvvmVBActivity<TransferToBankViewModel, SmActivityTransferToBankInputAmountBinding>() {

    companion object {
        /**
         * Launches the screen with extras keyed "BANK_ACCOUNT_NUMBER", "BANK_CARD_INFO",
         * "contact_name", "core_order_source_type" and "receiveAccountNameFlag". A null
         * receiveAccountNameFlag is stored as true, so that extra is always a non-null boolean,
         * while an explicit null sourceType overrides the "COMMON" default and is stored as null.
         */
        fun startAct(
            context: Context,
            accountNumber: String?,
            bankInfo: BankInfo?,
            accountName: String?,
            sourceType: String? = "COMMON",
            receiveAccountNameFlag: Boolean? = true,
        ) {
            context.startActivity(
                Intent(context, TransferToBankInputAmountActivity::class.java)
                    .putExtra("BANK_ACCOUNT_NUMBER", accountNumber)
                    .putExtra("BANK_CARD_INFO", bankInfo)
                    .putExtra("contact_name", accountName)
                    .putExtra("core_order_source_type", sourceType)
                    .putExtra("receiveAccountNameFlag", receiveAccountNameFlag ?: true)
            )
        }
    }

    //request
    @JvmField
    var bankInfo: BankInfo? = null
    @JvmField
    var accountNumber: String? = null
    @JvmField
    var accountName: String? = null
    //response
    @JvmField
    var bankChannelInfo:TransferBankChannelInfoResp? = null
    @JvmField
    var balanceAndLimit: BalanceAndLimitResp.BalanceAndLimitData? = null
    //view
    @JvmField
    var duplicateTransferDialog: ConfirmDuplicateTransferDialog? = null
    @JvmField
    var duplicateTransferDialogV2: ConfirmDuplicateTransferDialogV2? = null
    @JvmField
    var bankUnstableDialog: BeneficiaryBankUnstableDialog? = null
    @JvmField
    var cyberSecurityLevyDialog: CyberSecurityLevyDialog? = null
    @JvmField
    var financeGuidanceDialog: FinanceGuidanceDialog? = null

    @JvmField
    var lastOrderBinding: SmLayoutTransferInputLastOrderBinding? = null
    @JvmField
    var amountOptionAdapter: TransferAmountOptionAdapter? = null
    /**
     * Lets onResume skip the channel-info request on the first resume after creation and send it
     * on every later resume, for example when returning from another screen.
     */
    @JvmField
    var firstResume: Boolean = true
    /**
     * Copied into the payment pre-check request; it is true unless the launcher passed false.
     */
    @JvmField
    var receiveAccountNameFlag: Boolean = true
    /**
     * Sent with every created order; the value "WITHDRAW" also changes the screen title in
     * bindBankInfo.
     */
    @JvmField
    var orderSourceType = "COMMON"

    override fun inflateBinding(): SmActivityTransferToBankInputAmountBinding {
        return SmActivityTransferToBankInputAmountBinding.inflate(layoutInflater)
    }

    /**
     * Returning false allows this screen to follow night mode, which initStatusBar relies on.
     */
    override fun isForceNoNightMode(): Boolean {
        return false
    }

    /**
     * Uses a transparent status bar and passes the inverse of the current dark-mode state as the
     * second argument.
     */
    override fun initStatusBar() {
        initStatusBar(Color.TRANSPARENT, !isDarkMode())
    }

    override fun initData() {
        // One handler class serves three LiveData sources, told apart by the index: bankListData
        // 0, accountData 1, memberData 2. These are the targets that the balance, pre-check and
        // channel-info requests post into.
        viewModel.bankListData?.observe(this, Observer(TransferBankStateHandler(this, this, 0)))
        viewModel.accountData?.observe(this, Observer(TransferBankStateHandler(this, this, 1)))
        viewModel.memberData?.observe(this, Observer(TransferBankStateHandler(this, this, 2)))
        // TransferInputResultHandler likewise uses indices 0, 1 and 2 to tell resultData, feeData
        // and statusData apart.
        viewModel.resultData?.observe(this, Observer(TransferInputResultHandler(this, 0)))
        viewModel.feeData?.observe(this, Observer(TransferInputResultHandler(this, 1)))
        // verifyData, which receives the create-order result, is observed through a helper that
        // takes two callbacks, CallbackDispatcher and ArrowIconOrToastAction, rather than a single
        // Observer.
        CommonHelpers.observeLiveData(this, viewModel.verifyData, this, CallbackDispatcher(this, 0), ArrowIconOrToastAction(this, 1), false, null, 240)
        viewModel.statusData?.observe(this, Observer(TransferInputResultHandler(this, 2)))
    }

    @SuppressLint("CheckResult")
    override fun setupView() {
        super.setupView()
        // Registration with EventBus is paired with the unregister call in onDestroy;
        // onTransactionMessage is the subscriber it enables.
        ARouter.getInstance().inject(this)
        EventBus.getDefault().register(this)
        StatisticsUtil.getInstance().trackClick("Transfer_ToBank_Amount_View")
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        val uiHandler: Handler = getUIHandler()
        // listeners and bank info are bound once the decor view is laid out
        window.decorView.post(DispatchTask(5, uiHandler, this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without unregistering, EventBus would keep a reference to the destroyed activity and
        // keep delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, so the view updates below happen on the UI thread. The event's
     * contents are not read: any TransactionEvent triggers a balance and limit refresh into
     * bankListData and clears the amount and note fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTransactionMessage(event: TransactionEvent?) {
        val config = ConfigReq()
        config.payeeAccountType = 6
        AppToolkit.runRequest(viewModel, BalanceAndLimitCall(config, null), viewModel.bankListData, 0L, false, false, 28)
        binding?.etTransferMoney?.setAmount("")
        binding?.etNote?.setText("")
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // On the first resume the flag is only cleared. On each later resume, channel info for the
        // current account number, bank code and name is requested into memberData.
        if (firstResume.not()) {
            val req = TransferBankChannelInfoReq()
            req.payeeBankCardNo = accountNumber
            req.payeeBankCode = bankInfo?.bankCode
            req.payeeAccountName = accountName
            AppToolkit.runRequest(viewModel, TransferChannelInfoCall(req, null), viewModel.memberData, 0L, false, false, 28)
        }else{
            firstResume = false
        }
    }

    fun bindListeners() {
        val amountEditText = binding?.etTransferMoney?.findViewById<AmountEditText>(R.id.edit_amount)
        // Assigning filters replaces any filters the note field had from its layout, leaving
        // AmountInputFilter(4) as its only filter.
        val inputFilter = AmountInputFilter(4)
        binding?.etNote?.filters = arrayOf(inputFilter)
        // The system soft keyboard is suppressed on focus, so amount input comes from the in-app
        // digital keyboard through AmountKeyboardListener.
        amountEditText?.showSoftInputOnFocus = false
        binding?.keyboardView?.setDigitalKeyboardClickListener(AmountKeyboardListener(amountEditText, this))
        if (amountEditText != null) {
            amountEditText.setOnTouchListener(KeyboardTouchListener(this, amountEditText, 1))
        }
        binding?.etNote?.setOnTouchListener(MultiModeTouchListener(this, 9))
        lastOrderBinding = binding?.includeLastOrder
        // This assignment likewise replaces earlier filters on the amount field, capping it at 13
        // characters.
        binding?.etTransferMoney?.findViewById<AmountEditText>(R.id.edit_amount)?.filters = arrayOf(InputFilter.LengthFilter(13))
        binding?.etTransferMoney?.setTextInputListener(TransferAmountInputListener(this))
        // LinkMovementMethod makes clickable spans in the amount error text respond to taps.
        binding?.etTransferMoney?.findViewById<TextView>(R.id.tv_error)?.setMovementMethod(LinkMovementMethod.getInstance())
        binding?.iivClear?.setOnClickListener(TransferAmountClickListener(this, 0))
        binding?.etNote?.hint = "What’s this for? (optional)"
        binding?.etNote?.onFocusChangeListener = FocusChangeListener(this, 19)
        binding?.etNote?.addTextChangedListener(InputTextWatcher(this, 5))
        binding?.etNote?.setOnEditorActionListener(ImeDoneActionListener(this, 5))
        binding?.tvNext?.setOnClickListener(TransferAmountClickListener(this, 1))
    }

    fun requestPaymentVerification() {
        StatisticsUtil.getInstance().trackClick("SendMoney_Bank_click_Next")
        val verifyPaymentInfoReq = VerifyPaymentInfoReq()
        // An empty or missing amount field falls back to 0.0 before conversion to minor units.
        verifyPaymentInfoReq.amount = CommonUtils.doubleToCents(binding?.etTransferMoney?.doubleAmount ?: 0.0)
        verifyPaymentInfoReq.accountNo = this.accountNumber
        // When bankInfo is null this block is skipped, leaving payeeBankCode and businessType at
        // the request defaults; createTransferOrder instead falls back to businessType 3. With
        // bankInfo present, mmo 1 gives 9 and any other value gives 3.
        this.bankInfo?.let {
            verifyPaymentInfoReq.payeeBankCode = it.bankCode
            verifyPaymentInfoReq.businessType = when (it.mmo) {
                1 -> 9
                else -> 3
            }
        }
        verifyPaymentInfoReq.accountName = this.accountName
        verifyPaymentInfoReq.receiveAccountNameFlag = this.receiveAccountNameFlag
        verifyPaymentInfoReq.createOrderPreCheck = true
        verifyPaymentInfoReq.financialGuide =
            FinanceGuidanceDialog.canShowFinanceGuidance()
        // The pre-check result arrives in accountData, which TransferBankStateHandler handles with
        // index 1.
        AppToolkit.runRequest(viewModel, StrangerCheck(verifyPaymentInfoReq, null), viewModel.accountData, 0L, false, false, 28)
    }

    fun navigateToScheduleTransfer(){
        // Without bank info there is nothing to serialize, so the method returns without
        // navigating.
        if (bankInfo == null){
            return
        }
        // Bank info travels as a Gson JSON string, and the amount goes as a Long in minor units
        // from getAmountInMinor.
        ARouter.getInstance().build("/sm/schedule_transfer_for_bank_unstable")
            .withString("extra_data", (HandlerWrapper.getInstance().gson as Gson).toJson(bankInfo))
            .withString("core_extra_bank_account_data", accountNumber)
            .withString("extra_name", accountName)
            .withLong("extra_amount", getAmountInMinor())
            .navigation()
    }

    /**
     * Uses the same conversion as the request builders, so a blank amount is converted from 0.0.
     */
    fun getAmountInMinor(): Long{
        return CommonUtils.doubleToCents(
            binding?.etTransferMoney?.doubleAmount ?: 0.0
        )
    }

    fun bindBankInfo() {
        binding?.tvName?.text = accountName
        // Inside apply, bankName, bankUrl and the picture fields come from bankInfo, while
        // accountNumber is explicitly qualified to read the activity's field; nothing here runs
        // when bankInfo is null.
        bankInfo?.apply {
            binding?.tvAccount?.text = this@TransferToBankInputAmountActivity.accountNumber
            //绑定银行名称
            binding?.tvBankName?.text = bankName
            //加载银行图标
            UiHelpers.loadImage(binding?.ivAvatar, bankUrl)
            CommonUtils.loadImageWithFallback(binding?.ivRelationship, relationshipPic, relationshipDarkPic)
        }
        // Only "WITHDRAW" changes the title; any other source type keeps the layout's default
        // title.
        if (orderSourceType == "WITHDRAW"){
            binding?.titleBar?.setTitle(getString(R.string.sm_withdraw_with_bank_account))
        }
    }

    fun createTransferOrder(senderName:String?){
        val createTransferOrderReq = TransferCreateOrderReq()
        createTransferOrderReq.amount = CommonUtils.doubleToCents(binding?.etTransferMoney?.doubleAmount ?: 0.0)
        createTransferOrderReq.accountNo = accountNumber
        // The account name comes from the caller's argument, not from the accountName field.
        createTransferOrderReq.accountName = senderName
        createTransferOrderReq.businessType = when (bankInfo?.mmo){
            1 -> 9
            else -> 3
        }
        createTransferOrderReq.transType = "03" //transType 固定填03
        createTransferOrderReq.orderSourceType = orderSourceType
        bankInfo?.let { createTransferOrderReq.payeeBankCode = it.bankCode }
        val notes = binding?.etNote?.text.toString()
        // A blank or whitespace-only note leaves transferNotes unset instead of sending spaces.
        if (notes.isNotBlank()){
            createTransferOrderReq.transferNotes = notes
        }
        // Taps that CommonUtils classes as rapid are dropped without sending. The request is
        // stored on verifyData as pendingValue before the call starts, so it is already attached
        // when the result reaches verifyData's observers.
        if (!CommonUtils.isRapidClick()) {
            val createOrderCall = CreateTransferOrderV2(createTransferOrderReq, null)
            val verifyData = viewModel.verifyData
            verifyData.pendingValue = createTransferOrderReq
            AppToolkit.runLoadingRequest(viewModel, createOrderCall, verifyData, 0L)
        }
    }

    /**
     * A null response, or a feeType other than 2 or 3 (null included), creates the order at once.
     * For example, feeType 1 goes straight to createTransferOrder, while feeType 2 or 3 first
     * shows the cyber security levy dialog.
     */
    fun checkLevyAndCreateOrder(getResp: CreateTransferOrderBeforeResp?, accountName:String?){
        getResp?.let {
            val feeType = getResp.feeType
            if( (feeType == null || feeType != 2)
                && (feeType == null || feeType != 3)){
                this.createTransferOrder(accountName)
                return
            }
            // The dialog is created lazily once and then reused for later checks.
            if (cyberSecurityLevyDialog == null) {
                cyberSecurityLevyDialog = CyberSecurityLevyDialog(this)
            }
            cyberSecurityLevyDialog?.apply {
                // When the dialog is already visible nothing is re-shown or re-bound. Otherwise it
                // is shown first, then given the member info and its dismiss and button listeners;
                // the button listener carries the response and accountName for the later order.
                if (!isShowing) {
                    show()
                    setData(getResp.bankAccountMemberInfo)
                    setOnDismissListener(DismissDispatcher(this@TransferToBankInputAmountActivity, 26))
                    setOnButtonClickListener(LevyDialogClickListener(getResp, this@TransferToBankInputAmountActivity, accountName))
                }
            }
        }?: run {
            this.createTransferOrder(accountName)
        }
    }
}
