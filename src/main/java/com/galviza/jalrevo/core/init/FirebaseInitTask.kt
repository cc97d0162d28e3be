package com.galviza.jalrevo.core.init

import android.app.Application
import com.alibaba.android.alpha.Task
import com.google.firebase.FirebaseApp
import com.jalrevo.init.annotation.InitTask

/**
 * Firebase init Task: the other Firebase tasks (remote config, FCM token, Glide) depend on it.
 */
@InitTask(name = FirebaseInitTask.TASK_NAME)
class FirebaseInitTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                initFirebase(application)
                endSection()
            }
        }
    }

    companion object {
        const val TASK_NAME = "task_firebase_init"

        /**
         * Sets up the default Firebase app once; BaseApplication also calls it directly, on the
         * main thread, for the devices DeviceCompatUtils.isUnsupportedDevice names.
         */
        fun initFirebase(application: Application) {
            // A second call (another process or a provider that already ran) returns the same app.
            if (FirebaseApp.getApps(application).isEmpty()) {
                FirebaseApp.initializeApp(application)
            }
        }
    }
}
