/*
 * Third step of changing the mobile number: it verifies the new number with a 4-digit code, and on
 * success it stores the number and leaves the flow. A text code is requested as soon as data
 * initialises. Code entry and resend go through ChangeMobileStep3Listener, and the presenter's
 * results come back through the hand* methods, which re-enable resend, start the countdown or show
 * errors. Separately, requestCallPermission sends a USSD request and fills the code from its
 * reply. When the USSD path fails, the stored dial string opens in the dialer instead. After
 * success, exitChangeFlow routes back to settings, home or login, depending on login state.
 */
package com.galviza.jalrevo.account.ui.fragment.changemobile

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.callback.DismissDispatcher
import com.tencent.mmkv.MMKV
import com.galviza.jalrevo.account.bean.SendSmsNewV2Rsp
import com.galviza.jalrevo.account.databinding.AcFragmentChangeMobileStep3Binding
import com.galviza.jalrevo.account.ui.activity.ChangeMobileActivity
import com.galviza.jalrevo.account.ui.mvp.contract.ChangeMobileContract
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMVPFragment
import com.galviza.jalrevo.core.base.IBasePresenter
import com.galviza.jalrevo.core.bean.CommonResult
import com.galviza.jalrevo.core.bean.req.SmsActionReq
import com.galviza.jalrevo.core.util.UssdUtils
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.valrebex.ui.activity.DispatchClickListener
import com.galviza.jalrevo.util.ActivityUtils
import com.galviza.jalrevo.util.PhoneUtils
import com.galviza.jalrevo.util.ToastUtils
import app.resources9.CoreResourceRefs
import app.data.UserSessionManager
import app.dialog3.DialogBuilder
import dialoghelper.DialogHelper
import app.view.showInfoToast
import app.view.showToastDialog
import changemobile.ChangeMobileStep3Listener
import app.account.presenter.ChangeMobilePresenter
import pub.devrel.easypermissions.EasyPermissions
import app.account.res.StringIds
import router.RouterUtils as RouteHelper
import app.update.LocationManager2
import app.theme.ColorRes2
import app.util.CommonUtils as AppUtils
import app.util.CommonUtils

class ChangeMobileStep3Fragment : BaseMVPFragment<ChangeMobilePresenter>(), ChangeMobileContract.View, EasyPermissions.PermissionCallbacks, UssdUtils.UssdResponseCallback {

    companion object {

        /**
         * This request code is passed to sendUssdRequest and checked again in
         * onPermissionsGranted.
         */
        private const val REQUEST_CALL_PERMISSION = 0x02e4

        fun newInstance(phoneNumber: String?): ChangeMobileStep3Fragment {
            val args = Bundle()
            val fragment = ChangeMobileStep3Fragment()
            // Read back in initView. A null number is stored as null, and getString with a default
            // turns it into "".
            args.putString("mNewNumber", phoneNumber)
            fragment.arguments = args
            return fragment
        }
    }

