/*
 * Drives the add-bank-account step where the account number comes from the arguments and only an
 * OTP is typed. After initView wires the OTP field and Next button, initData at once asks the
 * presenter to send an OTP, and handleOtpResult stores the returned reference and starts the
 * resend timer. Next builds an AddBankAccountReq from the bank code, account number, reference and
 * typed OTP. A success status of 1 posts the account event and closes the activity. The account
 * number is checked before every OTP request and every submit.
 */
package com.galviza.jalrevo.core.ui.fragment.bankaccount

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.bean.BankInfo
import com.galviza.jalrevo.core.bean.req.AddBankAccSendOtpReq
import com.galviza.jalrevo.core.bean.req.AddBankAccountReq
import com.galviza.jalrevo.core.bean.rsp.AddBankAccSendOtpRsp
import com.galviza.jalrevo.core.bean.rsp.AddPayBankAccRsp
import com.galviza.jalrevo.custom_view.IdResources
import com.galviza.jalrevo.util.ToastUtils
import app.common.filters.MaxLengthInputFilter
import app.payment.AddBankAccountPresenter
import app.resourceids.LayoutIds
import app.resourceids.ViewIds
import app.resources9.ResourceIds

class AddBankAccountNgFragment : AddBankAccountBaseFragment(), TextWatcher, View.OnClickListener {

    companion object {
        /**
         * bankInfo is required but accountNo may be null, in which case isValidAccountNo blocks
         * both OTP requests and submission.
         */
        fun newInstance(bankInfo: BankInfo, accountNo: String?) = AddBankAccountNgFragment().apply {
            arguments = Bundle().apply {
                putParcelable("bank_info", bankInfo)
                putString("account_no", accountNo)
            }
        }
    }

    var reference: String? = null
    /**
     * Lazy, so it needs rootView to be set; the lookup runs at first access, in initView.
     */
    val nextButton: TextView? by lazy {
        rootView!!.findViewById<TextView>(
            ViewIds.tvNext)
    }

    override fun getLayoutId(): Int {
        return LayoutIds.core_fragment_add_bank_account_ng
    }

    override fun getExtraResourceId(): Int {
        return 0
    }

    /**
     * These views must be looked up before super.initView(), which writes the bank info and
     * account number into them.
     */
    override fun initView(): Int {
        mModelSendSms = rootView!!.findViewById(ViewIds.itemMobileSms)
        bankInfoItem = rootView!!.findViewById(ViewIds.itemBankInfo)
        accountNoView = rootView!!.findViewById(ViewIds.itemAccountNo)
        super.initView()

        mModelSendSms.setNeedInputPhoneNumber(false)
        mModelSendSms.editText.inputType = InputType.TYPE_CLASS_NUMBER
        mModelSendSms.tvSendSms.setOnClickListener(this)
        mModelSendSms.editText.addTextChangedListener(this)
        mModelSendSms.editText.filters =
            arrayOf<InputFilter>(MaxLengthInputFilter(10))
        nextButton?.apply {
            setOnClickListener(this@AddBankAccountNgFragment)
        }
        return 0
    }

    override fun initData() {
        super.initData()
        // Sends the OTP without a tap once data loads; an invalid account number stops it with a
        // toast.
        requestOtp()
    }

    override fun handleOtpResult(response: AddBankAccSendOtpRsp) {
        if (response.isSuccess() && response.data != null) {
            reference = response.data!!.reference
            startCountDownTimer()
        } else {
            ToastUtils.showLong(response.respMsg)
        }
        // Runs after success and failure alike, so the button reflects any OTP already typed.
        nextButton?.apply {
            isEnabled = !TextUtils.isEmpty(getInputOtp())
        }
    }

    override fun handleAddBankAccountResult(response: AddPayBankAccRsp) {
        if (response.isSuccess()) {
            // A successful response with any status other than 1 does nothing here.
            if (response.data.status == 1) {
                //添加bank acc 成功
                sendBankAccountEvent()
                activity?.finish()
            }
        } else {
            ToastUtils.showLong(response.respMsg)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    /**
     * Next is enabled exactly while the OTP field is non-empty; the other two TextWatcher
     * callbacks do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        nextButton?.apply {
            isEnabled = !TextUtils.isEmpty(getInputOtp())
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                IdResources.tt_send_sms_text -> requestOtp()
                ViewIds.tvNext -> {
                    // A missing reference returns silently, while an invalid account number shows
                    // the toast from isValidAccountNo.
                    if (TextUtils.isEmpty(reference) || !isValidAccountNo(accountNo)) {
                        return@let
                    }
                    val req = AddBankAccountReq()
                    req.bankCode = bankInfo?.bankCode
                    req.bankAccountNo = accountNo
                    req.reference = reference
                    req.otp = getInputOtp()
                    (presenter as AddBankAccountPresenter?)?.addBankAccount(req)
                }
                else -> {}
            }
        }
    }

    /**
     * Shows a toast and returns false on failure. Empty always fails; when BaseApplication.isNG()
     * is true the length must be exactly 10, so 0123456789 passes and a 9-digit number fails;
     * otherwise any non-empty value passes.
     */
    fun isValidAccountNo(accountNo: String?): Boolean {
        return if (TextUtils.isEmpty(accountNo)) {
            ToastUtils.showLong(getString(ResourceIds.core_invalid_bank_account_number))
            false
        } else if (BaseApplication.isNG() && accountNo?.length != 10) {
            ToastUtils.showLong(getString(ResourceIds.core_invalid_bank_account_number))
            false
        } else{
            true
        }
    }

    fun requestOtp() {
        if (!isValidAccountNo(accountNo)){
            return
        }
        val req = AddBankAccSendOtpReq()
        req.bankCode = bankInfo?.bankCode
        req.accountNo = accountNo
        (presenter as AddBankAccountPresenter?)?.addBankAccountSendOtp(req)
    }
}
