/*
 * Shows a USSD transfer code built from a stored dial code, fixed labels and the bank chosen in
 * SelectBankForTransferViaUssdDialog. initData registers a fragment-result listener for that
 * dialog. Each result replaces selectedBank and calls updateUssdCode, which rebuilds the string
 * and redraws it in the code view. View setup is posted from setupView, and processLogic does
 * nothing.
 */
package com.galviza.jalrevo.send_money.ui.activity.transfer_via_ussd

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.dispatch3.CreateOrderObserver as DispatchTask
import com.mikepenz.iconics.view.IconicsTextView
import com.jalrevo.lib.ui.edit.PpAmountEditText
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.custom_view.model.ModelErrorDivider
import com.galviza.jalrevo.send_money.R
import com.galviza.jalrevo.util.SPUtils
import com.blankj.utilcode.util.SpanUtils

@Route(path = "/sm/transfer_via_ussd")
class TransferViaUssdActivity : BaseActivity() {

    /**
     * Null until a bank comes back from the dialog; while it is null, the code shows the Bank Code
     * label.
     */
    var selectedBank: BankInfo?=null
    private var dialCode: String?=null
    var ussdCode: String?=null
    private val bankNameView: TextView by lazy { findViewById<TextView>(R.id.bank_name_tv) }
    val amountEditText: PpAmountEditText by lazy {
        findViewById<PpAmountEditText>(R.id.amountEditText)
    }

    var amountLabel: String = "Amount"
    val bankCodeView: IconicsTextView by lazy {
        findViewById<IconicsTextView>(R.id.tv_select_bank)
    }
    private var bankCodeLabel: String = "Bank Code"
    val accountEditText: EditText by lazy { findViewById<EditText>(R.id.account_et) }
    var accountHint: String = "10 digit Acc No."
    private val ussdCodeView: TextView by lazy { findViewById<TextView>(R.id.tv_code) }
    val errorDivider: ModelErrorDivider by lazy {
        findViewById<ModelErrorDivider>(R.id.errorDivider)
    }
    val bankErrorDivider: ModelErrorDivider by lazy {
        findViewById<ModelErrorDivider>(R.id.med_bank)
    }

    companion object{
        private const val REQUEST_SELECT_BANK = 0
    }


    override fun getLayoutId() = R.layout.sm_activity_transfer_via_ussd

    /**
     * The listener is registered with this activity as lifecycle owner, so results arrive only
     * while it is at least started, and the listener is removed when the activity is destroyed.
     */
    override fun initData() {
        supportFragmentManager.setFragmentResultListener(
            SelectBankForTransferViaUssdDialog.REQUEST_SELECT_BANK,
            this@TransferViaUssdActivity,
            ) { _, bundle ->
            val bankInfo =
                bundle.getParcelable<BankInfo>(SelectBankForTransferViaUssdDialog.RESULT_BANK)
            // A result without a bank clears selectedBank, and the code falls back to the Bank
            // Code label.
            selectedBank = bankInfo as? BankInfo
            updateUssdCode()
        }
    }

    override fun setupView() {
        initStatusBar(Color.WHITE)
        // ARouter injects any annotated fields of this activity here.
        ARouter.getInstance().inject(this)
        val handler: Handler = getUIHandler()
        // The views' setup (DelayInitRunnable kind 22) is posted after the first layout pass and
        // then again through uiHandler, so the lazy views are found in the inflated layout.
        window.decorView.post(DispatchTask(9, handler, this))
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    fun updateUssdCode(){
        // An empty cached value is read again from preferences on every call, so a dial code saved
        // later is picked up.
        if (TextUtils.isEmpty(dialCode)) {
            dialCode = SPUtils.get().getString("ussd_dial_code", "")
        }
        val code = dialCode
        val label = amountLabel
        val account = accountHint
        val bankCode = selectedBank?.bankCode ?: bankCodeLabel
        // The format is "<dial>*<amount>*<account>*<bank code>#". With dial code D and no bank
        // selected this gives "D*Amount*10 digit Acc No.*Bank Code#".
        ussdCode =  ("${code}*${label}*${account}*${bankCode}#")
        // The color and the 18sp size apply to the code text appended last, not to the USSD Code
        // heading line.
        ussdCodeView.text = SpanUtils()
            .appendLine("USSD Code")
            .append(ussdCode ?: "")
            .setForegroundColor(ContextCompat.getColor(this@TransferViaUssdActivity,
                R.color.ppColorPrimary))
            .setFontSize(18, true)
            .create()
    }
}
