/*
 * Verifies the user by a drawn pattern. The lock view's unlock listener passes the dot sequence to
 * verifyPattern, which checks the shape and then the match. A match calls onVerifySuccess, and a
 * miss records a safe-PIN error and shows the tries left. At the limit it disables the lock view
 * and shows the failed dialog, and onResume shows the remaining tries again after any recorded
 * failure.
 */
package com.galviza.jalrevo.account.ui.fragment.auth

import app.account.res.ResourceIds
import app.account.res.StringIds
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.login.nav.LoginNavigation.shakeView
import com.galviza.jalrevo.account.databinding.AcFragmentVerifiyPatternBinding
import app.theme.ColorRes2 as ThemeColors
import app.util.StatisticsUtil as Analytics
import app.util.CommonUtils
import app.view.setVisibleOrGone

class VerifyPatternFragment : BaseVerifyFragment(), View.OnClickListener {
    var binding: AcFragmentVerifiyPatternBinding? = null

    private fun showRetryMessage(mRetryTimes: Int) {
        // With a limit of 5 and 2 errors this shows 3 tries left; at the limit the lock view is
        // disabled so no further pattern can be drawn.
        if (mRetryTimes < getPinSafeState()) {
            showError(getString(StringIds.ac_msg_pin_retry_times_left_long, getPinSafeState() - mRetryTimes))
        } else {
            showError(resources.getString(StringIds.ac_finger_full_show_tip))
            binding?.lockView?.isEnabled = false
        }
    }

    private fun showError(msg: String) {
        binding?.tvMsg?.let { setVisibleOrGone(it, true) }
        binding?.tvMsg?.setTextColor(ContextCompat.getColor(requireContext(), ThemeColors.ppColorError))
        binding?.tvMsg?.text = msg
    }

    fun verifyPattern(password: IntArray) {
        if (CommonUtils.isValidPinPattern(password)) {
            // A well-formed pattern clears the old message but keeps its space, since INVISIBLE
            // still takes up layout.
            binding?.tvMsg?.visibility = View.INVISIBLE
            // A copy is passed, so whatever isPatternMatch does with its argument leaves password
            // untouched.
            if (CommonUtils.isPatternMatch(password.clone())) {
                Analytics.getInstance().trackClickElement("JalreVoAutologout_VerifyType", "VerifyType", "pattern")
                // A pattern has no credential to hand on, so null is passed.
                onVerifySuccess(null)
            } else {
                recordSafePinError()
                showRetryMessage(getSafePinErrorCount())
                shakeView(binding?.tvMsg)
                // Uses the same bound as showRetryMessage, so the dialog appears together with the
                // disabled lock view.
                if (getSafePinErrorCount() >= getPinSafeState()) {
                    showFingerprintFailedDialog()
                }
            }
        } else {
            // A pattern that fails the shape check is not recorded as an error.
            showError(getString(StringIds.ac_connect_at_least_4_dots))
            shakeView(binding?.tvMsg)
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    fun getRetryLimitMode(): Int {
        return 0
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding? {
        binding = AcFragmentVerifiyPatternBinding.inflate(inflater, container, false)
        return binding
    }

    override fun initData() {
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        bindAccountInfo()
        binding?.tvVerify?.setOnClickListener(this)
        binding?.lockView?.setUnlockListener {
            verifyPattern(it)
        }
        return 0
    }

    override fun onClick(v: View?) {
        if (v?.id == ResourceIds.tvVerify) {
            showOtherVerifyMethods()
        }
    }

    override fun onResume() {
        super.onResume()
        setVerifyMethodText(binding?.tvVerify)
        // Shows the remaining tries on return only after at least one recorded failure.
        if (getSafePinErrorCount() > 0) {
            showRetryMessage(getSafePinErrorCount())
        }
    }
}
