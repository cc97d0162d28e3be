package com.galviza.jalrevo.core.init

import android.app.Application
import app.callbacks2.MultiCallback
import app.util.AppCommonUtils
import com.alibaba.android.alpha.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.jalrevo.init.annotation.InitTask
import logging.Logger2
import com.google.android.gms.tasks.Task as GmsTask

/**
 * Fetches the FCM token once Firebase is up and hands it to AppCommonUtils.handleFcmToken, which
 * stores it and reports it.
 */
@InitTask(name = GetFcmTokenInitTask.TASK_NAME, depends = ["task_firebase_init"])
class GetFcmTokenInitTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                try {
                    @Suppress("UNCHECKED_CAST")
                    val tokenTask = FirebaseMessaging.getInstance().token as GmsTask<Any?>
                    tokenTask.addOnCompleteListener(MultiCallback(21, tokenTask, tokenTask))
                } catch (e: Exception) {
                    Logger2.e("InitTask", "getFcmToken: ", e)
                }
                endSection()
            }
        }
    }

    companion object {
        const val TASK_NAME = "task_get_fcm_token"

        /**
         * A failed fetch is only logged; the stored token stays as it was.
         */
        @JvmStatic
        fun handleTokenComplete(tokenSource: GmsTask<Any?>, token: GmsTask<String>, task: GmsTask<Any?>) {
            if (!task.isSuccessful) {
                Logger2.e("InitTask", "getFcmToken failed: ", task.exception)
                return
            }
            AppCommonUtils.handleFcmToken(token.result)
        }
    }
}
