/*
 * Registers a background startup task in the late_init group that warms up React Native by
 * creating its React context ahead of first use. It runs only after Late_Task_2 and
 * task_live_ness_init, and its alpha Task is a DevicePreloadTask that is handed this instance.
 */
package com.galviza.jalrevo.core.fendenex

import app.startup.DevicePreloadTask
import android.app.Application
import com.alibaba.android.alpha.Task
import com.facebook.react.ReactApplication
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.base.BaseApplication
import com.galviza.jalrevo.core.init.BaseInitTask

@InitTask(
    name = "Late_Task_6",
    group = "late_init",
    depends = ["Late_Task_2", "task_live_ness_init"],
    background = true
)
class PreloadReactNativeInitTask : BaseInitTask() {
    override fun getTask(application: Application): Task {
        val task = DevicePreloadTask(this, application, getTaskName())
        return task
    }

    override fun getTaskName(): String {
        return "Late_Task_6"
    }


    fun preload() {
        // 尚未开始时在后台创建 React 上下文
        val application = BaseApplication.get()
        if (application is ReactApplication) {
            // Nothing happens unless the application implements ReactApplication and has a host
            // and instance manager. The started-check keeps a second call from starting another
            // context creation.
            val reactInstanceManager =
                application.reactNativeHost?.reactInstanceManager
            if (reactInstanceManager != null && !reactInstanceManager.hasStartedCreatingInitialContext()) {
                reactInstanceManager.createReactContextInBackground()
            }
        }
    }
}
