/*
 * Runs the face-capture step of identity verification. It fills three guide rows, wires the scan
 * and skip buttons, and sets up the face-scan helper from a task posted to the decor view. A face
 * token reaches handleFaceToken in one of two ways: a cached token found in initData, or the
 * scanner's onSuccess callback. onProcessing and onFailed drive the scan button's loading state
 * and error messages. handleFaceToken writes the token into the activity's request objects, then
 * picks the next step from the pre-check flags in the order name, industry, address, extra-info;
 * the addressList and extraInfoResult observers carry the flow on after the async calls.
 */
package com.galviza.jalrevo.account.ui.fragment.identify

import account.api.coroutine.BvnIdentityInfoQuery
import activityresult.FaceScanLogic
import identityverification.IdentityVerificationStep0ClickListener
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import app.account.res.DrawableRes2
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.common.prefs.AppUtils2
import app.resources9.ResourceIds as CoreResourceIds
import app.theme.ColorRes2
import app.view.gone
import app.view.logEventFragment
import app.view.setVisibleOrGone
import app.view.showDialogWithDefaults
import app.view.showInfoToast
import app.view.styledText
import com.facebook.imagepipeline.nativecode.AppToolkit
import com.galviza.jalrevo.account.bean.FaceToken
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStep0Binding
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil.IScanFaceResultCallBack
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.dp
import app.event.EventPoster

