/*
 * Runs the face-scan step of login and picks the next step from its result. initView reads the
 * flags from the arguments and derives verifyType, and startFaceVerify passes verifyType, the
 * login request's mobile number and this fragment as callback to FaceScanManager. The callbacks
 * drive the scan button's loading state. onSuccess stores the face token on LogInActivity's shared
 * login request and then submits, opens SMS input or starts identity verification, while onFailed
 * picks a dialog or a toast.
 */
package com.galviza.jalrevo.account.ui.fragment.login

import activityresult.FaceScanLogic
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.account.login.ActionClickListener
import app.account.login.LogInWithFaceClickListener
import app.account.login.LogInWithFaceResultHandler
import app.account.res.DrawableRes2
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.auth.ui.ActionDispatcher
import app.resources9.ResourceIds as CoreStringIds
import app.util.FaceScanManager
import app.util.StatisticsUtil
import app.view.gone
import app.view.showDialogWithDefaults
import app.view.showInfoToast
import app.view.styledText
import com.galviza.jalrevo.account.databinding.AcFragmentLoginWithFaceBinding
import com.galviza.jalrevo.account.ui.activity.LogInActivity
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil
import com.galviza.jalrevo.custom_view.utils.getDp

class LogInWithFaceFragment : BaseFragment(), ScanFaceLogicUtil.IScanFaceResultCallBack{

    var binding: AcFragmentLoginWithFaceBinding? = null
    /**
     * Built with the fragment, before any view exists, and handed to FaceScanManager on each scan.
     */
    val faceScanHelper = FaceScanLogic(this)
    var navController: NavController? = null

    var verifyType = 0

    // 是否是身份验证
    var identifyVerify = false
    var needOtp = false
    var hasPin = false
    var securityCheck = false
    override fun getLayoutId(): Int {
        return 0
    }

    fun onRetry() {
    }

    override fun setupView(): Int {
        // Cleared because onSuccess sets riskPassType only on the security-check path, so the
        // other submits don't send a value left on the shared request.
        getLogInActivity()?.logInReq?.riskPassType = null
        // Code 0 is also the retry action of the failure dialog in onFailed.
        binding?.btnScan?.setOnClickListener(LogInWithFaceClickListener(this, 0))
        binding?.layoutHeader2?.contactUsIcon?.setOnClickListener(ActionClickListener(0))
        val itemRadius = getDp( 12f)
        val itemRadiusSmall = getDp( 8f)
        binding?.viewInstruction1?.ivIcon?.setImageResource(DrawableRes2.ac_face_guide_1)
        binding?.viewInstruction1?.tv1?.gone()
        binding?.viewInstruction1?.tv2?.text = getString(StringIds.ac_msg_face_capture_1).styledText(context, fontSize = 12)
        binding?.viewInstruction1?.rootLayout?.setPadding(itemRadius,itemRadiusSmall, itemRadius,itemRadiusSmall)
        binding?.viewInstruction2?.ivIcon?.setImageResource(DrawableRes2.ac_face_guide_2)
        binding?.viewInstruction2?.tv1?.gone()
        binding?.viewInstruction2?.tv2?.text = getString(StringIds.ac_msg_face_capture_2).styledText(context, fontSize = 12)
        binding?.viewInstruction2?.rootLayout?.setPadding(itemRadius,itemRadiusSmall, itemRadius,itemRadiusSmall)

        binding?.viewInstruction3?.ivIcon?.setImageResource(DrawableRes2.ac_face_guide_3)
        binding?.viewInstruction3?.tv1?.gone()
        binding?.viewInstruction3?.tv2?.text = getString(StringIds.ac_msg_face_capture_3).styledText(context, fontSize = 12)
        binding?.viewInstruction3?.rootLayout?.setPadding(itemRadius,itemRadiusSmall, itemRadius,itemRadiusSmall)
        return 0
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val vb = AcFragmentLoginWithFaceBinding.inflate(inflater, container, false)
        binding = vb
        return vb
    }

    override fun initView(): Int {
        identifyVerify = arguments?.getBoolean("_identify_verify") ?: false
        securityCheck = arguments?.getBoolean("_security_check") ?: false
        // Bundle.getBoolean gives false for a missing key, so these fallbacks apply only when
        // there are no arguments at all; in that case hasPin becomes true and the others false.
        hasPin = arguments?.getBoolean("_has_pin") ?: true
        needOtp = arguments?.getBoolean("_need_otp") ?: false
        val type = arguments?.getInt("extra_type", 0)
        // A positive extra_type wins; otherwise the value is 4 for a security check and 39 for
        // anything else. Example: arguments with only _security_check true give getInt 0, so the
        // value is 4.
        verifyType = if (type != null && type > 0) {
            type
        } else {
            if (securityCheck) {
                4
            } else {
                39
            }
        }

        navController = NavHostFragment.findNavController(this)
        binding?.layoutHeader2?.backIcon?.setOnClickListener(LogInWithFaceClickListener(this, 2))
        return 0
    }

