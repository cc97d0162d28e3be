/*
 * Runs a face liveness check. Each start call stores the scene, business id, extra data, callback
 * and activity on the shared instance, then checks the camera permission: it starts the check when
 * granted, asks through the given FaceScanLogic when missing, and shows a retry dialog on denial.
 * startLiveness builds an AuthenticationRequest and hands it to LivenessLauncher, or reports an
 * interrupt when the SDK is not initialized; separately, it fetches a device token in the
 * background and stores it in preferences. One lazily created instance holds all fields, so each
 * start call overwrites the previous request's state, and results reach the caller through the
 * callback wrapped in LivenessCallback.
 */
package app.util

import activityresult.ContactPermissionRequest
import activityresult.FaceScanLogic
import android.Manifest
import android.view.View
import android.util.Log
import androidx.fragment.app.FragmentActivity
import util.CommonUtils
import app.bridge.factory.LivenessCallback
import app.clicks.SwitchClickListener
import app.common.prefs.AppUtils2
import common.AppUtils2 as DialogUtils
import app.liveness.selfie.LivenessErrorCode
import app.liveness.ui.LivenessLauncher
import logging.Logger2
import app.network2.FaceCaptureEvents
import com.permissionx.guolindev.PermissionX
import app.resources9.CoreResourceRefs
import com.jalrevo.lib.liveness.model.AuthenticationRequest
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.base.BaseFragment
import com.galviza.jalrevo.core.init.LivenessTask
import com.galviza.jalrevo.core.util.ScanFaceLogicUtil
import face.security.device.api.FaceSecDevice
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.CallbackRouter

class FaceScanManager {

    /**
     * Held weakly so a pending scan does not keep a finished activity in memory; once the activity
     * is collected, dialogs are skipped.
     */
    private var activityRef: WeakReference<FragmentActivity?>? = null
    /**
     * Public so LivenessCallback, which is built with this manager, can reach it; every start call
     * replaces it.
     */
    var callback: ScanFaceLogicUtil.IScanFaceResultCallBack? = null
    private var permissionLauncher: FaceScanLogic? = null
    private var scene: Int = 0
    private var bizId: String? = null
    var requestId: String? = null
    private var extra: String? = null

    companion object {
        /**
         * 单例实例，延迟加载
         */
        @get:JvmName("getInstanceProperty") val instance by lazy { FaceScanManager() }

        fun getInstance(): FaceScanManager {
            return instance
        }

        /**
         * Java callers' form of the fragment start: [manager]'s startWithFragment.
         */
        @JvmStatic
        fun startFaceScan(
            manager: FaceScanManager,
            fragment: BaseFragment?,
            scene: Int,
            callback: ScanFaceLogicUtil.IScanFaceResultCallBack?,
            requestPermissionLauncher: FaceScanLogic,
            bizId: String?,
            supportZoom: Boolean,
        ) = manager.startWithFragment(fragment, scene, callback, requestPermissionLauncher, bizId, supportZoom)
    }

    /**
     * [startWithActivity] under the name its callers use.
     */
    fun startFaceScan(
        activity: FragmentActivity?,
        scene: Int,
        callback: ScanFaceLogicUtil.IScanFaceResultCallBack?,
        requestPermissionLauncher: FaceScanLogic,
        bizId: String?,
        extra: String? = null,
    ) = startWithActivity(activity, scene, callback, requestPermissionLauncher, bizId, extra)

    /**
     * [startWithFragment] under the name its callers use.
     */
    fun startFaceScan(
        fragment: BaseFragment?,
        scene: Int,
        callback: ScanFaceLogicUtil.IScanFaceResultCallBack?,
        requestPermissionLauncher: FaceScanLogic,
        bizId: String?,
        supportZoom: Boolean,
    ) = startWithFragment(fragment, scene, callback, requestPermissionLauncher, bizId, supportZoom)

    /**
     * 从Activity场景启动
     */
    fun startWithActivity(
        activity: FragmentActivity?,
        scene: Int,
        callback: ScanFaceLogicUtil.IScanFaceResultCallBack?,
        requestPermissionLauncher: FaceScanLogic,
        bizId: String?,
        extra: String? = null,
    ) {
        this.scene = scene
        this.bizId = bizId
        this.activityRef = WeakReference(activity)
        this.callback = callback
        permissionLauncher = requestPermissionLauncher
        this.extra = extra

        // 检查相机权限
        requestCameraPermission()
    }

    /**
     * 从Fragment场景启动
     */
    fun startWithFragment(
        fragment: BaseFragment?,
        scene: Int,
        callback: ScanFaceLogicUtil.IScanFaceResultCallBack?,
        requestPermissionLauncher: FaceScanLogic,
        bizId: String?,
        supportZoom: Boolean,
    ) {
        // A null fragment leaves all stored state untouched and starts nothing; extra is reset so
        // a value from an earlier activity start is not sent again.
        if (fragment != null) {
            val activity = fragment.activity
            this.scene = scene
            this.bizId = bizId
            this.activityRef = WeakReference(activity)
            this.callback = callback
            permissionLauncher = requestPermissionLauncher
            this.extra = null

            // 检查相机权限
            requestCameraPermission()
        }
    }

