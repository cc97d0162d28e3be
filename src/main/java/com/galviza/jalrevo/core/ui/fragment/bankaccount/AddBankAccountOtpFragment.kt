/*
 * Drives the OTP step when the OTP request is built earlier and handed in as the "otp_req"
 * argument. initData sends that stored request through the presenter, the resend control sends it
 * again, and handleOtpResult keeps the returned reference and starts the timer. Next requires that
 * reference, then submits the typed OTP with the bank code, account number, and the bvn and birth
 * carried over from the stored request. Status 1 posts the account event and finishes the
 * activity; status 0 shows an attention dialog.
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

class AddBankAccountOtpFragment : AddBankAccountBaseFragment(), TextWatcher, View.OnClickListener {

    companion object {
        /**
         * Every argument is nullable; with a null req no OTP is ever sent, so a Next tap only
         * shows the send-OTP-first toast.
         */
        fun newInstance(req: AddBankAccSendOtpReq?, bankInfo: BankInfo?, accountNo: String?) = AddBankAccountOtpFragment().apply {
            arguments = Bundle().apply {
                putParcelable("otp_req", req)
                putParcelable("bank_info", bankInfo)
                putString("account_no", accountNo)
            }
        }
    }

    var reference: String? = null
    val nextButton: TextView? by lazy {
        rootView!!.findViewById<TextView>(
            ViewIds.tvNext)
    }
    /**
     * Read once in initView and reused unchanged for the first send, each resend, and the bvn and
     * birth on submit.
     */
    var otpRequest: AddBankAccSendOtpReq? = null

    override fun getLayoutId(): Int {
        return LayoutIds.core_fragment_add_bank_account_otp
    }

    override fun initView(): Int {
        arguments?.let {
            // This is read before super.initView(). Only mModelSendSms is looked up in this
            // fragment, so the base skips the bank info and account number views.
            otpRequest = it.getParcelable("otp_req")
        }
        mModelSendSms = rootView!!.findViewById(ViewIds.itemMobileSms)
        super.initView()
        mModelSendSms.setNeedInputPhoneNumber(false)
        mModelSendSms.editText.inputType = InputType.TYPE_CLASS_NUMBER
        mModelSendSms.tvSendSms.setOnClickListener(this)
        mModelSendSms.editText.addTextChangedListener(this)
        mModelSendSms.editText.filters =
            arrayOf<InputFilter>(MaxLengthInputFilter(10))
        nextButton?.apply {
            setOnClickListener(this@AddBankAccountOtpFragment)
        }
        return 0
    }

    override fun getExtraResourceId(): Int {
        return 0
    }

    override fun initData() {
        super.initData()
        // Unlike the account-entry variant, the account number is not checked before sending.
        otpRequest?.let {
            (presenter as AddBankAccountPresenter?)?.addBankAccountSendOtp(it)
        }
    }

    override fun handleOtpResult(response: AddBankAccSendOtpRsp) {
        if (response.isSuccess() && response.data != null) {
            reference = response.data!!.reference
            startCountDownTimer()
        } else {
            ToastUtils.showLong(response.respMsg)
        }
        // Updated after either outcome so the button matches any OTP already typed.
        nextButton?.apply {
            isEnabled = !TextUtils.isEmpty(getInputOtp())
        }
    }

    override fun handleAddBankAccountResult(response: AddPayBankAccRsp) {
        if (response.isSuccess()) {
            val status = response.data.status
            // Statuses other than 1 and 0 in a successful response are ignored.
            if (status == 1) {
                //添加bank acc 成功
                sendBankAccountEvent()
                activity?.finish()
            } else if (status == 0) {
                showAttentionDialog(getString(ResourceIds.core_operation_fail))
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
                IdResources.tt_send_sms_text -> {
                    otpRequest?.let { request ->
                        (presenter as AddBankAccountPresenter?)?.addBankAccountSendOtp(request)
                    }
                }
                ViewIds.tvNext -> {
                    // reference is only set by a successful handleOtpResult, so this blocks
                    // submitting before an OTP send has succeeded.
                    if (TextUtils.isEmpty(reference)) {
                        ToastUtils.showLong(getString(ResourceIds.core_msg_send_otp_first))
                        return@let
                    }
                    val req = AddBankAccountReq()
                    req.bankCode = bankInfo?.bankCode
                    req.bankAccountNo = accountNo
                    req.reference = reference
                    req.otp = getInputOtp()
                    // With no stored request, bvn and birth stay unset on the add request.
                    otpRequest?.let { request ->
                        req.bvn = request.bvn
                        req.birth = request.birth
                    }
                    (presenter as AddBankAccountPresenter?)?.addBankAccount(req)
                }
                else -> {}
            }
        }
    }
}
