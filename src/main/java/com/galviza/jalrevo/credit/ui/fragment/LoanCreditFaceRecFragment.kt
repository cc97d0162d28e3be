package com.galviza.jalrevo.credit.ui.fragment

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import app.callback.ActivityResultHandler
import app.callback.ProviderCompanion as CallbackDispatcher2
import app.callback.ResponseObserver2
import app.util.FaceScanManager
import logging.Logger2
import activityresult.FaceScanLogic
import app.bridge.factory.LivenessCallback
import config.LivenessConfig
import facerec.FaceRecState
import app.cache.CreditRepository
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseMvvmFragment
import com.galviza.jalrevo.credit.viewmodel.OcApplyBaseViewModel
import com.galviza.jalrevo.util.CameraUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LoanCreditFaceRecFragment : BaseMvvmFragment<OcApplyBaseViewModel>() {

    var faceRecState: FaceRecState? = null

    private val cameraHelper: FaceScanLogic = FaceScanLogic(this)
    
    /**
     * registerForActivityResult must run before the fragment is started, which is why it sits in a
     * property initializer rather than a later callback.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        CallbackDispatcher2(this, 0) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun getLayoutId():Int {
        return 0
    }

    override fun getLayoutId4():Int {
        // The face-result observer is attached here as a side effect. The return value of 0 does not
        // depend on it.
        mViewModel?.uploadFaceResultLiveData?.observe(this, Observer(ActivityResultHandler(0, this, this)))
        return 0
    }

    /**
     * Hears a face recognition that failed (its code and message); success reaches the caller
     * through the face result upload.
     */
    fun interface FaceRecCallback {
        fun onFaceRecFailed(code: String?, message: String?)
    }

    /** The current request's failure callback; each request sets its own. */
    var faceRecCallback: FaceRecCallback? = null

    /** Starts the face recognition (camera info upload, then the scan). */
    fun launchFaceRec() {
        startFaceRec()
    }

    fun startFaceRec() {
        Logger2.log(TAG, 3, "startFaceRecReal >>>")
        Logger2.log(TAG, 3, "uploadCameraInfo >>>")
        // The camera info upload runs on the io thread. The face scan below starts right away
        // without waiting for this response.
        CreditRepository.getInstance().apiService.uploadCameraInfo(CameraUtils.getOcCameraInfo(BaseApplication.get()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(ResponseObserver2(this, 2))

        // cameraHelper is the same FaceScanLogic instance bound to this fragment at construction.
        FaceScanManager.getInstance()
            .startFaceScan(this, 0, LivenessCallback(this, 1), cameraHelper,
                LivenessConfig.getLivenessParam(), false)
    }

}
