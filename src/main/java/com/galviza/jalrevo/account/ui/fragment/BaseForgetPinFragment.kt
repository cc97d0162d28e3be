package com.galviza.jalrevo.account.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.event.EventPoster
import com.galviza.jalrevo.account.ui.activity.ConfirmCanReceiveOtpActivity
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import router.RouterUtils

/**
 * A PIN page of the account flows that is driven by a presenter and offers a "forgot PIN" jump.
 * It stands beside [BaseMVPFragment] rather than in it, because other pages of that base declare
 * their own hostActivity.
 */
abstract class BaseForgetPinFragment<P : IBasePresenter<*>> : BaseMVPFragment<P>() {

    companion object {
        /** The forgot-PIN jump opens the verify-account page of a PIN reset, as the other PIN pages do. */
        const val JUMP_TYPE_NONE = 0

        /**
         * For a user without a bound phone: the PIN reset starts from the security flow, whose
         * first page asks where the reset's OTP can be received.
         */
        const val JUMP_TYPE_SECURITY_FLOW = 2

        /** The security flow scene of a PIN reset (GetSecurityFlowRsp.action 14). */
        private const val FLOW_RESET_PIN = 14
    }

    /**
     * The activity this page is shown in; null while detached.
     */
    val hostActivity: FragmentActivity?
        get() = activity

    /**
     * Whether the account has a phone number: the signed-in user's, else the one stored on the device.
     */
    val isUserBindPhone: Boolean
        get() {
            val phone = if (BaseApplication.hasLogin()) BaseApplication.get().user?.phoneNumber else null
            return !TextUtils.isEmpty(phone) || !TextUtils.isEmpty(EventPoster.getPhoneNumber())
        }

    /**
     * The security flow scene the page's PIN reset runs under; 0 keeps the PIN reset's own scene.
     */
    open fun getFlowType(): Int {
        return 0
    }

    /**
     * Opens the forgot-PIN flow. [JUMP_TYPE_NONE] opens the verify-account page ("resetPin" when
     * signed in, "unLoginResetPin" otherwise) with the account's number. Any other jump type, or
     * skipSecurityCheck, leaves that page out and starts the server's security flow of the reset
     * instead (its steps do the checks).
     */
    fun jumpToForgetPin(jumpType: Int = JUMP_TYPE_NONE, skipSecurityCheck: Boolean = false) {
        val host = hostActivity ?: return
        val phone = (if (BaseApplication.hasLogin()) BaseApplication.get().user?.phoneNumber else null)
            .takeUnless { TextUtils.isEmpty(it) } ?: EventPoster.getPhoneNumber()
        if (jumpType == JUMP_TYPE_NONE && !skipSecurityCheck) {
            val bundle = Bundle()
            bundle.putString("extra_type", if (BaseApplication.hasLogin()) "resetPin" else "unLoginResetPin")
            bundle.putString("_number", phone)
            RouterUtils.jumpToPathWithBundle(bundle, "/account/verifyAccount")
            return
        }
        val email = if (BaseApplication.hasLogin()) BaseApplication.get().user?.email else null
        val flowType = getFlowType().takeIf { it != 0 } ?: FLOW_RESET_PIN
        ConfirmCanReceiveOtpActivity.start(host, phone, email, flowType)
    }

    /**
     * Shows or hides the host's loading dialog with the given message; a host that is no
     * [BaseActivity] shows its plain loading dialog.
     */
    fun showLoading(show: Boolean, cancelable: Boolean, message: String) {
        val host = activity
        if (host is BaseActivity) {
            host.showLoadingDialog(show, cancelable, message)
        } else {
            showLoadingDialog(show, cancelable)
        }
    }
}
