/*
 * Lets the user add a bank-account recipient, or view and resubmit an existing one, from a chosen
 * bank, an account number and a phone number. New entries send a card check through the view
 * model, with the result on bankAccountsEvent. doSaveRelationship posts the recipient itself to
 * bankSelectEvent. When a "beneficiary_bean" argument is present, editMode locks the inputs and
 * save sends an edit request to addAccountResultEvent. bankInfo is shared state: onActivityResult
 * and getLayoutId set it through updateBankInfo, and onTextChanged and both save paths read it.
 */
package com.galviza.jalrevo.send_money.ui.fragment

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.camera.core.impl.utils.executor.CommonHelpers
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.protobuf.UiHelpers
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.send_money.bean.AddRecipientReq
import app.sendmoney.recipient.RecipientCreateRequest
import com.galviza.jalrevo.core.bean.req.CheckBankCardInfoReq
import com.galviza.jalrevo.custom_view.MobileNumberEditText
import com.galviza.jalrevo.send_money.bean.EditRecipientReq
import com.galviza.jalrevo.send_money.bean.RecipientListResp
import com.galviza.jalrevo.send_money.ui.activity.SelectBankActivity
import com.galviza.jalrevo.send_money.viewmodel.AddBankAccountViewModel
import app.resources9.ResourceIds
import app.dialog3.Builder
import app.form.listeners.InputTextWatcher
import app.util.normalizePhoneNumber
import app.account.presenter.ErrorMessageHandler
import app.sendmoney.recipient.CheckBankCardInfoCall
import app.sendmoney.recipient.EditRecipientSuspend
import app.resources8.DrawableIds
import app.resources8.LayoutIds
import app.resources8.ViewIds
import app.sendmoney.ui.AddBankAccountResultCallback
import app.theme.ColorRes2 as ColorRes
import app.transfer.tobank.CallbackDispatcher
import app.view.setVisibleOrGone
import app.view.setupEditText

/**
 * Acts as the TextWatcher for the bank name view and as the click listener for the save button and
 * the bank selector.
 */
