package com.galviza.jalrevo.account.ui.fragment.verify

import app.account.res.LayoutIds
import app.account.res.ResourceIds
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.account.login.ClickDispatcher
import com.jalrevo.lib.ui.titlebar.PpTitleBar
import com.galviza.jalrevo.account.bean.req.CheckSecurityVerifyMethodReq
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.security.utils.SecurityUtils
import app.resources9.ViewIds
import app.login.nav.PinLengthConfig
import app.view.gone

/**
 * Password step (verify method 6). The password is typed on the on-screen number keyboard; once it
 * has passwordLength characters it is sent, encrypted, to the host activity's verify-method check.
 * The window is marked secure while the screen is resumed.
 */
class VerifyAccountPswFragment : BaseVerifyAccountFragment(),
    KeyboardGridLayout.NumKeyboardClickListener, PinEntryView.OnPinEnteredListener {

    override fun getLayoutId(): Int = 0

    override fun setupViewModel(): Int = 0

    var pinView: PinEntryView? = null
    var titleBar: PpTitleBar? = null
    var tvForgotPsw: TextView? = null

    override fun createViewBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ViewBinding {
        val view = inflater.inflate(LayoutIds.ac_fragment_verify_account_psw, container, false)
        pinView = view.findViewById(ResourceIds.pinView)
        titleBar = view.findViewById(ResourceIds.titleBar)
        tvForgotPsw = view.findViewById(ResourceIds.tvForgotPsw)
        return ViewBinding { view }
    }

    override fun initView(): Int {
        super.initView()
        // The forgot-password link is hidden in the reset-password flows themselves; elsewhere it
        // opens the reset-password verification.
        val verifyType = getVerifyActivity()?.verifyType
        if (verifyType == "resetPassword" || verifyType == "unLoginResetPassword") {
            tvForgotPsw?.gone()
        } else {
            tvForgotPsw?.setOnClickListener(ClickDispatcher(this, 22))
        }
        // Input comes from the number keyboard through onNumClick and onDeleteClick.
        pinView?.setEnabled(false)
        pinView?.setOnPinEnteredListener(this)
        rootView!!.findViewById<KeyboardGridLayout>(ViewIds.number_keyboard_content)
            .setNumKeyboardClickListener(this)

        setupBackButton(titleBar)
        BaseVerifyAccountFragment.styleTitleBar(titleBar)
        return 0
    }

    /**
     * Only a password of exactly passwordLength characters is sent; it goes under "password" with
     * the flow id.
     */
    override fun onPinEntered(pin: String) {
        if (TextUtils.isEmpty(pin) || pin.length != PinLengthConfig.passwordLength) return
        val req = CheckSecurityVerifyMethodReq()
        req.flowId = flowId
        req.verifyMethod = 6
        req.verifyParams = HashMap<String, Any>().also {
            it["password"] = SecurityUtils.encryptPin(pin)
        }
        getVerifyActivity()?.checkVerifyMethod(req)
    }

    override fun showLoadingView(show: Boolean) {
        showLoadingDialog(show)
    }

    /**
     * The password is cleared after either result, so a retry starts empty.
     */
    override fun onSuccess(result: CommonBeanResult<*>) {
        pinView?.clearText()
    }

    override fun onFailure(result: CommonBeanResult<*>) {
        pinView?.clearText()
    }

    override fun onNumClick(num: String) {
        val text = pinView?.getText().toString()
        if (text.length >= PinLengthConfig.passwordLength) {
            return
        }
        pinView?.setText(text + num)
    }

    override fun onDeleteClick() {
        val text = pinView?.getText().toString()
        // Delete does nothing on an empty password; otherwise it drops the last character.
        if (TextUtils.isEmpty(text)) {
            return
        }
        pinView?.setText(text.substring(0, text.length - 1))
    }

    override fun onResume() {
        super.onResume()
        // FLAG_SECURE blocks screenshots and recent-apps previews while the password is on screen.
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}
