/*
 * Asks the user for their PIN as one verification step. Digits come only from a separate number
 * keyboard in the root view, because the PIN view itself is disabled. The keyboard appends and
 * deletes digits up to PinLengthConfig.pinLength. handCheckPinResult forwards a valid PIN token to
 * the host activity, and any other result clears the entry. The window is marked FLAG_SECURE from
 * onResume to onPause, which blocks screenshots while the PIN is visible.
 */
package com.galviza.jalrevo.account.ui.fragment.verify

import app.account.res.LayoutIds
import app.account.res.ResourceIds
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.login.ClickDispatcher
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.req.CheckSecurityVerifyMethodReq
import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.account.databinding.AcFragmentVerifyAccountPinBinding
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.ViewIds
import app.callbacks3.CallbackDispatcher
import app.login.nav.PinLengthConfig
import app.view.gone

class VerifyAccountPinFragment : BaseVerifyAccountFragment(),
    KeyboardGridLayout.NumKeyboardClickListener {

    override fun getLayoutId(): Int = 0

    override fun setupViewModel(): Int = 0
    var binding: AcFragmentVerifyAccountPinBinding? = null

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(LayoutIds.ac_fragment_verify_account_pin, container, false)
        // As in the OTP fragment, id tracks the current lookup so the exception names the first
        // missing view. The root must be a ConstraintLayout.
        var id: Int = ResourceIds.bottomView
        val view1 = ViewBindings.findChildViewById<View>(view, id)
        if (view1 != null) {
            id = ResourceIds.pinView
            val view2 = ViewBindings.findChildViewById<PinEntryView>(view, id)
            if (view2 != null) {
                id = ResourceIds.textViewMessage
                val view3 = ViewBindings.findChildViewById<TextView>(view, id)
                if (view3 != null) {
                    id = ResourceIds.titleBar
                    val view4 = ViewBindings.findChildViewById<PpTitleBar>(view, id)
                    if (view4 != null) {
                        id = ResourceIds.tv_forget_pin
                        val view5 = ViewBindings.findChildViewById<TextView>(view, id)
                        if (view5 != null) {
                            id = ResourceIds.tvTitle
                            val view6 = ViewBindings.findChildViewById<TextView>(view, id)
                            if (view6 != null) {
                                val ret = AcFragmentVerifyAccountPinBinding(view as ConstraintLayout, view1, view2, view3, view4, view5, view6)
                                binding = ret
                                return ret
                            }
                        }
                    }
                }
            }
        }
        val missingId: String = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    override fun initData() {
        super.initData()
        binding?.pinView?.setOnPinEnteredListener(
            CallbackDispatcher(this, 2))
    }

    override fun initView(): Int {
        super.initView()
        // The forget-PIN link is hidden during the "resetPin" and "unLoginResetPin" flows.
        // Otherwise its clicks go to ClickDispatcher with 21.
        if (getVerifyActivity()?.verifyType == "resetPin" || getVerifyActivity()?.verifyType == "unLoginResetPin") {
            binding?.tvForgetPin?.gone()
        } else {
            binding?.tvForgetPin
                ?.setOnClickListener(ClickDispatcher(this, 21))
        }
        // Disabled so that only the keyboard callbacks below change its text.
        binding?.pinView?.setEnabled(false)

        // The keyboard is not part of the binding, so it is looked up in rootView.
        rootView!!.findViewById<KeyboardGridLayout>(ViewIds.number_keyboard_content)
            .setNumKeyboardClickListener(this)

        setupBackButton(binding?.titleBar)
        BaseVerifyAccountFragment.styleTitleBar(binding?.titleBar)
        return 0
    }

    override fun showLoadingView(show: Boolean) {
        showLoadingDialog(show)
    }

    /**
     * A right PIN's token goes on to the host activity's verify-method check under "pinToken",
     * with the flow id; a wrong PIN is cleared and its message shown.
     */
    override fun handCheckPinResult(result: CommonBeanResult<CheckPinRsp>?) {
        val data = result?.data
        // Both a successful response and isValidate are required. A missing token is sent as an
        // empty string, and verifyMethod is fixed at 1.
        if (result?.isSuccess == true && data?.isValidate == true) {
            val req = CheckSecurityVerifyMethodReq()
            req.flowId = flowId
            req.verifyMethod = 1
            req.verifyParams = HashMap<String, Any>().also {
                it["pinToken"] = data.token.orEmpty()
            }
            getVerifyActivity()?.checkVerifyMethod(req)
        } else {
            binding?.pinView?.clearText()
            // data.error is shown when present, otherwise the response message.
            ToastUtils.showLong(data?.error ?: result?.respMsg)
        }
    }

    /**
     * Neither override calls super. Both only clear the entered PIN.
     */
    override fun onSuccess(result: CommonBeanResult<*>) {
        binding?.pinView?.clearText()
    }

    override fun onFailure(result: CommonBeanResult<*>) {
        binding?.pinView?.clearText()
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onNumClick(num: String) {
        val pinText = binding?.pinView?.getText().toString()

        // Extra digits are ignored once the length limit is reached. For example, with a limit of
        // 6, "12345" becomes "123456" and the next digit is dropped.
        if (pinText.length >= PinLengthConfig.pinLength) {
            return
        }

        binding?.pinView?.setText(pinText + num)
    }

    override fun onDeleteClick() {
        val pinText = binding?.pinView?.getText().toString()

        // Deleting with an empty PIN does nothing. Otherwise the last digit is removed, so "123"
        // becomes "12".
        if (TextUtils.isEmpty(pinText)) {
            return
        }

        binding?.pinView?.setText(pinText.substring(0, pinText.length - 1))
    }

    override fun onResume() {
        super.onResume()
        // Set here and cleared in onPause, so the secure flag covers only the time the fragment is
        // in the foreground.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }
}
