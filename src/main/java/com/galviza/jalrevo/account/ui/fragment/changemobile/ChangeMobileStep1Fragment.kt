/*
 * Collects the current PIN for a mobile-number change through an on-screen number keyboard and
 * passes the finished entry to the presenter for checking. A valid result swaps the host
 * ChangeMobileActivity's container to ChangeMobileStep2Fragment. A rejected PIN clears the input
 * and shows a locked or retries-left message, and a failed request goes first to
 * CommonDialogHelper and otherwise to the inline error text. Screenshot blocking is switched on in
 * onResume and off in onPause, so it lasts only while this screen is in front.
 */
package com.galviza.jalrevo.account.ui.fragment.changemobile

import mainres.LayoutRes2
import app.account.res.ResourceIds
import app.account.res.StringIds
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import com.galviza.jalrevo.account.bean.rsp.CheckPinRsp
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.ui.activity.ChangeMobileActivity
import com.galviza.jalrevo.account.ui.mvp.contract.ChangeMobileStep2Contract
import com.galviza.jalrevo.account.ui.fragment.BaseForgetPinFragment
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.viewmodel.KeyboardGridLayout
import app.resources9.ViewIds as CoreIdRes
import app.view.visible
import kotlinx.android.synthetic.main.ac_fragment_change_mobile_step1.*
import presenter.ChangeMobileStep1Presenter
import com.galviza.jalrevo.util.ActivityUtils
import app.util.CommonDialogHelper

/**
 * 更改手机号码第一步界面
 */
class ChangeMobileStep1Fragment : BaseForgetPinFragment<ChangeMobileStep1Presenter>(),
    ChangeMobileStep2Contract.View,
    KeyboardGridLayout.NumKeyboardClickListener {

    /**
     * Returned as the result of initView.
     */
    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int {
        return LayoutRes2.ac_fragment_change_mobile_step1
    }

    /**
     * The PIN field is disabled so that digits reach it only through the keyboard callbacks below.
     * The forgot-PIN link passes JUMP_TYPE_NONE when isUserBindPhone is true and 2 otherwise.
     */
    override fun initView(): Int {
        activity?.title = ""
        tvForgotPin.setOnClickListener {
            jumpToForgetPin(if (isUserBindPhone) JUMP_TYPE_NONE else 2, skipSecurityCheck = false)
        }
        pinView.isEnabled = false
        // If the root view or the keyboard is missing, no listener is attached and no digits can
        // be typed.
        rootView?.findViewById<KeyboardGridLayout>(CoreIdRes.number_keyboard_content)?.setNumKeyboardClickListener(this)
        return DEFAULT_FLAG
    }

    override fun getFlowType(): Int {
        arguments?.getBoolean("skipSecurity")
        return 0
    }

    override fun showLoadingView(isRefreshing: Boolean) {
        showLoading(isRefreshing, true, "")
    }

    override fun handleCheckPinRsp(response: CommonBeanResult<CheckPinRsp>) {
        if (response.isSuccess) {
            // Drops the result if the activity is no longer usable.
            if (ActivityUtils.isActivityAvailable(activity)) {
                if (response.data.isValidate) {
                    hostActivity?.let {
                        if (it is ChangeMobileActivity) {
                            // Skips the replacement when step 2 is already shown, so a repeated
                            // response does not open it twice. commitAllowingStateLoss lets the
                            // swap run even after the activity's state has been saved.
                            if (it.supportFragmentManager.findFragmentById(ResourceIds.fragmentContainer) !is ChangeMobileStep2Fragment) {
                                it.supportFragmentManager.beginTransaction()
                                    .replace(ResourceIds.fragmentContainer,
                                        ChangeMobileStep2Fragment().apply { arguments = Bundle() })
                                    .commitAllowingStateLoss()
                            }
                        }
                    }
                } else {
                    // A wrong PIN is cleared so the user types it again from empty.
                    pinView?.clearText()
                    if (response.data.isLock) {
                        showError(this.getString(StringIds.ac_msg_account_locked))
                    } else {
                        // validateCount fills the count in the retries-left message.
                        showError(
                            getString(
                                StringIds.ac_msg_pin_retry_times_left,
                                response.data.validateCount
                            )
                        )
                    }
                }
            }
        } else {
            pinView?.clearText()
            // When the helper shows a dialog for this response, the inline error is skipped.
            if (CommonDialogHelper.showFailedDialogFor(activity, response)) {
                return
            }
            showError(response.respMsg)
        }
    }

    /**
     * Returns null unless the host is ChangeMobileActivity and it holds security-flow info.
     */
    fun getMobile(): String? {
        var mobile: String? = null
        hostActivity?.let {
            if (it is ChangeMobileActivity) {
                mobile = it.securityFlowInfo?.mobile
            }
        }
        return mobile
    }

    override fun createPresenter(): ChangeMobileStep1Presenter {
        return ChangeMobileStep1Presenter()
    }

    override fun initListener() {
        super.initListener()
        // A null presenter means the entered PIN is ignored.
        pinView.setOnPinEnteredListener {
            mPresenter?.checkPin(it)
        }
    }

    /**
     * Sets a fixed action and the mobile from getMobile, which may be null, then advances the flow
     * with no extra arguments.
     */
    override fun handleSecurityFlowResult(result: GetSecurityFlowRsp) {
        result.action = 12
        result.mobile = getMobile()
        result.nextStep(null, null)
    }

    /**
     * Null or empty text hides the error view instead of showing a blank one.
     */
    fun showError(errorMsg: String?) {
        if (TextUtils.isEmpty(errorMsg)) {
            tvError.visible(false)
        } else {
            tvError.visible(true)
            tvError.text = errorMsg
        }
    }

    override fun onPause() {
        super.onPause()
        // Clears the flag when leaving so it does not stay on the window after this screen.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        // Keep the PIN screen out of screenshots and the recent-apps preview
        activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * A digit is appended only while the text has four or fewer characters. For example, "1234"
     * plus "5" gives "12345", and a further press is ignored.
     */
    override fun onNumClick(number: String?) {
        val pinText = pinView?.text?.toString()
        if ((pinText?.length ?: 0) > 4) {
            return
        }
        pinView?.setText("$pinText$number")
    }

    override fun onDeleteClick() {
        // Nothing happens when the field or its text is null, or when the text is empty. Otherwise
        // only the last character is removed.
        val pinText = pinView?.text?.toString() ?: return
        if (TextUtils.isEmpty(pinText)) {
            return
        }
        pinView?.setText(pinText.substring(0, pinText.length - 1))
    }
}
