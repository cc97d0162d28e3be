package com.galviza.jalrevo.core.util

import android.Manifest
import android.content.Context
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.jalrevo.lib.liveness.LiveID
import com.jalrevo.lib.liveness.model.AuthenticationRequest
import com.jalrevo.lib.liveness.model.CheckResponse
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.bean.rsp.ALiFaceCheckResultData

import app.theme.PpStyleIds as DialogThemeRes

import dialogs.CommonDialog

import java.lang.ref.WeakReference

import livecore.CameraPermissionCallback

import permission.FragmentPresenter
import permission.PermissionRequest
import permission.PermissionResultCallback

import permissioncheck.PermissionChecker
import permissioncheck.PermissionRequester

import pub.devrel.easypermissions.EasyPermissions

import app.resources9.ResourceIds as CoreStringRes

/**
 * One shared instance holds the state of the latest start() call, so a second call replaces the
 * first call's callback and activity.
 */
class ScanFaceLogicUtil {

    companion object {
        private val instance: ScanFaceLogicUtil by lazy { Holder.instance }

        @JvmStatic
        fun getInstance(): ScanFaceLogicUtil {
            return instance
        }
    }

    private object Holder {
        val instance = ScanFaceLogicUtil()
    }

    interface IScanFaceResultCallBack {
        fun onProcessing()
        fun onSuccess(data: ALiFaceCheckResultData)
        /**
         * dialogMsg is a message the server asks to show in a dialog; the face SDK's own results
         * carry none, so it is null for them.
         */
        fun onFailed(errorCode: String?, errorMsg: String?, dialogMsg: String?)
    }

    private var scanType = 0
    private var callback: IScanFaceResultCallBack? = null
    private var permissionLauncher: FragmentPresenter? = null
    /**
     * A weak reference keeps the singleton from holding a finished activity alive, so get() may
     * return null later.
     */
    private var activityRef: WeakReference<FragmentActivity?>? = null
    private var bizCode: String? = null
    private var userId: String? = null

    private var extra : String? = null
    @JvmOverloads
    fun startFromFragment(
        fragment: BaseFragment?,
        scanType: Int,
        callback: IScanFaceResultCallBack?,
        requestPermissionResultLauncher: FragmentPresenter,
        bizCode: String? = null, //业务编号
        userId: Boolean = true,
        minCodeType : String? = null,
        minGroupId: String? = null,
        extra : String? = null
    ) {
        // A null fragment does nothing, and the callback is never called. The userId flag is
        // passed on as isUserIdVisible.
        fragment?.let {
            start(
                it.activity, scanType, callback,
                requestPermissionResultLauncher,
                bizCode,
                userId,
                null,
                null,
                extra
            )
        }
    }

    @JvmOverloads
    fun start(
        activity: FragmentActivity?,
        scanType: Int,
        callback: IScanFaceResultCallBack?,
        requestPermissionResultLauncher: FragmentPresenter,
        bizCode: String? = null, //业务编号
        isUserIdVisible: Boolean = true,
        minCodeType : String? = null,
        minGroupId: String? = null,
        extra : String? = null
    ) {
        this.scanType = scanType
        this.bizCode = bizCode
        activityRef = WeakReference(activity)
        this.callback = callback
        permissionLauncher = requestPermissionResultLauncher
        this.extra = extra

        // The fields must be set first, because the permission and liveness paths read them later.
        requestCameraPermission()
    }

    private fun requestCameraPermission() {
        //check if has CAMERA perm
        if (!EasyPermissions.hasPermissions(BaseApplication.getContext(), Manifest.permission.CAMERA)) {
            // Without a presenter, no request is made and no callback fires.
            permissionLauncher?.let { presenter ->
                presenter.resultCallback = PermissionResultCallback(
                    { startLiveness() },
                    presenter,
                    Manifest.permission.CAMERA,
                    { showCameraPermissionDialog(it) },
                    { showCameraPermissionDialog(it) }
                )
                presenter.requestLauncher.launch(Manifest.permission.CAMERA, null)
            }
        } else {
            startLiveness()
        }
    }

    private fun startLiveness() {
        // This fires before the init and permission checks, so onFailed can still follow it.
        callback?.onProcessing()

        Log.e("Face", "initAliParams: "+"jalrevo")
        LiveID.sdkConfig?.videoMode = 0

        val activity = activityRef?.get() as Context
        val request = AuthenticationRequest(
            scanType = scanType,
            userId = userId,
            bizCode = bizCode,
            extra = extra
        )
        val listener = object : LiveID.ILiveIDListener {

            override fun onInterrupted(code: String?, msg: String?) {
                Log.e("Face", "initAliParams: "+code+" "+msg)
                callback?.onFailed(code, msg, null)
            }

            override fun onCompleted(response: CheckResponse, msg: String?) {
                // An empty or null token counts as a failure even though the SDK finished, and the
                // response code and message are passed on.
                if (TextUtils.isEmpty(response.getData().token)) {
                    callback?.onFailed(response.getRespCode(), response.getRespMsg(), null)
                } else {
                    val aLiFaceCheckResultData = ALiFaceCheckResultData(
                        response.getData().s3Url,
                        response.getData().token,
                        response.getData().similarity,
                        response.getRespMsg()
                    )

                    callback?.onSuccess(aLiFaceCheckResultData)
                }
            }

        }
        // The SDK must be initialized before a detection can start
        if (!LiveID.isInitialized) {
            // Routing this through the listener means callers see it as onFailed with code "6",
            // and the monitor records the same values.
            listener.onInterrupted("6", "LiveID has no init")
            LiveID.sdkConfig?.monitor?.report(
                "receive_result",
                mapOf("code" to "6", "msg" to "LiveID has no init")
            )
        } else if (PermissionChecker.isGranted(activity, Manifest.permission.CAMERA)) {
            LiveID.startDetection(activity, request, listener)
        } else {
            // Ask for the camera permission first
            PermissionRequester(activity)
                .permissions(listOf(Manifest.permission.CAMERA))
                .request(CameraPermissionCallback(activity, request, listener))
        }
    }

    private fun showCameraPermissionDialog(permissionRequest: PermissionRequest) {
        activityRef?.get()?.let {
            val builder = CommonDialog.Builder(it)
            builder.layoutMode = 1
            builder.setTitle(CoreStringRes.core_opps)
            builder.message = "Please grant camera permission to continue."
            // Confirm continues the pending request. Cancel does nothing, so no result callback
            // follows.
            builder.setPositiveButton(CoreStringRes.core_confirm) {
                permissionRequest.continueRequest(true)
            }
            builder.setNegativeButton(CoreStringRes.core_cancel) {
            }
            builder.autoDismiss = true
            builder.iconResId = 0
            builder.themeResId = DialogThemeRes.ppDefaultDialogTheme
            val dialog = builder.show()
            // The dialog cannot be dismissed, so the user must pick one of the two buttons.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
        }
    }

}
