/*
 * Runs the face-scan step of the same tier-3 flow: it shows three instruction panels and a scan
 * button, and receives scan results through IScanFaceResultCallBack. onProcessing puts the button
 * in a loading state, and both outcomes clear it. A success carrying a token moves on to the NIN,
 * bills or address step, chosen by flags on the host activity, and removes this step from the back
 * stack. A failure shows one of several retry dialogs, depending on the error code and on whether
 * a display message was supplied.
 */
package com.galviza.jalrevo.account.ui.fragment.upgrade

import activityresult.FaceScanLogic
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.account.res.LayoutIds
import app.account.res.ResourceIds
import app.account.res.StringIds
import app.callbacks3.ErrorRetryClickListener
import app.callbacks3.FaceClickListener
import app.common.prefs.AppUtils2 as AppUtils
import app.resources9.ResourceIds as CoreStringIds
import app.view.showDialogWithDefaults
import app.view.showInfoToast
import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.account.databinding.AcFragmentJalrevoLevelUpTier3StepFaceBinding
import com.galviza.jalrevo.account.ui.activity.JalreVoLevelUpTier3V2Activity
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.databinding.CoreLayoutScanFaceInstructionBinding
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil
import com.galviza.jalrevo.custom_view.DrawableIds

/**
 * Reports scan results to this fragment through the callback methods onProcessing, onSuccess and
 * onFailed.
 */
class UpgradeTier3StepFaceFragment : BaseFragment(), ScanFaceLogicUtil.IScanFaceResultCallBack {

    var navController: NavController? = null
    /**
     * Built with this fragment when the fragment itself is constructed, and exposed as a public
     * field.
     */
    @JvmField val scanFaceLogic: FaceScanLogic =
        FaceScanLogic(this)

    /**
     * Assigned only in createViewBinding; all uses are null-safe.
     */
    var binding: AcFragmentJalrevoLevelUpTier3StepFaceBinding? = null

    override fun getLayoutId(): Int {
        return 0
    }

