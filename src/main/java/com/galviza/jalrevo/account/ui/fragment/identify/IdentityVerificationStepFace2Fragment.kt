/*
 * Drives the face-capture step of identity verification: it sets up three instruction tiles and
 * the scan button, then takes face-scan results through the IScanFaceResultCallBack methods. A
 * successful scan's token is written into both request objects held by the host
 * IdentityVerificationActivity. One of two view-model calls is then made, chosen by whether the
 * activity came from the extra-info page, and initData observes the view model's two LiveData
 * results. The button's loading state follows the scan: onProcessing turns it on, and onSuccess
 * and onFailed turn it off before acting. goBack shows a quit dialog unless isVerifying is set,
 * and the window background turns light in delayInit and dark again in onPause.
 */
package com.galviza.jalrevo.account.ui.fragment.identify

import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.galviza.jalrevo.custom_view.DrawableRes
import app.account.res.StringIds
import app.billpayment.home.DeferredPostTask
import common.AppUtils
import app.resources9.CoreResourceRefs
import app.theme.ColorRes2 as ColorRes
import app.view.gone
import app.view.logEventFragment
import app.view.showDialogWithDefaults
import app.view.showInfoToast
import app.view.styledText
import com.galviza.jalrevo.account.databinding.AcFragmentIdentityVerificationStepFaceBinding
import com.galviza.jalrevo.account.ui.activity.IdentityVerificationActivity
import com.galviza.jalrevo.account.ui.viewmodel.IdentityVerificationViewModel
import com.galviza.jalrevo.core.base.BaseMvvmVBFragment
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.callback.CustomActionCallback
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil.IScanFaceResultCallBack
import com.galviza.jalrevo.core.util.statistic.IAutoTrack
import com.galviza.jalrevo.custom_view.utils.colorInt
import com.galviza.jalrevo.custom_view.utils.getDp
import com.galviza.jalrevo.valrebex.ui.activity.ResultHandler
import account.callbacks.CallbackDispatcher
import activityresult.FaceScanLogic
import app.auth.ui.ResultObserver
import androidx.lifecycle.Observer
import identityverification.FaceStepClickListener
import identityverification.QuitVerifyListener
import identityverification.WaitUpdateListener

/**
 * @Description: 验证流程，人脸识别
 */