    /**
     * 请求相机权限
     */
    fun requestCameraPermission() {
        // When the permission is missing and no launcher was stored, nothing happens and the
        // callback is never told.
        if (CommonUtils.hasAllPermissions(BaseApplication.getContext(), Manifest.permission.CAMERA)) {
            startLiveness()
        } else {
            // The three lambdas handle a grant, a plain denial, and a denial that supplies a
            // follow-up ContactPermissionRequest, which the dialog's confirm button then launches.
            permissionLauncher?.let { launcher ->
                launcher.requestPermission(
                    "android.permission.CAMERA",
                    { startLiveness() },
                    { showPermissionDeniedDialog(null) },
                    { settingsLauncher: ContactPermissionRequest ->
                        showPermissionDeniedDialog(settingsLauncher)
                    },
                )
            }
        }
    }

    /**
     * 启动活体检测
     */
    private fun startLiveness() {
        // Tells the caller that work has begun before any check, so this runs even when the SDK
        // turns out to be uninitialized.
        callback?.onProcessing()
        Logger2.e("Face", "initAliParams: jalrevo")

        // Every new scan starts with a retry counter of zero; lastScene is recorded below on the
        // same shared launcher.
        LivenessLauncher.retryCount = 0
        LivenessTask.initLiveness(activityRef?.get()?.application)
        // The activity is required from here on; a collected one throws.
        val activity = activityRef?.get() as FragmentActivity
        // The request carries no requestId field; extra travels as extendInfo.
        val authenticationRequest =
            AuthenticationRequest(scene = scene, bizId = bizId, extendInfo = extra)

        val livenessCallback = LivenessCallback(this)
        LivenessLauncher.lastScene = authenticationRequest.scene
        // The branches are exclusive: an uninitialized SDK stops here, a granted camera goes
        // straight to verification, and otherwise PermissionX asks again while CallbackRouter
        // carries the request and callback on.
        if (!LivenessLauncher.initialized) {
            // 活体SDK未初始化，直接回调中断并上报
            val errorCode = LivenessErrorCode.LiveIDNotInit
            livenessCallback.onInterrupted(errorCode.code, errorCode.message, null)
            LivenessLauncher.livenessConfig?.monitor?.let { monitor ->
                val event = FaceCaptureEvents.liveIdNotInit
                // A null scene is reported as -1.
                monitor.report(
                    event.value,
                    mapOf(
                        "event_desc" to event.desc,
                        "scene" to (authenticationRequest.scene ?: -1),
                        "code" to errorCode.code,
                        "msg" to errorCode.message,
                    ),
                )
            }
        } else if (PermissionX.isGranted(activity, "android.permission.CAMERA")) {
            LivenessLauncher.startVerification(activity, authenticationRequest, livenessCallback)
        } else {
            PermissionX.init(activity)
                .permissions("android.permission.CAMERA")
                .request(CallbackRouter(activity, 2, authenticationRequest, livenessCallback))
        }

        // Runs after whichever branch above was taken and is not tied to any lifecycle; failures
        // are only logged, so the scan never waits on the token or fails because of it.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val token = FaceSecDevice.getInstance().getDeviceToken()
                if (token != null) {
                    val code = token.code
                    // Only code 10000 is treated as success; the token string is then saved under
                    // face_guard_device_token.
                    if (10000 == code) {
                        val aliyunToken: String = token.token
                        AppUtils2.putString("face_guard_device_token", aliyunToken)
                        Logger2.j("Face",
                            Log.DEBUG,
                            "AliyunFaceGuard get token success")
                        // The device-token tracking event (type 1) has no sender in this build.
                        Logger2.j("Face", Log.DEBUG, "AliyunFaceGuard device token stored")
                    } else {
                        Logger2.j("Face",
                            Log.DEBUG,
                            "AliyunFaceGuard get token fail code=$code")
                    }
                } else {
                    Logger2.j("Face",
                        Log.DEBUG,
                        "AliyunFaceGuard get token fail, token is null")
                }
            } catch (e: Exception) {
                Logger2.e("Face", "AliyunFaceGuard get token fail, ${e.message}")
            }
        }
    }

    /**
     * 显示权限被拒绝对话框
     */
    private fun showPermissionDeniedDialog(request: ContactPermissionRequest?) {
        // If the activity has been collected, no dialog is shown and the scan stops without
        // notice.
        activityRef?.get()?.let { activity ->
            val dialog = DialogUtils.createDialog(
                context = activity,
                titleRes = CoreResourceRefs.core_opps,
                content = "Please grant camera permission to continue.",
                positiveTextRes = CoreResourceRefs.core_confirm,
                // The pending request asks again or opens the settings page; without one (the
                // first denial) the permission is simply requested again.
                positiveListener = View.OnClickListener {
                    request?.launch() ?: requestCameraPermission()
                },
                negativeTextRes = CoreResourceRefs.core_cancel,
                negativeListener = SwitchClickListener(this, 17),
            )
            dialog.setCancelable(true)
        }
    }

}
