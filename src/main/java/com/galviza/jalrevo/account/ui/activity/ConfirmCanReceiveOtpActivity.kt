/*
 * Lets the user choose whether the one-time code goes to the mobile number or to the email. start
 * packs the mobile, the email and the type into the intent, and setupView reads them back into
 * fields. initData then shows a masked row for each present channel. A tap calls
 * requestSecurityFlow, which requests the security flow for the mobile and type, fills the
 * response data and hands control to its nextStep.
 */
package com.galviza.jalrevo.account.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import viewutil.ViewUtils
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.databinding.AcActivityConfirmCanReceiveOtpBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.util.PayStringUtils
import com.galviza.jalrevo.util.ToastUtils
import app.account.res.StringIds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import api.AccountService
import nc.CloseClickListener
import se.ApiCallback

/**
 * Confirm that mobile(and email) can receive otp interface
 */
class ConfirmCanReceiveOtpActivity : BaseActivity() {

    var binding: AcActivityConfirmCanReceiveOtpBinding? = null
    var mobile: String? = null
    var email: String? = null
    /**
     * Default type, used when the intent carries no extra_type. The value 14 hides the mobile row
     * in initData.
     */
    var otpType: Int = 12

    companion object {
        /**
         * The extra keys must match the ones setupView reads. Email and type are optional and fall
         * back to null and 12.
         */
        fun start(
            context: Context,
            mobile: String?,
            email: String? = null,
            type: Int = 12
        ) {
            val intent = Intent(context, ConfirmCanReceiveOtpActivity::class.java)
            intent.putExtra("extra_data", mobile)
            intent.putExtra("_email", email)
            intent.putExtra("extra_type", type)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        // Returns 0 because the layout comes from initViewBinding and not from a resource id.
        return 0
    }

    override fun setupView() {
        this.initStatusBar(Color.WHITE)
        this.mobile = intent.getStringExtra("extra_data")
        this.email = intent.getStringExtra("_email")
        this.otpType = intent.getIntExtra("extra_type", 12)
        binding?.viewHeader?.backIcon?.setOnClickListener {
            finish()
        }
        binding?.viewHeader?.closeIv?.setOnClickListener(CloseClickListener.INSTANCE)
    }

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        binding = AcActivityConfirmCanReceiveOtpBinding.inflate(layoutInflater)
        return binding!!
    }


    override fun processLogic(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // An empty or null email hides the email row, so only a non-empty email gets a tap
        // handler.
        if (TextUtils.isEmpty(email)) {
            binding?.layoutEmail?.let { ViewUtils.setVisible(it, false) }
        } else {
            binding?.tvEmail?.text = PayStringUtils.maskEmail(email)
            binding?.layoutEmail?.setOnClickListener {
                requestSecurityFlow(false, true)
            }
        }
        // The mobile row is hidden when there is no mobile or when otpType is 14. In either case
        // the user is left with the email row or tvNo.
        if (TextUtils.isEmpty(mobile) || otpType == 14) {
            binding?.layoutMobile?.let { ViewUtils.setVisible(it, false) }
        } else {
            // The fixed +234 prefix is put in front of the masked number, for example "+234 "
            // followed by whatever maskMobile returns.
            binding?.tvMobile?.text = "+234 ${PayStringUtils.maskMobile(mobile)}"
            binding?.layoutMobile?.setOnClickListener {
                requestSecurityFlow(false, false)
            }
        }
        // Uses the same request as the email row. With hasEmail true it copies the email field
        // into the response even when that field is null or empty.
        binding?.tvNo?.setOnClickListener {
            requestSecurityFlow(false, true)
        }
    }

    /**
     * The request always sends the mobile and otpType. hasEmail only decides whether the email
     * field is copied into the response data before nextStep.
     */
    fun requestSecurityFlow(isResend: Boolean, hasEmail: Boolean) {
        this.showLoadingDialog(true)
        AccountService.getInstance()
            .getSecurityFlow(isResend, mobile, otpType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ApiCallback<Any?>() {
                override fun onSubscribe(disposable: Disposable) {
                    this@ConfirmCanReceiveOtpActivity.addSubscription(disposable)
                }

                override fun onResponse(t: Any?) {
                    // This is an unchecked cast. A response of another type fails with a
                    // ClassCastException.
                    val response: CommonBeanResult<GetSecurityFlowRsp> =
                        t as CommonBeanResult<GetSecurityFlowRsp>
                    // The loading dialog is closed before branching, so it is hidden on both
                    // success and error.
                    this@ConfirmCanReceiveOtpActivity.showLoadingDialog(false)
                    if (response.isSuccess) {
                        val data = response.data
                        // The response data is stamped with this screen's type, mobile and email
                        // choice, which nextStep then receives. For example, tapping the mobile
                        // row gives email = null.
                        data.action = otpType
                        data.mobile = mobile
                        if (hasEmail) {
                            data.email = email
                        } else {
                            data.email = null
                        }
                        data.nextStep(this@ConfirmCanReceiveOtpActivity, null)
                    } else {
                        // These two codes get a dialog with a customer-care button whose action
                        // closes this screen. Any other code shows only the message.
                        if ("SA0001" == response.respCode || "CFRONT_800115" == response.respCode) {
                            this@ConfirmCanReceiveOtpActivity.showErrorMessageDialog(
                                response.respMsg,
                                this@ConfirmCanReceiveOtpActivity.getString(StringIds.ac_contact_customer_care)
                            ) {
                                this@ConfirmCanReceiveOtpActivity.finish()
                            }
                        } else {
                            this@ConfirmCanReceiveOtpActivity.showErrorMessageDialog(response.respMsg)
                        }
                    }
                }

                // A transport failure closes the loading dialog and shows the message as a long
                // toast.
                override fun onFailure(msg: String?) {
                    this@ConfirmCanReceiveOtpActivity.showLoadingDialog(false)
                    ToastUtils.showLong(msg)
                }
            })
    }
}
