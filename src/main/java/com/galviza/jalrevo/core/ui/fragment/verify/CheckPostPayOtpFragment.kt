/*
 * Collects an OTP for a postpay payment and submits it to the hosting PayVerificationActivity.
 * newInstance packs the arguments, initView reads them and binds the views, setupView wires the
 * send control, and initData starts the send countdown state and shows any message that was passed
 * in. The text watcher hides the error and enables Next whenever the input is non-empty. Next
 * submits the typed OTP with the value 12.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import app.resources9.ResourceIds
import app.resources9.ViewIds
import app.task.TaskRunnable
import app.ui.click.ClickDispatcher as ViewClickDispatcher
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.ui.activity.PayVerificationActivity
import com.galviza.jalrevo.core.viewmodel.ModelPageTitleAreaInPayVerifyPage
import com.galviza.jalrevo.custom_view.model.ModelSendSms
import app.resources9.LayoutIds

class CheckPostPayOtpFragment : BaseFragment(), View.OnClickListener, TextWatcher {

    /**
     * These lateinit views are assigned in initView, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mTvSendSms: ModelSendSms
    lateinit var messageView: TextView
    lateinit var mTvError: TextView
    lateinit var mTvNext: TextView
    lateinit var mTvSend: TextView

    /**
     * Filled in initView from the extra_data_1 and extra_message arguments.
     */
    var extraData:String? = null
    var extraMessage:String? = null

    override fun getLayoutId(): Int {
        return LayoutIds.core_fragment_check_postpay_otp
    }

    override fun setupView(): Int {
        // Uses mTvSend, which initView assigns.
        mTvSend.setOnClickListener(ViewClickDispatcher(this, 16))
        return 0
    }

    override fun initData() {
        // Starts with the send control disabled and resendRunnable posted on it.
        setSendCountdown(false)

        // A message passed to newInstance appears as the error text as soon as the page opens.
        if(!TextUtils.isEmpty(extraMessage)){
            setErrorMessage(extraMessage!!, true)
        }
    }

    override fun initView(): Int {
        arguments?.get("extra_data") as String?
        extraData = arguments?.get("extra_data_1") as String?
        extraMessage = arguments?.get("extra_message") as String?

        rootView!!.findViewById<ModelPageTitleAreaInPayVerifyPage>(ViewIds.titleBar)
        mTvSendSms = rootView!!.findViewById(ViewIds.tvSendSms)
        messageView = rootView!!.findViewById(ViewIds.tvMessage)
        mTvError = rootView!!.findViewById(ViewIds.tvError)
        mTvNext = rootView!!.findViewById(ViewIds.tvNext)
        // The send control belongs to the ModelSendSms view, so it is taken from that view rather
        // than found by id.
        mTvSend = mTvSendSms.tvSend

        mTvSendSms.etInput.addTextChangedListener(this)
        mTvNext.setOnClickListener(this)
        return 0
    }

    /**
     * Requires the host activity to be PayVerificationActivity, and passes the typed OTP to its
     * verifyPayMethod with 12.
     */
    override fun onClick(v: View?) {
        (activity as PayVerificationActivity).verifyPayMethod(
            mTvSendSms.etInput.text.toString(),
            12)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Do nothing
    }

    override fun afterTextChanged(s: Editable?) {
        // Any edit hides the error. Next is enabled once at least one character exists, so empty
        // input disables it and "1" enables it.
        setErrorMessage("", false)
        val otp = mTvSendSms.etInput.text.toString()
        mTvNext.isEnabled = !TextUtils.isEmpty(otp) && otp.length >= 1
    }

    fun setSendCountdown(hasCounter: Boolean) {
        // true enables send, removes any pending resendRunnable and restores the send label. false
        // disables send, stores the current time in the tag and posts resendRunnable.
        if (hasCounter) {
            mTvSend.isEnabled = hasCounter
            mTvSend.removeCallbacks(resendRunnable)
            mTvSend.setText(ResourceIds.core_send)
        } else {
            mTvSend.isEnabled = hasCounter
            mTvSend.tag = System.currentTimeMillis()
            mTvSend.post(resendRunnable)
        }
    }

    /**
     * Built with this fragment and 9, and posted on and removed from mTvSend by setSendCountdown.
     */
    val resendRunnable = TaskRunnable(this, 9)

    fun setErrorMessage(errorMsg:String, isShow:Boolean){
        if(isShow){
            mTvError.text = errorMsg
            mTvError.visibility = View.VISIBLE
        }else{
            mTvError.visibility = View.GONE
        }
    }

    companion object {
        /**
         * These argument keys must match the ones initView reads.
         */
        fun newInstance(otpReference: String?, payId: String?, message: String?) = CheckPostPayOtpFragment().apply {
            arguments = Bundle().apply {
                putString("extra_data", otpReference)
                putString("extra_data_1", payId)
                putString("extra_message", message)
            }
        }
    }
}
