package com.galviza.jalrevo.core.init

import android.app.Application
import com.alibaba.android.alpha.Task
import com.google.firebase.crashlytics.internal.concurrency.ListenerDispatcher
import face.security.device.api.FaceSecDevice
import logging.Logger2

/**
 * Starts the face-guard device SDK once Firebase and the FCM token are up, so FaceScanManager can
 * ask it for a device token later. The init result comes back through ListenerDispatcher (FaceSecInitListener).
 */
class FaceGuardInitTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task = SdkInitTask(application)

    private inner class SdkInitTask(private val application: Application) : Task(TASK_NAME) {
        override fun run() {
            beginSection()
            try {
                FaceSecDevice.getInstance().init(application, ListenerDispatcher(this@FaceGuardInitTask, 2))
            } catch (e: Exception) {
                Logger2.e("InitTask", "initFaceGuard: ", e)
            }
            endSection()
        }
    }

    companion object {
        const val TASK_NAME = "task_init_FaceGuard"
    }
}

/** The SDK's init result (ListenerDispatcher's FaceSecInitListener). */
object `FaceGuardInitTask$getTask$1` {

    @JvmStatic
    fun onFaceSecInitFinish(initTask: FaceGuardInitTask, code: Int) {
        // Only CODE_SUCCESS leaves the SDK able to issue device tokens; any other code is logged.
        if (code == FaceSecDevice.CODE_SUCCESS) {
            Logger2.debug("InitTask", "${initTask.taskName}: face guard ready")
        } else {
            Logger2.error("InitTask", "${initTask.taskName}: face guard init failed, code $code")
        }
    }
}
