/*
 * Runs the face-recognition step of payment verification. It shows three instruction rows and a
 * next button, starts a face scan for the payment id taken from the arguments, and gets the
 * outcome through the scan callback methods. A result with a token goes to the hosting
 * verification activity, a result without one swaps view1 for view2 with a confirm button, and a
 * failure opens a dialog. onProcessing opens the loading dialog that onSuccess and onFailed close,
 * and both also clear the loading state that startFaceScan puts on the next button.
 */
package com.galviza.jalrevo.core.ui.fragment.verify

import android.os.Bundle
import app.event.EventPoster

import app.common.prefs.AppUtils2

import app.ui.verify.FaceRecognitionClickListener
import app.ui.verify.VerifyFaceResultHandler

import app.util.AppCommonUtils
import app.util.FaceScanManager

import app.resources9.ResourceIds
import app.resources9.ViewIds

import app.view.setVisibleOrGone
import app.view.showDialogWithDefaults

import activityresult.FaceScanLogic

import com.galviza.jalrevo.core.bean.payment.PayByOrderResp
import icons.jalrevo.IconResources

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.jalrevo.lib.ui.button.PpButton
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData
import com.galviza.jalrevo.core.databinding.CoreFragmentCheckFaceRecognitionBinding
import com.galviza.jalrevo.core.ui.mvvm.PayVerifyViewModel
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil.IScanFaceResultCallBack
import com.galviza.jalrevo.custom_view.DrawableIds
import com.galviza.jalrevo.util.ToastUtils

/**
 * 刷脸验证
 */