class AddBankAccountFragment : BaseMvvmFragment<AddBankAccountViewModel>(), TextWatcher,
    View.OnClickListener {

    companion object {
        const val defaultFlag = 0

        /**
         * Shows a dialog with the attention title, the message and a confirm button with no
         * listener. It is skipped while the host activity is finishing or destroyed, and it cannot
         * be cancelled by back or by an outside touch.
         */
        fun showConfirmDialog(addBankAccountFragment: AddBankAccountFragment, message: String) {
            val builder = Builder(addBankAccountFragment.requireContext())
            builder.setTitle(ResourceIds.core_title_attention)
            builder.cancelable = true
            builder.message = message
            builder.setPositiveButton(ResourceIds.core_payment_confirm, null)
            val dialog = builder.create()
            if (!addBankAccountFragment.requireActivity().isFinishing && !addBankAccountFragment.requireActivity().isDestroyed) {
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.show()
            }
        }
    }

    /**
     * Each view is looked up once, on first access. If the fragment's view is null at that moment,
     * that null is cached for the rest of the fragment's life.
     */
    val saveButton by lazy {
        view?.findViewById<TextView>(ViewIds.save)
    }
    private val phoneInput by lazy {
        view?.findViewById<MobileNumberEditText>(ViewIds.et_phone_number)
    }
    private val lockIcon by lazy {
        view?.findViewById<ImageView>(ViewIds.iv_lock)
    }
    private val bankNameView by lazy {
        view?.findViewById<TextView>(ViewIds.tv_bank_name)
    }
    private val bankLogoView by lazy {
        view?.findViewById<ImageView>(ViewIds.iv_bank_logo)
    }
    private val bankPlaceholder by lazy {
        view?.findViewById<TextView>(ViewIds.tv_select_bank_tips)
    }
    private val selectBankLayout by lazy {
        view?.findViewById<RelativeLayout>(ViewIds.rl_select_bank)
    }
    val accountNumberInput by lazy {
        view?.findViewById<EditText>(ViewIds.et_account_number)
    }
    var bankInfo: BankInfo? = null
    private var recipientBean: RecipientListResp.RecipientBean? = null
    var editMode = false

    /**
     * Fills the edit-mode state from the arguments and returns 1; the layout resource itself comes
     * from getLayoutId4.
     */
    override fun getLayoutId(): Int {
        arguments?.apply {
            val recipientBean = getParcelable<RecipientListResp.RecipientBean>("beneficiary_bean")
            this@AddBankAccountFragment.recipientBean = recipientBean
            // edit bank account
            recipientBean?.apply {
                // Edit mode shows the stored bank, dims and locks it, and disables the account
                // field so only the existing recipient can be resubmitted.
                editMode = true
                bankPlaceholder?.setVisibleOrGone(false)
                bankLogoView?.setVisibleOrGone(true)
                bankNameView?.setVisibleOrGone(true)
                accountNumberInput?.setText(recipientAccountNumber)
                accountNumberInput?.isEnabled = false
                accountNumberInput?.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        ColorRes.ppColorTextNormal
                    )
                )
                accountNumberInput?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    DrawableIds.sm_lock_icon,
                    0
                )
                val bankInfo = BankInfo()
                bankInfo.bankCode = recipientBankCode
                bankInfo.bankName = recipientBankName
                bankInfo.bankUrl = recipientHeadImage
                // recipientType 2 maps to mmo 0 and any other type to 1. doSaveRelationship maps
                // it back, with mmo 1 giving type 7 and otherwise 2, so a type-7 recipient
                // round-trips as 7.
                bankInfo.mmo = if (recipientType == 2) {
                    0
                } else {
                    1
                }
                // Passing the rebuilt BankInfo through updateBankInfo also sets the bank name
                // text, which runs onTextChanged for the save button.
                updateBankInfo(bankInfo)
                bankLogoView?.alpha = 0.5f
                lockIcon?.setImageResource(DrawableIds.sm_lock_icon)
                selectBankLayout?.isEnabled = false
                phoneInput?.setText(normalizePhoneNumber(recipientPhone))
            }
        }
        return 1
    }

    override fun getLayoutId4(): Int {
        return LayoutIds.sm_add_bank_account_fragment
    }

    override fun initData() {
        // Card-check results are routed to a CallbackDispatcher bound to this fragment.
        CommonHelpers.observeLiveData(
            this,
            mViewModel?.bankAccountsEvent,
            this,
            CallbackDispatcher(this, 3),
            ErrorMessageHandler(18),
            false,
            null,
            240
        )
        // Each of the three result events gets its own AddBankAccountResultCallback, told apart by
        // the indexes 0, 1 and 2.
        mViewModel?.userNameResult?.observe(this, AddBankAccountResultCallback(this, this, 0))

        mViewModel?.bankSelectEvent?.observe(this, AddBankAccountResultCallback(this, this, 1))

        mViewModel?.addAccountResultEvent?.observe(this, AddBankAccountResultCallback(this, this, 2))
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Save starts disabled; only onTextChanged turns it on.
        saveButton?.isEnabled = false
        bankNameView?.addTextChangedListener(this)
        // In the AO case the bank selector is hidden, the account field is prefilled with a fixed
        // prefix and allows 25 characters. Otherwise it allows 12.
        if (BaseApplication.isAO()) {
            selectBankLayout?.visibility = View.GONE
            accountNumberInput?.setText("AO06")
            accountNumberInput?.filters = arrayOf(InputFilter.LengthFilter(25))
        } else {
            accountNumberInput?.filters = arrayOf(InputFilter.LengthFilter(12))
        }
        accountNumberInput?.setupEditText(InputTextWatcher(this, 11), null)
        phoneInput?.setFilterIndex(if (BaseApplication.isAO()) 7 else 8)
        // The phone limit is the base length plus 2: NG gives 13, AO gives 11, and any other case
        // gives 13.
        var pwdLength =
            if (BaseApplication.isNG()) 11 else if (BaseApplication.isAO()) 9 else 11
        pwdLength += 2
        phoneInput?.filters = arrayOf(InputFilter.LengthFilter(pwdLength))
        saveButton?.setOnClickListener(this)
        selectBankLayout?.setOnClickListener(this)
        return 1
    }

    override fun onClick(view: View) {
        val id = view.id
        if (id == ViewIds.rl_select_bank) {
            // Request code 100 is the one onActivityResult checks for the chosen bank.
            startActivityForResult(
                Intent(requireContext(), SelectBankActivity::class.java),
                100
            )
        } else if (id == ViewIds.save) {
            if (editMode) {
                showLoadingDialog(true)
                // The edit request carries only recipientId, taken from the argument bean.
                val req = EditRecipientReq()
                req.recipientId = recipientBean?.recipientId
                mViewModel?.let {
                    AppToolkit.runRequest(it, EditRecipientSuspend(req, null), it.addAccountResultEvent, 0L, false, false, 28)
                }
            } else {
                // The check uses the account number without spaces. Its bank code is null if no
                // bank was chosen, which the save button allows outside NG.
                val bean = CheckBankCardInfoReq(
                    1,
                    getAccountNumber(),
                    bankInfo?.bankCode,
                    "1"
                )
                mViewModel?.let {
                    val checkCall: suspend () -> Any? = { CheckBankCardInfoCall(bean) }
                    val event = it.bankAccountsEvent
                    // The request bean is stored on the event as pendingValue before the call
                    // starts.
                    event.pendingValue = bean
                    AppToolkit.runLoadingRequest(it, checkCall, event, 0L)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes and cancelled results are ignored. A missing extra gives null, which
        // updateBankInfo ignores, so the previous bank stays selected.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val bankInfo = data?.getParcelableExtra<BankInfo>("BANK_CARD_INFO")
            updateBankInfo(bankInfo)
        }
    }

    /**
     * Strips every space, so "1234 5678" becomes "12345678" for both requests.
     */
    fun getAccountNumber() = accountNumberInput?.text.toString().replace(" ", "")

    /**
     * Saves the confirmed bank account as a recipient, as the to-bank add page does; the result
     * goes to bankSelectEvent.
     */
    fun doSaveRelationship() {
        // Without a selected bank nothing is sent.
        val bank = bankInfo ?: return
        val req = AddRecipientReq().apply {
            setRecipientBankAccount(getAccountNumber())
            setRecipientBankCode(bank.bankCode)
            setRecipientBankName(bank.bankName)
            setRecipientImageUrl(bank.bankUrl)
            setRecipientType(if (bank.mmo == 1) 7 else 2)
        }
        mViewModel?.let {
            AppToolkit.runRequest(it, RecipientCreateRequest(req, null), it.bankSelectEvent, 0L, false, false, 28)
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        accountNumberInput ?: return
        // Save needs a non-empty account number. NG also needs a bank with a non-empty code, so an
        // NG user with "123" typed but no bank chosen stays disabled.
        saveButton?.isEnabled = !TextUtils.isEmpty(getAccountNumber()) && if (BaseApplication.isNG()) {
            bankInfo != null && !TextUtils.isEmpty(bankInfo?.bankCode)
        } else {
            true
        }
    }

    override fun afterTextChanged(editable: Editable) {
    }

    /**
     * A null argument is ignored. Otherwise the selection is stored before the name text changes,
     * so the onTextChanged call that the text change triggers already sees the new bankInfo.
     */
    fun updateBankInfo(bankInfo: BankInfo?) {
        bankInfo?.apply {
            this@AddBankAccountFragment.bankInfo = bankInfo
            bankNameView?.text = bankInfo.bankName
            requireContext()
            // The logo is loaded from bankUrl into the logo view, and the placeholder text is then
            // hidden.
            UiHelpers.loadImage(bankLogoView, bankUrl)
            bankLogoView?.setVisibleOrGone(true)
            bankNameView?.setVisibleOrGone(true)
            bankPlaceholder?.setVisibleOrGone(false)
        }
    }
}
