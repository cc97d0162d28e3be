package com.galviza.jalrevo.credit.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.bridge.NetworkClients
import app.credit.callback.DigitalKeyboardListener
import app.credit.callback.InputAmountResultHandler
import app.credit.callback.InputAmountTouchListener
import app.form.listeners.InputTextWatcher
import app.resources7.LayoutIds
import app.sendmoney.api.SendMoneyApis
import app.sendmoney.ui.ClickDispatcher
import app.transfer.tobank.CallbackDispatcher
import app.util.CommonUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.ErrorResult
import com.galviza.jalrevo.core.base.LoadingState
import com.galviza.jalrevo.core.base.SingleLiveData
import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.BalanceAndLimitResp
import com.galviza.jalrevo.send_money.bean.ConfigReq
import com.galviza.jalrevo.core.bean.req.ParseInstalmentsQrcodeReq
import com.galviza.jalrevo.core.bean.rsp.ParseInstalmentsQrcodeRsp
import com.galviza.jalrevo.core.ui.widget.DigitalKeyboardView
import com.galviza.jalrevo.credit.R
import com.galviza.jalrevo.custom_view.StateAmountEditText
import com.galviza.jalrevo.send_money.api.SendMoneyApiService
import com.galviza.jalrevo.send_money.bean.req.TransferCreateOrderReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Amount input for paying a merchant found by its code (sn_no): shows the merchant, the balance
 * and the amount limits, takes the amount on the digital keyboard and an optional note, and
 * creates the transfer order for the cashier.
 */
@Route(path = "/credit_score/input_amount")
class InputAmountActivity : BaseActivity() {

    var payeeId: String? = null

    // The merchant's account, once the code is resolved.
    var accountId: String? = null
    var businessCode: String? = null

    var qrcodeData: ParseInstalmentsQrcodeRsp.DataBean? = null
    var balanceAndLimitData: BalanceAndLimitResp.BalanceAndLimitData? = null

    // True while the digital keyboard, not the system one, takes the input.
    var useDigitalKeyboard: Boolean = true

    var noteEnabled: Boolean = true

    val merchantAvatarView: Lazy<View> = lazy { findViewById<View>(R.id.iv_merchant_avatar) }
    val merchantNameView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_merchant_name) }
    val merchantIdView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_merchant_id) }
    val pictureView: Lazy<ImageView> = lazy { findViewById<ImageView>(R.id.iv_instalments_picture) }
    val availableBalanceView: Lazy<TextView> = lazy { findViewById<TextView>(R.id.tv_available_balance) }
    val stampDutyTipView: Lazy<TextView?> = lazy { findViewById<TextView>(R.id.tv_stamp_duty_tip) }

    val stampDutyTip: Lazy<TextView?>
        get() = stampDutyTipView

    val noteEditor: EditText by lazy { findViewById(R.id.et_note) }
    val noteHintView: View by lazy { findViewById(R.id.tv_note_hint) }
    val noteCounter: TextView by lazy { findViewById(R.id.tv_note_counter) }

    @get:JvmName("getAmountEditTextProperty") private val amountEditText: StateAmountEditText by lazy { findViewById(R.id.et_amount) }
    private val keyboardView: DigitalKeyboardView by lazy { findViewById(R.id.keyboard_view) }

    private val balanceLimitResult = SingleLiveData<Any>()
    private val merchantResult = SingleLiveData<Any>()
    private val createOrderResult = SingleLiveData<Any>()

    fun amountInput(): StateAmountEditText = amountEditText

    fun getAmountEditText(): StateAmountEditText = amountEditText

    fun getBottomButton(): DigitalKeyboardView = keyboardView

    /** The window's visible height when first laid out (0 before), and whether the soft keyboard has since shrunk it. */
    @JvmField
    var visibleHeight: Int = 0

    @JvmField
    var keyboardShown: Boolean = false

    /** The view at the bottom of the page (the amount keyboard), hidden while the soft keyboard is up. */
    fun getBottomView(): View? = keyboardView

    fun keyboardPanel(): View = keyboardView

    fun textInput(): EditText = noteEditor

    fun textInputPlaceholder(): View = noteHintView

    override fun getLayoutId(): Int = LayoutIds.cs_activity_input_amount

    override fun setupView() {
        payeeId = intent.getStringExtra("sn_no")
        keyboardView.setDigitalKeyboardClickListener(DigitalKeyboardListener(this))
        keyboardView.setActionButtonEnable(false)
        amountEditText.addTextChangedListener(InputTextWatcher(this, 13))
        amountEditText.setOnTouchListener(InputAmountTouchListener(this, 2))
        amountEditText.showSoftInputOnFocus = false
        noteEditor.setOnTouchListener(InputAmountTouchListener(this, 0))
        findViewById<View>(R.id.content_layout).setOnTouchListener(InputAmountTouchListener(this, 1))
        noteHintView.setOnClickListener(ClickDispatcher(this, 8))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
        balanceLimitResult.observe(this, Observer { InputAmountResultHandler(this, this, 0).invoke(it) })
        merchantResult.observe(this, Observer { InputAmountResultHandler(this, this, 1).invoke(it) })
        CommonHelpers.observeLiveData(this, createOrderResult, this, CallbackDispatcher(this, 7), null, false, null, 248)

        val service = SendMoneyApis.sendMoneyService.service as SendMoneyApiService
        request(balanceLimitResult) {
            service.queryBalanceAndLimitMvvm(ConfigReq().apply { setPayeeAccountType(4) })
        }
        request(merchantResult) {
            val rsp = NetworkClients.payApiService.searchAccountNumber(ParseInstalmentsQrcodeReq("", payeeId))
            accountId = rsp?.data?.memberId
            rsp
        }
    }

    override fun initData() {
    }

    private fun request(liveData: SingleLiveData<Any>, call: suspend () -> Any?) {
        lifecycleScope.launch {
            liveData.setValue(LoadingState)
            try {
                liveData.setValue(SuccessResult(withContext(Dispatchers.IO) { call() }))
            } catch (e: Exception) {
                liveData.setValue(ErrorResult(com.jalrevo.lib.apm.launchcounter.util.CommonUtils.getErrorMessage(e)))
            }
        }
    }

    /**
     * The amount passed the limits: the transfer order to the merchant is created.
     */
    fun confirmAmount() {
        val req = TransferCreateOrderReq().apply {
            transType = "03"
            accountNo = payeeId
            accountName = qrcodeData?.merchantName
            payeeMemberId = accountId
            amount = CommonUtils.doubleToCents(amountEditText.getDouble())
            orderSourceType = "PAYSHOP"
            transferNotes = if (noteEnabled) null else noteEditor.text?.toString()?.trim()
        }
        createOrderResult.pendingValue = req
        val service = SendMoneyApis.sendMoneyService.service as SendMoneyApiService
        request(createOrderResult) { service.createOrderMvvm(req) }
    }
}
