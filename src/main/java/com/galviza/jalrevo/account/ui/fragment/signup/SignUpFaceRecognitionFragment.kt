/*
 * Runs the face-scan step of sign-up. The scan itself is handed to SignUpFacePresenter, and this
 * fragment is the presenter's result callback. onProcessing and onFailed switch the scan button's
 * loading state. onSuccess stores the returned face token on the activity's sign-up request and
 * then calls nextStep.
 */
package com.galviza.jalrevo.account.ui.fragment.signup

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import tipdialog.showTipDialog
import app.view.setVisible

import com.galviza.jalrevo.account.databinding.AcFragmentSignupFaceRecognitionBinding
import com.galviza.jalrevo.account.ui.activity.SignUpActivity
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil
import com.galviza.jalrevo.custom_view.DrawableRes

import app.account.res.StringIds

import app.signup.ui.SignUpFacePresenter

class SignUpFaceRecognitionFragment : BaseFragment(), ScanFaceLogicUtil.IScanFaceResultCallBack {

    private var _binding: AcFragmentSignupFaceRecognitionBinding? = null

    private val presenter = SignUpFacePresenter(this)

    override fun getLayoutId(): Int = 0

    override fun loadData() {
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        // The binding is also kept in _binding. Until then, every access through it in initView,
        // setupViewModel and the callbacks does nothing.
        return AcFragmentSignupFaceRecognitionBinding.inflate(inflater, container, false).also {
            _binding = it
        }
    }

    override fun initView(): Int {
        _binding?.btnScan?.setOnClickListener {
            presenter.startScanFace()
        }
        _binding?.tvSkip?.setOnClickListener {
            signUpActivity?.nextStep()
        }
        // Skip is shown only when canSkipFace is true, and a missing activity or response counts
        // as false. INVISIBLE hides the view but keeps its layout space.
        if (signUpActivity?.preCheckPhoneRsp?.canSkipFace == true) {
            _binding?.tvSkip?.setVisible(true)
        } else {
            _binding?.tvSkip?.visibility = View.INVISIBLE
        }

        _binding?.layoutHeader?.closeIv?.setOnClickListener {
            (it.context as? Activity)?.finish()
        }

        _binding?.viewInstruction1?.ivIcon?.setImageResource(DrawableRes.cv_face_guide_1)
        _binding?.viewInstruction1?.tv1?.text = getString(StringIds.ac_face_instruction_11)
        _binding?.viewInstruction1?.tv2?.text = getString(StringIds.ac_face_instruction_12)

        _binding?.viewInstruction2?.ivIcon?.setImageResource(DrawableRes.cv_face_guide_2)
        _binding?.viewInstruction2?.tv1?.text = getString(StringIds.ac_face_instruction_21)
        _binding?.viewInstruction2?.tv2?.text = getString(StringIds.ac_face_instruction_22)

        _binding?.viewInstruction3?.ivIcon?.setImageResource(DrawableRes.cv_face_guide_3)
        _binding?.viewInstruction3?.tv1?.text = getString(StringIds.ac_face_instruction_31)
        _binding?.viewInstruction3?.tv2?.text = getString(StringIds.ac_face_instruction_32)
        return 0
    }

    /**
     * Recomputed from mActivity on each read. It is null when the host is not a SignUpActivity,
     * which makes skip, back and advancing do nothing.
     */
    private val signUpActivity: SignUpActivity?
        get() = mActivity as? SignUpActivity

    override fun setupViewModel(): Int {
        _binding?.layoutHeader?.backIcon?.setOnClickListener {
            signUpActivity?.onBackPressed()
        }
        return 0
    }

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onFailed(errorCode: String?, errorMsg: String?, dialogMsg: String?) {
        _binding?.btnScan?.setLoading(false)
        // errorCode and dialogMsg are ignored. When errorMsg is null, this only clears the loading
        // state.
        errorMsg?.let {
            context?.showTipDialog(it)
        }
    }

    override fun onProcessing() {
        _binding?.btnScan?.setLoading(true)
    }

    override fun onSuccess(data: ALiFaceCheckResultData) {
        _binding?.btnScan?.setLoading(false)
        // TextUtils.isEmpty is true for both null and "". Either one keeps the user on this step
        // and shows a retry dialog.
        if (TextUtils.isEmpty(data.token)) {
            context?.showTipDialog("Empty token\nPlease try again.")
            return
        }
        // The token is set before nextStep so that later steps see it. If the request is null,
        // nextStep still runs without it.
        signUpActivity?.getSignUpInReq()?.apply {
            faceToken = data.token
        }
        signUpActivity?.nextStep()
    }
}