class IdentityVerificationStepFace2Fragment :
    BaseMvvmVBFragment<IdentityVerificationViewModel, AcFragmentIdentityVerificationStepFaceBinding>(),
    IScanFaceResultCallBack, CustomActionCallback, IAutoTrack {

    /**
     * Read only by goBack: while true, back presses still cancel the button countdown but return
     * false and show no dialog.
     */
    var isVerifying: Boolean = false
    /**
     * Stays null until setupViewModel runs.
     */
    var navController: NavController? = null
    val backHandler = FaceScanLogic(this)

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): AcFragmentIdentityVerificationStepFaceBinding {
        // Passing false leaves attaching the root to the container to the fragment framework, as
        // Android fragments require.
        val binding = AcFragmentIdentityVerificationStepFaceBinding.inflate(inflater, parent, false)
        return binding
    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // findNavController throws IllegalStateException if this fragment is not hosted inside a
        // NavHostFragment.
        navController = NavHostFragment.findNavController(this)
        // Registered only when the host is IdentityVerificationActivity; under any other host
        // nothing is observed here.
        getIdentityActivity()?.observeViewModel(viewModel) { CallbackDispatcher(this, 29).invoke(it) }
        return 0
    }

    override fun getPageAlias(): String = "FaceCapture2"

    override fun getLayoutId4(): Int = 0

    /**
     * Besides returning 0, this wires up the views, so it must run after inflateBinding; with a
     * null binding every setup step below is skipped.
     */
    override fun getLayoutId(): Int {
        binding?.btnScan?.setOnClickListener(FaceStepClickListener(this))
        // Converted once and shared by all three tiles: 12dp left and right, 8dp top and bottom.
        val horizontalLrPadding = 12f.getDp()
        val horizontalLrPadding8 = 8f.getDp()
        binding?.viewInstruction1?.apply {
            ivIcon.setImageResource(DrawableRes.ac_face_guide_1)
            // The second text line is hidden, so each tile shows only its icon and the 12-size
            // styled message.
            tv1.gone()
            tv2.text = getString(StringIds.ac_msg_face_capture_1).styledText(context, fontSize = 12)
            rootLayout.setPadding(
                horizontalLrPadding,
                horizontalLrPadding8,
                horizontalLrPadding,
                horizontalLrPadding8
            )
        }
        binding?.viewInstruction2?.apply {
            ivIcon.setImageResource(DrawableRes.ac_face_guide_2)
            tv1.gone()
            tv2.text = getString(StringIds.ac_msg_face_capture_2).styledText(context, fontSize = 12)
            rootLayout.setPadding(
                horizontalLrPadding,
                horizontalLrPadding8,
                horizontalLrPadding,
                horizontalLrPadding8
            )
        }
        binding?.viewInstruction3?.apply {
            ivIcon.setImageResource(DrawableRes.ac_face_guide_3)
            tv1.gone()
            tv2.text = getString(StringIds.ac_msg_face_capture_3).styledText(context, fontSize = 12)
            rootLayout.setPadding(
                horizontalLrPadding,
                horizontalLrPadding8,
                horizontalLrPadding,
                horizontalLrPadding8
            )
        }
        // If the activity or its window is null, the task is never posted and its deferred setup
        // does not happen.
        val handler = getUIHandler()
        // 布局完成后再执行
        activity?.window?.decorView?.post(DeferredPostTask(handler, this, this, 8))
        return 0
    }

    override fun initData() {
        // The fragment itself is the lifecycle owner, so both observers stay active until the
        // fragment is destroyed.
        viewModel?.extraInfoResult?.observe(
            this,
            ResultHandler(25, this, this)
        )
        viewModel?.checkIdentifyResult?.observe(
            this,
            ResultObserver(8, this, this).let { handler -> Observer<Any?> { handler.invoke(it) } }
        )
    }

    fun getIdentityActivity(): IdentityVerificationActivity? {
        // The safe cast yields null for any other host, and every caller then quietly skips its
        // work.
        return mActivity as? IdentityVerificationActivity
    }

    override fun onSuccess(data: ALiFaceCheckResultData) {
        // Loading is reset first, so the empty-token path does not leave the button spinning.
        binding?.btnScan?.setLoading(false)
        val token = data.token
        // TextUtils.isEmpty is true for both null and "".
        if (TextUtils.isEmpty(token)) {
            context?.showInfoToast("Empty token\nPlease try again.")
        } else {
            // Both requests get the token, so whichever one is submitted below carries it.
            getIdentityActivity()?.checkIdentifyReq?.faceToken = token
            getIdentityActivity()?.addUserExtraInfoReq?.faceToken = token
            binding?.btnScan?.setLoading(true)
            // The == true check sends a null activity down the checkIdentify branch, which then
            // passes a null request.
            if (getIdentityActivity()?.isFromExtraInfoPage() == true) {
                viewModel?.submitExtraInfo(getIdentityActivity()?.addUserExtraInfoReq)
            } else {
                viewModel?.checkIdentify(getIdentityActivity()?.checkIdentifyReq)
            }
        }
    }

    override fun onFailed(code: String?, msg: String?, uiMsg: String?) {
        binding?.btnScan?.setLoading(false)
        var handleByDialog = false
        if (!TextUtils.isEmpty(uiMsg)) {
            // handleByDialog becomes true only when there is an activity and the call returns a
            // non-null value.
            handleByDialog = activity?.showDialogWithDefaults(uiMsg) != null
        }
        // The toast is the fallback: with uiMsg "" and msg "Timeout", a "Timeout" toast is shown;
        // if both are null or empty, nothing is shown.
        if (!handleByDialog && msg != null) {
            context?.showInfoToast(msg)
        }
    }

    override fun goBack(reason: String?): Boolean {
        // The countdown is cancelled before the isVerifying check, so even a refused back press
        // stops it.
        binding?.btnScan?.cancelCountDown()
        if (isVerifying) {
            return false
        }
        activity?.logEventFragment("SignUpFaceRecognitionPopup")
        // 弹出弹窗
        context?.apply {
            // "Continue" is handled by WaitUpdateListener and "quit" by QuitVerifyListener;
            // isCancel = true lets the dialog be dismissed.
            AppUtils.createDialog(
                context = this,
                textRes1 = "Just 1 Minute to Verify!",
                contentRes1 = "Complete and get your Nimbus account instantly, like 10M+ users already have.",
                positiveButtonTextRes = CoreResourceRefs.core_continue,
                negativeButtonTextRes = StringIds.ac_quit,
                iconRes = DrawableRes.ac_quit_icon_5,
                isCancel = true,
                clickListener = WaitUpdateListener(
                    this@IdentityVerificationStepFace2Fragment
                ),
                negativeClickListener = QuitVerifyListener(
                    this@IdentityVerificationStepFace2Fragment
                ),
            )
        }
        // Reports the back press as consumed even when context is null and no dialog was shown.
        return true
    }

    override fun onPause() {
        super.onPause()
        // Clears the title and restores the dark background, undoing the light one that delayInit
        // set.
        getIdentityActivity()?.setTitle("")
        getIdentityActivity()?.window?.setBackgroundDrawable(
            ColorDrawable(
                ColorRes.ppColorBackgroundDark.colorInt(
                    requireContext()
                )
            )
        )
        // Also stops the button countdown while the page is not in the foreground.
        binding?.btnScan?.cancelCountDown()

    }

    override fun onProcessing() {
        binding?.btnScan?.setLoading(true)
    }

    /**
     * Delayed init (after the layout): the page's light window background, which onPause turns back
     * to the dark one.
     */
    fun delayInit() {
        getIdentityActivity()?.window?.setBackgroundDrawable(
            ColorDrawable(ColorRes.ppColorBackgroundLight.colorInt(requireContext()))
        )
    }
}
