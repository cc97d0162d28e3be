/*
 * Provides a PIN entry screen for a safety check. The layout and hint wording depend on the
 * "extra_type" argument, and "extra_mode" is sent with each entered PIN to the view model's
 * checkSafeVerify. setupViewModel binds the views and the on-screen number keyboard, whose
 * callbacks add or remove digits. initData sends a finished PIN to the check and goes back when
 * the result succeeds. The window is kept secure while resumed, and errors are shown through
 * showErrorMessage.
 */
package com.galviza.jalrevo.account.ui.fragment.auth

import com.galviza.jalrevo.core.base.SuccessResult
import com.galviza.jalrevo.core.bean.CommonResult
import android.os.Bundle
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.util.AppCommonUtils
import app.drawee.AppUtils2
import com.galviza.jalrevo.account.ui.viewmodel.SafeVerifyViewModel
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout
import com.galviza.jalrevo.custom_view.PinEntryView
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.blankj.utilcode.util.BarUtils
import app.login.nav.PinLengthConfig
import app.resources9.ViewIds
import app.theme.ColorRes2
import app.view.gone
import app.view.visible

class AuthPswFragment : BaseMvvmFragment<SafeVerifyViewModel>(),
    KeyboardGridLayout.NumKeyboardClickListener {
    var pinView: PinEntryView? = null
    private var messageView: TextView? = null
    private var failMessageView: TextView? = null
    var mode = 0
    private var type = 1
    override fun getLayoutId4(): Int {
        // Stores extra_type in type, which updateHintText also reads. Missing arguments give 1,
        // and only 2 chooses the v2 layout with a light status bar.
        type = arguments?.getInt("extra_type", 1) ?: 1
        if (type == 2) {
            activity?.window?.let { window ->
                BarUtils.setStatusBarLightMode(window, true)
            }
            return LayoutIds.ac_fragment_auth_psw_v2
        }
        return LayoutIds.ac_fragment_auth_psw
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
        // A passed check closes this screen through back navigation, but only while the
        // activity is still alive.
        viewModel?.safeStatus?.observe(this) { state ->
            val safeVerifyStatusBean = ((state as? SuccessResult<*>)?.data as? CommonResult)?.takeIf { it.isSuccess }
            if (AppCommonUtils.isActivityAlive(activity) && safeVerifyStatusBean != null) {
                activity?.onBackPressed()
            }
        }
        pinView?.setOnPinEnteredListener { str: String? ->
            viewModel?.checkSafeVerify(
                str, mode
            )
        }
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        pinView = rootView!!.findViewById(ResourceIds.pinView)
        messageView =
            rootView!!.findViewById(ResourceIds.textViewMessage)
        failMessageView =
            rootView!!.findViewById(ResourceIds.textViewFailMessage)
        rootView!!.findViewById<TextView>(ResourceIds.tv_forget_pin)
            .setOnClickListener {
                // Forgot PIN opens the verify-account page in reset-PIN mode, as on the PIN auth page.
                AppUtils2.jumpToPathWithKeyValue("/account/verifyAccount", "extra_type", "resetPin")
            }
        // Defaults to 0 both when the key is absent and when arguments are null.
        mode = arguments?.getInt("extra_mode") ?: 0
        // The view is disabled, and its text is changed by onNumClick and onDeleteClick instead.
        pinView?.setEnabled(false)
        updateHintText()
        rootView!!.findViewById<View>(ResourceIds.imageViewClose)
            .setOnClickListener {
                activity?.finish()
            }
        // Tapping the message restores the hint and hides any failure text.
        rootView!!.findViewById<View>(ResourceIds.textViewMessage)
            .setOnClickListener { updateHintText() }
        val gLKeyboard =
            rootView!!.findViewById<View>(ViewIds.number_keyboard_content) as KeyboardGridLayout
        gLKeyboard.setNumKeyboardClickListener(this)
        return 0
    }

    override fun onDeleteClick() {
        // Drops the last character, so "123" becomes "12". An empty PIN is left unchanged.
        val text = pinView?.getText().toString()
        if (TextUtils.isEmpty(text)) return
        pinView?.setText(text.substring(0, text.length - 1))
    }

    override fun onNumClick(num: String) {
        val text = pinView?.getText().toString()
        // Once the text reaches PinLengthConfig.pinLength, further digits are ignored.
        if (text.length >= PinLengthConfig.pinLength) return
        pinView?.setText(text + num)
    }

    /**
     * FLAG_SECURE is set in onResume and cleared here, so screenshots and recents previews are
     * blocked only while the screen is active.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * Does nothing once the activity is gone. Otherwise it shows the hint, hides the failure text
     * and picks the wording by type, with 2 using the v2 message.
     */
    fun updateHintText() {
        if (!AppCommonUtils.isActivityAlive(activity)) return
        messageView?.let { visible(it) }
        failMessageView?.let { gone(it) }
        if (type == 2) {
            messageView?.setText(StringIds.ac_msg_input_psw)
        } else {
            messageView?.setText(StringIds.ac_input_psw)
        }
    }

    /**
     * Shows msg in the error color in place of the hint. After 1000 ms the PIN is cleared and
     * refocused, so the next attempt starts empty.
     */
    fun showErrorMessage(msg: String?) {
        failMessageView?.setTextColor(colorInt(ColorRes2.ppColorError, context))
        failMessageView?.text = msg
        failMessageView?.let { visible(it) }
        failMessageView?.postDelayed({
            pinView?.clearText()
            pinView?.requestFocus()
        }, 1000)
        messageView?.let { gone(it) }
    }

    companion object {
        @JvmStatic
        fun newInstance(mode: Int, type: Int) = AuthPswFragment().apply {
            arguments = Bundle().apply {
                putInt("extra_mode", mode)
                putInt("extra_type", type)
            }
        }

        fun showError(fragment: AuthPswFragment, msg: String?) = fragment.showErrorMessage(msg)
    }
}
