/*
 * Shows a face-scan screen with three instruction rows and a scan button, and receives the scan
 * outcome through the IScanFaceResultCallBack methods. ARouter injects the security flow info in
 * setupView. A successful scan with a token advances that flow with the "face" step. While a scan
 * runs the button shows loading, and every outcome clears it, with failures reported as a dialog
 * or a toast.
 */
package com.galviza.jalrevo.account.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.galviza.jalrevo.account.R
import com.galviza.jalrevo.account.bean.rsp.GetSecurityFlowRsp
import com.galviza.jalrevo.account.databinding.AcActivityVerifyFaceBinding
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil
import com.galviza.jalrevo.custom_view.DrawableIds
import activityresult.FaceScanLogic
import account.callbacks.SwitchClickListener
import app.view.showDialogWithDefaults
import app.view.showInfoToast

@Route(path = "/account/verify_account_face")
class VerifyAccountFaceActivity : BaseActivity(), ScanFaceLogicUtil.IScanFaceResultCallBack {

    @Autowired(name = "_security_flow_info")
    @JvmField
    var securityFlowInfo: GetSecurityFlowRsp? = null

    val scanFaceHelper = FaceScanLogic(this)

    private var binding: AcActivityVerifyFaceBinding? = null

    override fun initViewBinding(savedInstanceState: Bundle?): ViewBinding {
        val viewBinding = AcActivityVerifyFaceBinding.inflate(layoutInflater)
        binding = viewBinding
        return viewBinding
    }

    override fun initStatusBar() {
        initStatusBar(Color.WHITE)
    }

    override fun setupView() {
        // Fills securityFlowInfo from the launch extras; onSuccess relies on it, so injection must
        // happen before any scan result arrives.
        ARouter.getInstance().inject(this)
        binding?.btnScan?.setOnClickListener(SwitchClickListener(this, 1))
        binding?.viewInstruction1?.apply {
            ivIcon.setImageResource(DrawableIds.cv_face_guide_1)
            tv1.text = getString(R.string.ac_face_instruction_11)
            tv2.text = getString(R.string.ac_face_instruction_12)
        }
        binding?.viewInstruction2?.apply {
            ivIcon.setImageResource(DrawableIds.cv_face_guide_2)
            tv1.text = getString(R.string.ac_face_instruction_21)
            tv2.text = getString(R.string.ac_face_instruction_22)
        }
        binding?.viewInstruction3?.apply {
            ivIcon.setImageResource(DrawableIds.cv_face_guide_3)
            tv1.text = getString(R.string.ac_face_instruction_31)
            tv2.text = getString(R.string.ac_face_instruction_32)
        }
    }

    /**
     * No layout id is given; the content view is the binding inflated in initViewBinding.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun initData() {
    }

    override fun processLogic(savedInstanceState: Bundle?) {
    }

    override fun onProcessing() {
        binding?.btnScan?.setLoading(true)
    }

    override fun onSuccess(data: ALiFaceCheckResultData) {
        // An empty or null token is treated as a failure: onFailed stops the loading state and,
        // with no feedback message, shows this text as a toast.
        if (TextUtils.isEmpty(data.token)) {
            onFailed(null, "Empty token\nPlease try again.", null)
            return
        }
        binding?.btnScan?.setLoading(false)
        // If no flow info was injected, nothing further happens after a successful scan.
        securityFlowInfo?.nextStep(this, "face")
    }

    override fun onFailed(code: String?, message: String?, feedBackMessage: String?) {
        binding?.btnScan?.setLoading(false)
        // A feedback message takes precedence: it is shown as a dialog and the plain message is
        // dropped. With neither message, only the loading state is cleared.
        if (!TextUtils.isEmpty(feedBackMessage)) {
            showDialogWithDefaults(this, feedBackMessage)
            return
        }
        message?.let {
            showInfoToast(this, it)
        }
    }

}
