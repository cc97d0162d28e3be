/*
 * Runs the face-scan step of account verification: it shows three instruction rows and a scan
 * button, then reacts to the scan callbacks it implements. onProcessing puts the button into a
 * loading state, and onSuccess and onFailed each take it out again. A non-empty face token is
 * wrapped in a CheckSecurityVerifyMethodReq and handed to the host verify activity. A failure
 * becomes a toast or a dialog, chosen by fail code. initView reads the "extra_data" JSON argument
 * into scene and otherMethodsAvailable, and the generic failure dialog uses otherMethodsAvailable
 * for its negative button label.
 */
package com.galviza.jalrevo.account.ui.fragment.verify

import activityresult.FaceScanLogic
import app.account.res.StringIds
import app.account.verify.VerifyFaceClickListener
import app.common.prefs.AppUtils2
import app.resources9.ResourceIds as CoreStringIds
import app.util.HandlerWrapper
import app.view.showInfoToast
import app.view.showDialogWithDefaults

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.galviza.jalrevo.account.bean.req.CheckSecurityVerifyMethodReq
import com.galviza.jalrevo.account.databinding.AcFragmentVerifyAccountFaceBinding
import com.galviza.jalrevo.core.bean.CommonBeanResult
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.util.ToastUtils

class VerifyAccountFaceFragment : BaseVerifyAccountFragment(),
    ScanFaceLogicUtil.IScanFaceResultCallBack {
    /**
     * lifecycleScope is tied to the fragment's lifecycle, so coroutines launched through this
     * scope are cancelled when the fragment is destroyed.
     */
    override fun getCoroutineScope(): LifecycleCoroutineScope {
        return lifecycleScope
    }

    override fun getLayoutId(): Int {
        return DEFAULT_FLAG
    }

    /**
     * The default of 14 is kept unless "extra_data" carries a "scene" value.
     */
    var scene = 14
    /**
     * Decides whether the generic failure dialog offers other verification methods or only a
     * cancel button.
     */
    var otherMethodsAvailable = false

    /**
     * Stays null until createViewBinding runs, and every use goes through ?. so calls made earlier
     * do nothing.
     */
    private var binding: AcFragmentVerifyAccountFaceBinding? = null
    val scanHelper = FaceScanLogic(this)

    override fun initView(): Int {
        super.initView()
        // An empty "extra_data" string becomes null here, so neither JSON lookup runs and both
        // fields keep their defaults.
        arguments?.getString("extra_data")?.let { arguments ->
            if (TextUtils.isEmpty(arguments)) {
                null
            } else {
                arguments
            }
        }?.let { arguments ->
            // JSON that does not parse keeps the default scene.
            scene = HandlerWrapper.getJsonInt(arguments, "scene") ?: scene
            otherMethodsAvailable = HandlerWrapper.getJsonBoolean(arguments, "other")
        }

        return DEFAULT_FLAG
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?
    ): ViewBinding {
        return AcFragmentVerifyAccountFaceBinding.inflate(layoutInflater, parent, false).also {
            binding = it
        }
    }

    override fun setupViewModel(): Int {
        // The button and instruction rows are set up only if createViewBinding has already stored
        // the binding; otherwise each ?. call is skipped.
        binding?.btnScan?.setOnClickListener(VerifyFaceClickListener(this, 1))
        setupBackButton(binding?.titleBar)
        // All three instruction rows share one row layout (ivIcon, tv1, tv2) and differ only in
        // drawable and strings.
        binding?.viewInstruction1?.apply {
            ivIcon.setImageResource(DrawableIds.cv_face_guide_1)
            tv1.text = getString(StringIds.ac_face_instruction_11)
            tv2.text = getString(StringIds.ac_face_instruction_12)
        }
        binding?.viewInstruction2?.apply {
            ivIcon.setImageResource(DrawableIds.cv_face_guide_2)
            tv1.text = getString(StringIds.ac_face_instruction_21)
            tv2.text = getString(StringIds.ac_face_instruction_22)
        }
        binding?.viewInstruction3?.apply {
            ivIcon.setImageResource(DrawableIds.cv_face_guide_3)
            tv1.text = getString(StringIds.ac_face_instruction_31)
            tv2.text = getString(StringIds.ac_face_instruction_32)
        }
        return DEFAULT_FLAG
    }

    override fun onSuccess(certifyResult: ALiFaceCheckResultData) {
        // Loading is cleared before the token check so the button is usable again even on the
        // early return.
        binding?.btnScan?.setLoading(false)
        // A null or empty token shows a toast, only while a context exists, and sends no request.
        if (TextUtils.isEmpty(certifyResult.token)) {
            context?.let {
                showInfoToast(it, "Empty token\nPlease try again.")
            }
            return
        }
        // The request carries the flow id held by the base fragment, verify method 5, and the
        // token under the "faceToken" key.
        val req = CheckSecurityVerifyMethodReq()
        req.flowId = flowId
        req.verifyMethod = 5
        req.verifyParams = HashMap<String, Any>().also {
            it["faceToken"] = certifyResult.token.orEmpty()
        }
        // If getVerifyActivity() yields null, the request is dropped without any feedback to the
        // user.
        getVerifyActivity()?.let {
            it.checkVerifyMethod(req)
        }
    }

    override fun onProcessing() {
        binding?.btnScan?.setLoading(true)
    }

    override fun onFailed(failCode: String?, msg: String?, buttonLabel: String?) {
        binding?.btnScan?.setLoading(false)
        // There are three cases: "VL000073" gives an oops dialog with a rescan button showing msg,
        // "5" gives a long toast of msg, and any other code gives the generic handling below.
        if (failCode == "VL000073") {
            // A detached fragment has no context, so the method returns with the loading state
            // already cleared and nothing shown.
            val activity = context ?: return
            common.AppUtils2.createDialog(
                activity,
                titleRes = CoreStringIds.core_opps,
                content = msg,
                positiveTextRes = StringIds.ac_rescan_face,
            )
        } else if (failCode == "5") {
            ToastUtils.showLong(msg)
        } else {
            var content = msg
            // With a non-empty buttonLabel, showDialogWithDefaults is tried first. A non-null
            // result ends handling so the failure dialog is not also shown, while a null result or
            // missing activity falls through.
            if (!TextUtils.isEmpty(buttonLabel)) {
                activity?.let {
                    val d = it.showDialogWithDefaults(buttonLabel!!, null, null, 14)
                    if (d != null) {
                        return
                    }
                }
            }
            val content2 = content
            val activity = context ?: return
            val drawable = DrawableIds.cv_face_verify_fail
            val title = "Face Authentication Failed"
            // If msg is empty, fixed mismatch text is shown; otherwise msg is shown unchanged.
            val message = if (TextUtils.isEmpty(msg)) {
                "The face authentication and the ID information do not match. Please check the ID information and re-scan face."
            } else {
                content2
            }
            val positiveLabel = CoreStringIds.core_retry
            // Only the label changes with otherMethodsAvailable; both cases use
            // VerifyFaceClickListener(this, 0) as the negative listener, and the positive button
            // is retry.
            val negativeLabel = if (otherMethodsAvailable) {
                "Other Methods Verification"
            } else {
                "Cancel"
            }

            common.AppUtils2.createDialog(
                activity,
                type = 2,
                iconRes = drawable,
                title = title,
                content = message,
                positiveTextRes = positiveLabel,
                negativeText = negativeLabel,
                negativeListener = VerifyFaceClickListener(this, 0),
            )
        }
    }

    companion object {
        /**
         * This value is returned by every hook here, including getLayoutId, while the actual view
         * comes from createViewBinding.
         */
        const val DEFAULT_FLAG = 0
    }

}