class CheckWithFaceRecognitionFragment : BaseVerifyFragment<PayVerifyViewModel>(),
    IScanFaceResultCallBack {
    /**
     * Filled from the "payId" argument in setupViewModel and used as the scan manager's requestId;
     * it stays null when no arguments were set.
     */
    private var payId: String? = null
    /**
     * Written only in onSuccess's empty-token branch, where it ends up true once the confirm
     * button is wired.
     */
    var isConfirmMode = false
    private var binding: CoreFragmentCheckFaceRecognitionBinding? = null
    private var nextButton: PpButton? = null
    private var confirmButton: PpButton? = null
    private var cancelButton: PpButton? = null
    /**
     * Built with this fragment when the fragment is constructed, and passed to every scan that
     * startFaceScan starts.
     */
    private val faceScanCallback = FaceScanLogic(this)
    fun getMarginTop(): Int {
        return 0
    }

    /**
     * Needs binding from createViewBinding, since with a null binding view1 is not inflated, and
     * needs a non-null rootView, or the lookups throw. The next button gets listener code 5 and
     * each instruction row gets its icon and two texts. It returns 0 instead of a layout id.
     */
    override fun getLayoutId(): Int {
        binding?.view1?.inflate()

        //绑定点击事件
        nextButton = rootView!!.findViewById(ViewIds.tvNext)
        nextButton?.setOnClickListener(FaceRecognitionClickListener(this, 5))

        //指导语
        val guide1 = rootView!!.findViewById<View>(ViewIds.viewInstruction1)
        bindInstructionView(
            guide1,
            DrawableIds.cv_face_guide_1,
            getString(ResourceIds.core_face_instruction_11),
            getString(ResourceIds.core_face_instruction_12)
        )
        val guide2 = rootView!!.findViewById<View>(ViewIds.viewInstruction2)
        bindInstructionView(
            guide2,
            DrawableIds.cv_face_guide_2,
            getString(ResourceIds.core_face_instruction_21),
            getString(ResourceIds.core_face_instruction_22)
        )
        val guide3 = rootView!!.findViewById<View>(ViewIds.viewInstruction3)
        bindInstructionView(
            guide3,
            DrawableIds.cv_face_guide_3,
            getString(ResourceIds.core_face_instruction_31),
            getString(ResourceIds.core_face_instruction_32)
        )
        return 0
    }

    override fun createViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding {
        // Kept in a field so getLayoutId and the callbacks can reach view1, view2 and the title
        // bar later; it is not attached to the container here.
        binding = CoreFragmentCheckFaceRecognitionBinding.inflate(inflater, container, false)
        return binding as CoreFragmentCheckFaceRecognitionBinding
    }

    override fun initData() {

    }

    override fun setupViewModel(): Int {
        super.setupViewModel()
        // Reads the key that newInstance writes; a missing key leaves payId null.
        arguments?.let { payId = it.getString("payId") }
        binding?.titleBar?.setBackButton(IconResources.pay_Close)

        binding?.titleBar?.setBackButtonClickListener(
            FaceRecognitionClickListener(
                this,
                2
            )
        )
        return 0
    }

    /**
     * Marks the next button as loading, then starts the scan on the shared FaceScanManager with a
     * fresh track id, passing this fragment both as host and as result callback.
     */
    fun startFaceScan() {
        nextButton?.isLoading = true
        val instance = FaceScanManager.getInstance()
        instance.requestId = payId
        val trackId = EventPoster.generateId()
        instance.startWithFragment(
            this,
            5,
            this,
            faceScanCallback,
            trackId,
            true
        )
    }

    /**
     * An empty or null token counts as a failed recognition even though it arrives here, so the
     * error message is shown as a toast and the instruction view gives way to view2.
     */
    override fun onSuccess(data: ALiFaceCheckResultData) {
        showLoadingDialog(false, false)

        nextButton?.isEnabled = true
        nextButton?.isLoading = false

        if (TextUtils.isEmpty(data.token)) {
            //人脸识别不成功，显示提示语和按钮
            binding?.view1?.setVisibleOrGone(false)
            binding?.view2?.setVisibleOrGone(true)
            ToastUtils.showLong(data.errorMsg)

            //显示提示语
            binding?.view1?.setVisibleOrGone(false)
            binding?.view2?.setVisibleOrGone(true)

            //显示第一个按钮
            isConfirmMode = false
            // The confirm and cancel buttons are looked up only in this branch, so they stay null
            // until a token comes back empty. Cancel is hidden, which leaves confirm (code 0) as
            // the only visible action.
            confirmButton = rootView!!.findViewById(ViewIds.tvConfirm)
            cancelButton = rootView!!.findViewById(ViewIds.tvCancel)
            isConfirmMode = true
            confirmButton?.text = getString(ResourceIds.core_confirm)
            cancelButton?.setVisibleOrGone(false)
            confirmButton?.setOnClickListener(
                FaceRecognitionClickListener(this, 0)
            )
            cancelButton?.setOnClickListener(
                FaceRecognitionClickListener(this, 1)
            )

        } else {
            // A non-empty token is handed to the hosting verification activity; if there is none,
            // nothing further happens.
            getPayVerificationActivity()?.verifyPayMethod(
                data.token,
                24
            )
        }
    }

    override fun onFailed(errorCode: String?, errorMsg: String?, dialogMsg: String?) {
        // Returns before touching dialogs or buttons once the activity is gone, so a late callback
        // changes nothing.
        if (!AppCommonUtils.isActivityAlive(activity)) {
            return
        }
        showLoadingDialog(false, false)
        nextButton?.isEnabled = true
        nextButton?.isLoading = false
        // A null or empty dialogMsg falls through to the retry (code 3) or cancel (code 4) dialog
        // showing errorMsg. Without a context, neither dialog is shown.
        if (!TextUtils.isEmpty(dialogMsg)) {
            context?.let {
                it.showDialogWithDefaults(
                    dialogMsg,
                    VerifyFaceResultHandler(
                        this,
                        0
                    ), VerifyFaceResultHandler(
                        this,
                        1
                    )
                )
            }
        } else {
            context?.let {
                common.AppUtils2.createDialog(
                    it,
                    positiveTextRes = ResourceIds.core_retry,
                    positiveListener = FaceRecognitionClickListener(
                        this,
                        3
                    ),
                    negativeTextRes = ResourceIds.core_cancel,
                    negativeListener = FaceRecognitionClickListener(
                        this,
                        4
                    ),
                    content = errorMsg
                )
            }
        }
    }

    override fun onProcessing() {
        showLoadingDialog(true, false)
    }

    companion object {
        /**
         * Stores only the bean's payId in the arguments, which setupViewModel reads back.
         */
        fun newInstance(bean: PayByOrderResp.DataBean) = CheckWithFaceRecognitionFragment().apply {
            arguments = Bundle().apply { putString("payId", bean.payId) }
        }

        @JvmStatic
        fun bindInstructionView(view: View?, resId: Int, tv1: String?, tv2: String?) {
            view?.apply {
                findViewById<ImageView>(ViewIds.ivIcon).setImageResource(resId)
                findViewById<TextView>(ViewIds.tv1).text = tv1
                findViewById<TextView>(ViewIds.tv2).text = tv2
            }
        }
    }
}
