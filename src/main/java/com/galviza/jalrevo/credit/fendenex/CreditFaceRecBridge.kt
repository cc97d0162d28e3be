/*
 * Starts face recognition for a bridge call and later returns the outcome as a FaceRecResult. Each
 * instance registers itself with the default EventBus when it is created. onHandle either routes
 * to a scan screen or drives a headless LoanCreditFaceRecFragment, and it reports immediate errors
 * through notifyError or notifyErrorMessage. The success or failure of a started scan arrives
 * later as a MessageEvent on the main thread. onReceiveEventBus turns that event into the result
 * and then unregisters.
 */
package com.galviza.jalrevo.credit.fendenex

import logging.Logger2
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.didi.drouter.annotation.Service
import com.jalrevo.lib.bridge.BaseBridge
import com.jalrevo.lib.bridge.IBridge
import com.jalrevo.lib.bridge.IBridgeCallback
import com.jalrevo.lib.bridge.SyncBridge
import com.galviza.jalrevo.core.bean.message.MessageEvent
import com.galviza.jalrevo.credit.bean.FaceRecParam
import com.galviza.jalrevo.credit.bean.FaceRecResult
import com.galviza.jalrevo.credit.ui.fragment.LoanCreditFaceRecFragment
import com.blankj.utilcode.util.PermissionUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.ThreadMode

/**
 * Description：JalreVoCredit人脸识别
 */
@Service(
    function = [IBridge::class],
    priority = 1,
    alias = ["/credit/faceRec"]
)
class CreditFaceRecBridge : SyncBridge<FaceRecParam>() {

    /**
     * Registering here rather than in onHandle puts the subscriber in place before any scan can
     * start. The isRegistered check stops a second register call, which EventBus rejects with an
     * exception.
     */
    init {
        Logger2.log("CreditFaceRecBridge", 3, "init >>> $this")
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onHandle(params: FaceRecParam?, callback: IBridgeCallback?) {
        Logger2.log("CreditFaceRecBridge", 3, ">>> routerParam=$params}")
        val currentActivity = activity
        if (currentActivity == null) {
            notifyError(IllegalStateException("current activity is null"))
            return
        }
        // Any non-null scene skips the fragment path. extra_type is the scene parsed as an Int, so
        // "3" gives 3 and a non-numeric value gives 0. No result is sent here, and the caller
        // waits for the EventBus event.
        if (params?.scene != null) {
            ARouter.getInstance().build("/main/palm_safe_scan_face")
                .withInt("extra_type", params.scene?.toIntOrNull() ?: 0)
                .withString("extra_flag", "1")
                .withString("business_data", null)
                .navigation()
            return
        }
        // Failures reported by the fragment ignore the code and pass on only the message, with a
        // null message turned into an empty string.
        val faceRecCallback = LoanCreditFaceRecFragment.FaceRecCallback { _, message ->
            notifyErrorMessage(message.orEmpty())
        }
        Logger2.log("LoanCreditFaceRecManager", 3, "startFaceRec >>> $currentActivity")
        if (currentActivity is FragmentActivity) {
            val supportFragmentManager = currentActivity.supportFragmentManager
            Logger2.log("LoanCreditFaceRecManager", 3, "getFaceRecFragment >>>>")
            // Reuse the headless face recognition fragment if it is already attached
            var fragment =
                supportFragmentManager.findFragmentByTag("LoanCreditFaceRecManager") as LoanCreditFaceRecFragment?
            if (fragment == null) {
                fragment = LoanCreditFaceRecFragment()
                // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached
                // before its launchers are used below. It also does not throw if the activity
                // state has already been saved.
                supportFragmentManager.beginTransaction()
                    .add(fragment, "LoanCreditFaceRecManager")
                    .commitNowAllowingStateLoss()
            }
            Logger2.log(fragment.TAG, 3, "startFaceRec >>>")
            try {
                fragment.faceRecCallback = faceRecCallback
                // If the camera permission is granted, the scan starts directly. Otherwise the
                // fragment's permission launcher asks for the permission first.
                if (PermissionUtils.isGranted("android.permission.CAMERA")) {
                    fragment.launchFaceRec()
                } else {
                    fragment.permissionLauncher.launch(arrayOf("android.permission.CAMERA"))
                }
            } catch (e: Exception) {
                // An exception here is only printed, and the caller receives no error from this
                // path.
                e.printStackTrace()
            }
        } else {
            // A host that is not a FragmentActivity cannot hold the fragment, so the failure goes
            // through the same callback, which sends "activity is illegal".
            faceRecCallback.onFaceRecFailed("1001", "activity is illegal")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        Logger2.log("CreditFaceRecBridge", 3, "onDestroy >>>")
        EventBus.getDefault().unregister(this)
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveEventBus(messageEvent: MessageEvent?) {
        if (messageEvent == null) return
        // 517: face recognition result
        if (messageEvent.eventType == 517) {
            val resultStatus = messageEvent.eventObj
            val resultInfo = messageEvent.eventContent
            Logger2.log(
                "CreditFaceRecBridge",
                3,
                "onReceiveEventBus >>> faceRec result: $resultStatus, $resultInfo"
            )
            val result = FaceRecResult().apply {
                this.result = resultStatus
                // Status 1 means success, and the info becomes param. Any other status, including
                // null, puts the info in errorMessage instead.
                this.param = if (resultStatus == 1) resultInfo else null
                this.errorMessage = if (resultStatus != 1) resultInfo else null
            }
            BaseBridge.notifyResult(this, result)
            // Unregistering after the first result stops later result events from reaching this
            // instance.
            EventBus.getDefault().unregister(this)
        }
    }
}