    private var binding: AcFragmentChangeMobileStep3Binding? = null
    //需要绑定的手机号
    var phoneNumber: String? = null
    /**
     * Only the value 3 changes anything: updateSmsHint then names the masked email instead of the
     * phone.
     */
    var flowType = 0
    /**
     * Holds the last USSD string, so the permission callbacks can retry it or dial it.
     */
    private var dialNumber: String? = null
    var permissionCode = 0
    override fun getCoroutineScope(): LifecycleCoroutineScope = lifecycleScope

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return AcFragmentChangeMobileStep3Binding.inflate(inflater, container, false).also { binding = it }
    }

    override fun initData() {
        super.initData()
        // sendSmsCode reads phoneNumber, which initView fills from the arguments. Resend stays
        // disabled until a failed send result enables it again.
        sendSmsCode(0)
        binding?.viewOTC?.setSendOtcButtonState(false)
    }

    override fun initView(): Int {
        phoneNumber = arguments?.getString("mNewNumber", "")
        binding?.viewOTC?.setMobileNumber(phoneNumber)
        // Each listener gets its own ChangeMobileStep3Listener instance, both bound to this
        // fragment.
        binding?.viewOTC?.setCodeEnteredListener(ChangeMobileStep3Listener(this))
        binding?.viewOTC?.setSendCodeListener(ChangeMobileStep3Listener(this))
        updateSmsHint()
        return 0
    }

    override fun onResume() {
        super.onResume()
        val act = activity
        if (act is ChangeMobileActivity) {
            act.initStatusBar(ColorRes2.ppColorBackgroundLight.colorInt(context))
        }
    }

    override fun createPresenter(): IBasePresenter<*> = ChangeMobilePresenter()

    override fun getLayoutId(): Int = 0
    override fun getLayoutId4(): Int = 0


    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Any denial, whatever its requestCode, falls back to opening the dialer with the stored
        // string.
        dialNumber(dialNumber)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (requestCode == REQUEST_CALL_PERMISSION) {
            // Once permission is granted, the same USSD request is sent again.
            requestCallPermission(dialNumber)
        }
    }

    fun requestCallPermission(code: String?) {
        dialNumber = code
        // The loading dialog is shown only when sendUssdRequest reports true;
        // onReceiveUssdResponse hides it again.
        if (AppUtils.sendUssdRequest(activity, permissionCode, dialNumber, REQUEST_CALL_PERMISSION, this)) {
            showLoadingDialog(true)
        }
    }

    override fun onReceiveUssdResponse(
        success: Boolean,
        dialString: String?,
        response: CharSequence?,
        code: Int
    ) {
        showLoadingDialog(false)
        if (success) {
            // A null or empty result means no code was found, so the reply is treated like a
            // failure and the dialer opens.
            val text: String? = AppUtils.findDigitsOfLength(4, response)
            if (TextUtils.isEmpty(text)) {
                dialNumber(dialString)
            } else {
                binding?.viewOTC?.setCode(text)
            }
        } else {
            dialNumber(dialString)
        }
    }

    fun dialNumber(number: String?) {
        try {
            // Uri.encode escapes characters such as # so they survive in the URI. Any exception,
            // for example from a missing dialer app, becomes a toast instead of a crash.
            PhoneUtils.dial(Uri.encode(number))
        } catch (e: Exception) {
            ToastUtils.showLong(getString(StringIds.ac_no_dial_application))
        }
    }

    /**
     * On success, the session user's phone is updated only when logged in, but last_phone_number
     * is written to MMKV either way. The dialog's dismiss goes to DismissDispatcher with code 19.
     * On failure, the entered code is cleared and a dialog opens: Confirm dispatches code 10, and
     * Retry has no listener attached.
     */
    override fun handChangeNumberResult(rsp: CommonResult) {
        if (rsp.isSuccess) {
            if (BaseApplication.hasLogin()) {
                val user = BaseApplication.get().userDataSource.getUser()
                user.phoneNumber = phoneNumber
                UserSessionManager.refreshUserCache(user)
            }
            (LocationManager2.getInstance().mmkv as MMKV).encode("last_phone_number", phoneNumber)
            activity?.run {
                showToastDialog(
                    "Changed Successfully",
                    dismissListener = DismissDispatcher(this@ChangeMobileStep3Fragment, 19)
                )
            }
        } else {
            binding?.viewOTC?.pinEntryView?.setText("")
            activity?.run {
                val builder = DialogBuilder(this)
                builder.dialogType = 1
                builder.setTitle(CoreResourceRefs.core_opps)
                builder.message = rsp.respMsg
                builder.setPositiveButton(
                    CoreResourceRefs.core_confirm,
                    DispatchClickListener(this@ChangeMobileStep3Fragment, 10)
                )
                builder.setNegativeButton(CoreResourceRefs.core_retry, null)
                builder.cancelable = true
                builder.buttonMode = 1
                DialogHelper.show(builder, false, false)
            }
        }
    }

    //退出修改号码流程
    fun exitChangeFlow() {
        // A logged-in user returns to SettingsActivity if it is in the stack, or goes home
        // otherwise. A logged-out user gets a fresh login screen with the new number under
        // "_number", and the host activity is finished.
        if (BaseApplication.hasLogin()) {
            val settingActivity =
                ActivityUtils.isActivityExistsInStack("com.galviza.jalrevo.ui.activity.SettingsActivity")
            if (null != settingActivity) {
                ActivityUtils.finishToActivity(settingActivity, false)
            } else {
                CommonUtils.gotoHome(null)
            }
        } else {
            //finish
            ActivityUtils.finishAllActivitiesExceptNewest()

            RouteHelper.jumpToPathWithKeyValue("/account/login", "_number", phoneNumber)
            activity?.finish()
        }
    }


    override fun handCheckSmsResult(success: Boolean, message: String) {
        // Success needs no action here; a failure clears the entered code and shows the message.
        if (!success) {
            binding?.viewOTC?.pinEntryView?.setText("")
            activity?.run {
                showInfoToast(this, message)
            }
        }
    }

    fun sendSmsCode(voiceSms: Int) {
        val req = SmsActionReq()
        // codeCount 4 matches the 4-digit value taken from USSD replies. voiceSms is passed
        // through, and initData uses 0.
        req.businessType = 3
        req.phoneNo = phoneNumber
        req.voiceSms = voiceSms
        req.codeCount = 4
        req.email = binding?.viewOTC?.email
        presenter?.sendSms(req)
    }

    override fun handSendMessageResult(result: CommonResult?) {
        // A null result only re-enables resend. A failure with "CFRONT_500001" (matched ignoring
        // case) hides the code views and shows the message inline; any other failure shows a
        // toast.
        if (null == result || !result.isSuccess) {
            binding?.viewOTC?.setSendOtcButtonState(true)
        }
        if (null != result && !result.isSuccess) {
            if ("CFRONT_500001".equals(result.respCode, ignoreCase = true)) {
                binding?.viewOTC?.hideOtcViews()
                showLimitError(result.respMsg)
            } else {
                activity?.run {
                    showInfoToast(this, result.respMsg)
                }
            }
        }
    }

    /**
     * Failures are handled as in handSendMessageResult. On success the countdown runs for
     * data.countdownSeconds: for example 90 gives 90000 ms. When data is null, it runs for 60000
     * ms.
     */
    override fun handSendSmsMessageResult(rsp: SendSmsNewV2Rsp?) {
        if (null == rsp || !rsp.isSuccess) {
            binding?.viewOTC?.setSendOtcButtonState(true)
        }
        if (null != rsp) {
            if (!rsp.isSuccess) {
                if ("CFRONT_500001".equals(rsp.respCode, ignoreCase = true)) {
                    binding?.viewOTC?.hideOtcViews()
                    showLimitError(rsp.respMsg)
                } else {
                    showInfoToast(requireContext(), rsp.respMsg)
                }
            } else {
                rsp.data?.run {
                    binding?.viewOTC?.startCountdownFor(countdownSeconds * 1000)
                } ?: run {
                    binding?.viewOTC?.startCountdownFor(60 * 1000)
                }
            }
        }
    }

    fun updateSmsHint() {
        // The number is normalised before masking. With flowType 3, the masked email from viewOTC
        // takes its place.
        val formattedPhone = CommonUtils.formatPhoneMasked(AppUtils.normalizePhoneNumber(phoneNumber), false)
        var from = formattedPhone
        // flow type 3: the code goes to the email address
        if (flowType == 3) {
            val email = binding?.viewOTC?.email
            from = CommonUtils.maskEmail(email)
        }
        val text = getString(StringIds.ac_msg_sms_will_sent_2, from)
        // The string resource is parsed as HTML in legacy mode, so the markup in it becomes
        // styling.
        binding?.tvMessage?.text = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Shows the send-limit message inline on the code view's error line, which the code view's own
     * clearing hides again.
     */
    fun showLimitError(message: String?) {
        // Returns quietly when the binding or the error view is missing.
        val errorView = binding?.viewOTC?.inputErrorText ?: return
        errorView.text = message
        errorView.visibility = View.VISIBLE
    }
}