    override fun setupViewModel(): Int {
        // Index 0 is the scan button and index 1 is the back button on the host's title bar.
        binding?.btnScan?.setOnClickListener(FaceClickListener(this, 0))
        getPayActivity()?.titleBar?.setBackButtonClickListener(FaceClickListener(this, 1))
        // The title bar belongs to the host activity, and the bills step puts a skip label on it,
        // so this step blanks the right text.
        getPayActivity()?.titleBar?.setRightText("")
        initIns1()
        initIns2()
        initIns3()
        return 0
    }
    /**
     * Checks btnScan first and throws if it is missing. Each instruction view is then bound as a
     * CoreLayoutScanFaceInstructionBinding, and the first missing one throws with its resource
     * name. The root must be a LinearLayout.
     */
    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = inflater.inflate(LayoutIds.ac_fragment_jalrevo_level_up_tier3_step_face, container, false)
        val button = ViewBindings.findChildViewById<PpButton>(view, ResourceIds.btnScan)
        return if (button != null) {
            AcFragmentJalrevoLevelUpTier3StepFaceBinding(
                view as LinearLayout, button,
                ViewBindings.findChildViewById<View>(view, ResourceIds.viewInstruction1)?.let { CoreLayoutScanFaceInstructionBinding.bind(it) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ResourceIds.viewInstruction1)),ViewBindings.findChildViewById<View>(view, ResourceIds.viewInstruction2)?.let { CoreLayoutScanFaceInstructionBinding.bind(
                    it
                ) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ResourceIds.viewInstruction2)),ViewBindings.findChildViewById<View>(view, ResourceIds.viewInstruction3)?.let { CoreLayoutScanFaceInstructionBinding.bind(
                    it
                ) } ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ResourceIds.viewInstruction3)))
                .also { this.binding = it }
        } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(ResourceIds.btnScan))
        }
    }
    /**
     * Each panel gets an icon and two text lines; the three helpers differ only in which resources
     * they use.
     */
    private fun initIns1() {
        binding?.viewInstruction1?.ivIcon?.setImageResource(DrawableIds.cv_face_guide_1)
        binding?.viewInstruction1?.tv1?.text = getString(StringIds.ac_face_instruction_11)
        binding?.viewInstruction1?.tv2?.text = getString(StringIds.ac_face_instruction_12)
    }

    private fun initIns2() {
        binding?.viewInstruction2?.ivIcon?.setImageResource(DrawableIds.cv_face_guide_2)
        binding?.viewInstruction2?.tv1?.text = getString(StringIds.ac_face_instruction_21)
        binding?.viewInstruction2?.tv2?.text = getString(StringIds.ac_face_instruction_22)
    }

    private fun initIns3() {
        binding?.viewInstruction3?.ivIcon?.setImageResource(DrawableIds.cv_face_guide_3)
        binding?.viewInstruction3?.tv1?.text = getString(StringIds.ac_face_instruction_31)
        binding?.viewInstruction3?.tv2?.text = getString(StringIds.ac_face_instruction_32)
    }

    override fun initView(): Int {
        navController = NavHostFragment.findNavController(this)
        return 0
    }

    /**
     * Nothing is fetched on entry; work starts only when the scan button is clicked.
     */
    override fun loadData() {

    }

    override fun onProcessing() {
        binding?.btnScan?.setLoading(true)
    }

    override fun onSuccess(data: ALiFaceCheckResultData) {
        binding?.btnScan?.setLoading(false)
        // A null or empty token counts as a failure: a toast is shown and the user stays on this
        // step.
        if (TextUtils.isEmpty(data.token)) {
            context?.let {
                it.showInfoToast("Empty token\nPlease try again.")
            }
            return
        }

        // The pop-up-to is inclusive, so this step is removed and Back from the next step skips
        // it.
        val navOptions = NavOptions.Builder()
            .setPopUpTo(ResourceIds.fragment_tier3_step_face, true) //移除当前界面
            .build()
        // 根据标志选择下个界面
        if (getPayActivity()?.needNinImage == true) {
            navController?.navigate(ResourceIds.fragment_tier3_step_nin, null, navOptions)
        } else if (!TextUtils.isEmpty(getPayActivity()?.orderNo)) {
            navController?.navigate(ResourceIds.fragment_tier3_step_bills, null, navOptions)
        } else {
            navController?.navigate(ResourceIds.fragment_tier3_step_address, null, navOptions)
        }
    }

    override fun onFailed(
        errorCode: String?,
        errorMsg: String?,
        errorMsgShow: String?
    ) {
        binding?.btnScan?.setLoading(false)
        // This one error code gets a dialog with the core oops title, the raw errorMsg and a
        // rescan button, wired to retry listener mode 0.
        if ("VL000073" == errorCode) {
            val context = context ?: return
            val listener = ErrorRetryClickListener(errorCode, errorMsg, 0)
            common.AppUtils2.createDialog(
                context,
                0,
                CoreStringIds.core_opps,
                null,
                null,
                null,
                null,
                errorMsg,
                StringIds.ac_rescan_face,
                null,
                listener,
            )
        } else {
            when {
                // A non-empty display message is shown in the activity's default dialog; only if
                // the activity is null does the code fall back to the fixed mismatch dialog, which
                // does not show errorMsgShow.
                !TextUtils.isEmpty(errorMsgShow) -> {
                    activity?.let {
                        it.showDialogWithDefaults(
                            content = errorMsgShow,
                        )
                    } ?: run {
                        context?.let {
                            val dialogIconResId = DrawableIds.cv_pay_fail
                            val confirmTextResId = StringIds.ac_rescan_face
                            val listener = ErrorRetryClickListener(errorCode, errorMsg, 1)
                            common.AppUtils2.createDialog(
                                it,
                                0,
                                null,
                                "Face Authentication Failed",
                                dialogIconResId,
                                null,
                                null,
                                "The face authentication and the ID information do not match. Please check the ID information and re-scan face.",
                                confirmTextResId,
                                null,
                                listener,
                            )
                        }
                    }
                }
                else -> {
                    // With no display message, a fixed authentication-failed dialog with a rescan
                    // button uses retry mode 1; if the context is null, only the loading state is
                    // cleared.
                    context?.let {
                        val dialogIconResId = DrawableIds.cv_pay_fail
                        val confirmTextResId = StringIds.ac_rescan_face
                        val listener = ErrorRetryClickListener(errorCode, errorMsg, 1)
                        common.AppUtils2.createDialog(
                            it,
                            0,
                            null,
                            "Face Authentication Failed",
                            dialogIconResId,
                            null,
                            null,
                            "The face authentication and the ID information do not match. Please check the ID information and re-scan face.",
                            confirmTextResId,
                            null,
                            listener,
                        )
                    }
                }
            }
        }
    }

    fun getPayActivity(): JalreVoLevelUpTier3V2Activity? {
        return mActivity as? JalreVoLevelUpTier3V2Activity
    }

    companion object {
        @JvmField val defaultFlag = 0

    }
}