class IdentityVerificationStep0Fragment :
    BaseMvvmVBFragment<IdentityVerificationViewModel, AcFragmentIdentityVerificationStep0Binding>(),
    IScanFaceResultCallBack,
    CustomActionCallback,
    IAutoTrack {

    /**
     * When true, goBack lets the back press through instead of showing the dialog; the quit button
     * sets it so that its own onBackPressed call is not caught again by this method.
     */
    var isVerifying = false
    var navController: NavController? = null
    /**
     * Created with the fragment but used only after init, which getLayoutId posts and delayInit
     * also calls.
     */
    val scanFaceHelper = FaceScanLogic(this)

    override fun getPageAlias(): String {
        return "FaceCapture"
    }

    /**
     * Returning true consumes the back press. The scan button's countdown is cancelled on every
     * path, and when the context is gone the press is still consumed, with no dialog shown.
     */
    override fun goBack(from: String?): Boolean {
        binding?.btnScan?.cancelCountDown()
        if (!isVerifying) {
            activity?.logEventFragment("SignUpFaceRecognitionPopup")
            val ctx = context ?: return true
            common.AppUtils2.createDialog(
                context = ctx,
                title = "Quit the Verification?",
                content = "Please ensure your face is in the circle and confirm the environment is bright.",
                negativeTextRes = CoreResourceIds.core_retry,
                // Retry starts the face scan again, as the scan button does.
                negativeListener = IdentityVerificationStep0ClickListener(this, 0),
                positiveTextRes = StringIds.ac_quit,
                positiveListener = {
                    isVerifying = true
                    activity?.onBackPressed()
                },
            )
            return true
        }
        return false
    }

    override fun getLayoutId4(): Int {
        return 0
    }

    /**
     * Does view setup and returns 0. Every binding access is a safe call, so nothing is set up if
     * the binding is not yet inflated.
     */
    override fun getLayoutId(): Int {
        binding?.btnScan?.setOnClickListener(IdentityVerificationStep0ClickListener(this, 0))
        // show the skip button only when the face scan can be skipped
        binding?.tvSkip?.setVisibleOrGone(identityActivity?.preCheckPhoneRsp?.canSkipFace == true)
        binding?.tvSkip?.setOnClickListener(IdentityVerificationStep0ClickListener(this, 1))

        // setPadding takes left, top, right and bottom, so each guide row gets 12dp on its sides
        // and 8dp above and below.
        val padding = 12f.dp
        val paddingV = 8f.dp

        binding?.viewInstruction1?.ivIcon?.setImageResource(DrawableRes2.ac_face_guide_1)
        // Each guide row hides its first text view and shows a single 12-size styled line in the
        // second.
        binding?.viewInstruction1?.tv1?.gone()
        binding?.viewInstruction1?.tv2?.text = "Your face is well-lit".styledText(context, fontSize = 12)
        binding?.viewInstruction1?.rootLayout?.setPadding(
            padding,
            paddingV,
            padding,
            paddingV,
        )

        binding?.viewInstruction2?.ivIcon?.setImageResource(DrawableRes2.ac_face_guide_2)
        binding?.viewInstruction2?.tv1?.gone()
        binding?.viewInstruction2?.tv2?.text = "Your entire face is clearly visible within the frame".styledText(context, fontSize = 12)
        binding?.viewInstruction2?.rootLayout?.setPadding(
            padding,
            paddingV,
            padding,
            paddingV,
        )

        binding?.viewInstruction3?.ivIcon?.setImageResource(DrawableRes2.ac_face_guide_3)
        binding?.viewInstruction3?.tv1?.gone()
        binding?.viewInstruction3?.tv2?.text = "Take off glasses, hats, masks, or anything covering your face".styledText(context, fontSize = 12)
        binding?.viewInstruction3?.rootLayout?.setPadding(
            padding,
            paddingV,
            padding,
            paddingV,
        )

        val handler = getUIHandler()
        // The handler is read now, but init runs later from the decor view's message queue rather
        // than inside this setup call.
        activity?.window?.decorView?.post {
            scanFaceHelper.init(
                handler,
                this,
                this
            )
        }

        return 0
    }

    override fun initData() {
        // Any value delivered here, including an empty one, moves on to the next step; the value
        // itself is never read.
        viewModel?.addressList?.observe(this) {
            navController?.navigate(ResourceIds.fragment_identity_verification_step_id)
        }

        // A cached token is reused only outside the extra-info flow, and only when a non-empty
        // token exists for the mobile number and shouldInit is still true. For example, a cached
        // token with shouldInit false yields null, and the user must scan.
        val token = identityActivity
            ?.takeIf { !it.isFromExtraInfoPage() }
            ?.let {
                val faceTokenFromCache = FaceToken.getLastValidToken(getEffectiveToken())
                if (TextUtils.isEmpty(faceTokenFromCache).not()) {
                    if (identityActivity?.shouldInit == true) {
                        faceTokenFromCache
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
        if (!token.isNullOrEmpty()) {
            // shouldInit is cleared before handling, so a cached token is consumed at most once
            // while the activity keeps that flag.
            binding?.btnScan?.isEnabled = false
            identityActivity?.shouldInit = false
            handleFaceToken(token)
        }

        // Any extra-info submission result, of any value, finishes the whole activity.
        viewModel?.extraInfoResult?.observe(this) {
            identityActivity?.finish()
        }
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // navController is set only here; before this runs, every navigate call is a silent no-op
        // through the safe calls.
        navController = NavHostFragment.findNavController(this)
        return 0
    }

    /**
     * Loading stops first. A non-empty toastStr is shown as a dialog and, when that call returns
     * non-null, handling ends; otherwise a non-null webViewErrorMessage is shown as a toast.
     */
    override fun onFailed(
        errorCode: String?,
        webViewErrorMessage: String?,
        toastStr: String?
    ) {
        binding?.btnScan?.setLoading(false)
        if (!TextUtils.isEmpty(toastStr)) {
            if (activity?.showDialogWithDefaults(toastStr) != null) {
                return
            }
        }
        webViewErrorMessage?.run {
            context?.showInfoToast(this)
        }
    }

    /**
     * Stops the countdown while the page is not in front, clears the activity title and sets a
     * dark window background.
     */
    override fun onPause() {
        super.onPause()
        binding?.btnScan?.cancelCountDown()
        identityActivity?.title = ""
        identityActivity?.window?.setBackgroundDrawable(
            ColorDrawable(ColorRes2.ppColorBackgroundDark.colorInt(requireContext()))
        )
    }

    override fun onProcessing() {
        binding?.btnScan?.setLoading(true)
    }

    /**
     * The scanner's token takes the same path as a cached one, so a null or empty token ends in
     * the empty-token toast.
     */
    override fun onSuccess(result: ALiFaceCheckResultData) {
        binding?.btnScan?.setLoading(false)
        handleFaceToken(result.token)
    }

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): AcFragmentIdentityVerificationStep0Binding {
        return AcFragmentIdentityVerificationStep0Binding.inflate(inflater, group, false)
    }

    /**
     * Resets verifyType to -1 and verifyNum to null on both request objects; either one is skipped
     * when the activity returns null for it.
     */
    fun clearVerifyInfo() {
        identityActivity?.getCheckIdentifyReq()?.run {
            verifyType = -1
            verifyNum = null
        }
        identityActivity?.getAddUserExtraInfoReq()?.run {
            verifyType = -1
            verifyNum = null
        }
    }

    /**
     * Returns a mobile number: the one from EventPoster in the extra-info flow, otherwise the
     * activity's mobileNo. It keys the face-token cache and is sent as the query's mobile number.
     */
    fun getEffectiveToken(): String? {
        val activity = identityActivity
        return if (activity != null && activity.isFromExtraInfoPage()) {
            EventPoster.getMobileNo()
        } else {
            identityActivity?.mobileNo
        }
    }

    /**
     * Null when the fragment is detached or hosted by another activity, which is why every use is
     * a safe call.
     */
    val identityActivity: IdentityVerificationActivity?
        get() {
            val attached = mActivity
            return if (attached is IdentityVerificationActivity) attached else null
        }

    /**
     * needNameVerify wins over needIndustry, which wins over needAddress. For example, with
     * needNameVerify true from the login page, BvnIdentityInfoQuery goes out with queryType 2 (1
     * from any other entry), and its result, through addressList, triggers the navigation in
     * initData. When no flag is set and the flow is not extra-info, nothing further happens.
     */
    fun handleFaceToken(token: String?) {
        if (token.isNullOrEmpty()) {
            context?.showInfoToast("Empty token\nPlease try again.")
            return
        }

        // Save the token but do not save from extra-info-page
        if (identityActivity?.isFromExtraInfoPage() == false) {
            FaceToken(token, getEffectiveToken()).saveToken()
        }

        // The token is written to both request objects, whichever flow is active.
        identityActivity?.getCheckIdentifyReq()?.faceToken = token
        identityActivity?.getAddUserExtraInfoReq()?.faceToken = token

        if (identityActivity?.preCheckPhoneRsp?.needNameVerify == true) {
            if (identityActivity?.isFromExtraInfoPage() == true) {
                navController?.navigate(ResourceIds.fragment_identity_verification_step_id)
            } else {
                viewModel?.let { viewModel ->
                    val mobileNo = getEffectiveToken()
                    val queryType = if (identityActivity?.isFromLoginPage() == true) 2 else 1
                    BvnIdentityInfoQuery(
                        queryType,
                        mobileNo,
                        token,
                        null
                    ).let {
                        // addressList is passed as the target, the same LiveData that initData
                        // observes to navigate on.
                        AppToolkit.runRequest(
                            viewModel,
                            it,
                            viewModel.addressList
                        )
                    }
                }
            }
        } else if (identityActivity?.preCheckPhoneRsp?.needIndustry == true) {
            navController?.navigate(ResourceIds.fragment_identity_verification_step_profile)
        } else if (identityActivity?.preCheckPhoneRsp?.needAddress == true) {
            navController?.navigate(ResourceIds.fragment_identity_verification_step_address)

        } else if (identityActivity?.isFromExtraInfoPage() == true) {
            // call AddUserExtraInfo directly when it's from extra-info-page
            viewModel?.submitExtraInfo(identityActivity?.getAddUserExtraInfoReq())
        }
    }

    /**
     * Delayed init (after the first frame): the face-scan helper is set up, as the layout step posts it.
     */
    fun delayInit() {
        scanFaceHelper.init(getUIHandler(), this, this)
    }
}