    override fun onFailed(errorCode: String?, errorMsg: String?, detailMsg: String?) {
        binding?.btnScan?.setLoading(false)
        // Only this error code, outside a security check and with multi-method support in the
        // pre-check, offers other methods; every other failure drops to the generic handling
        // below.
        if ("VL000012" == errorCode && !securityCheck){
            if (getLogInActivity()?.preCheckRsp?.isSupportMultiVerifyMethods() == true) {
                if (!TextUtils.isEmpty(detailMsg)) {
                   // If no dialog comes back for the detail message, the fixed failure dialog
                   // below is used instead.
                   val dialog = activity?.showDialogWithDefaults(detailMsg,
                        LogInWithFaceResultHandler(this, 0),
                        LogInWithFaceResultHandler(this, 1)
                    )
                    if (dialog != null) {
                        return
                    }
                }
                // Retry uses scan code 0 and the other button uses code 1; the return runs even
                // without an activity, so no toast follows.
                activity?.let { hostActivity ->
                    common.AppUtils2.createDialog(
                        hostActivity, type = 2, title = "Face Authentication Failed",
                        iconRes = DrawableRes2.ac_quit_icon_8, content = errorMsg,
                        positiveTextRes = CoreStringIds.core_retry, positiveListener = LogInWithFaceClickListener(this, 0),
                        negativeText = "Other Methods Verification", negativeListener = LogInWithFaceClickListener(this, 1)
                    )
                }
                return
            }
        }
        // A detail message goes in a dialog. With no detail message, or no dialog created,
        // errorMsg is toasted, and with neither the button only stops loading.
        if (!TextUtils.isEmpty(detailMsg)) {
            val dialog = activity?.showDialogWithDefaults(detailMsg)
            if (dialog != null) {
                return
            }
        }
        if (errorMsg != null) {
            context?.showInfoToast(errorMsg)
        }
    }

    override fun onProcessing() {
        binding?.btnScan?.setLoading(true)
    }

    override fun onSuccess(result: ALiFaceCheckResultData) {
        binding?.btnScan?.setLoading(false)
        // A null or empty token stops here, leaving the login request unchanged.
        if (TextUtils.isEmpty(result.token)) {
            context?.showInfoToast("Empty token\nPlease try again.")
            return
        }
        getLogInActivity()?.logInReq?.faceToken = result.token
        // The security check submits at once with riskPassType 5; otherwise needOtp outranks
        // identifyVerify, which outranks a plain submit.
        if (securityCheck) {
            StatisticsUtil.getInstance().trackClickElement("JalreVoLogin_VerifyType", "VerifyType", "faceid")
            getLogInActivity()?.logInReq?.riskPassType = "5"
            getLogInActivity()?.submitLogin()
        } else {
            val args = Bundle()
            args.putBoolean("_has_pin", hasPin)
            args.putBoolean("_identify_verify", identifyVerify)
            args.putBoolean("_need_otp", needOtp)
            // Used only for SMS input, together with the three flags: it removes the screens above
            // mobile input, keeping that one, so back from SMS returns there.
            val options = NavOptions.Builder()
                .setPopUpTo(ResourceIds.fragment_login_input_mobile, false)
                .build()
            if (needOtp) {
                navController?.navigate(ResourceIds.fragment_login_input_sms, args, options)
            } else if (identifyVerify) {
                getLogInActivity()?.startIdentityVerification(ActionDispatcher(this, 13))
            } else {
                getLogInActivity()?.submitLogin()
            }
        }
    }

    /**
     * Null when the host is not a LogInActivity, which makes every call through it a no-op.
     */
    fun getLogInActivity(): LogInActivity? = mActivity as? LogInActivity

    fun startFaceVerify() {
        FaceScanManager.getInstance().startWithFragment(this, verifyType, this, faceScanHelper, getLogInActivity()?.logInReq?.mobileNo, true)
    }

    companion object {
        const val defaultFlag = 0
        @JvmField
        val TYPE_DEFAULT = 0
    }
}
