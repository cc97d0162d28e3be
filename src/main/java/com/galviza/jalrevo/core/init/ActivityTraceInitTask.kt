package com.galviza.jalrevo.core.init

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.camera.DeferredActionRunner
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.base.BaseActivity
import com.galviza.jalrevo.util.ActivityUtils
import com.jalrevo.init.annotation.InitTask
import com.jalrevo.lib.apm.network.NQEManager
import com.jalrevo.lib.apm.network.bean.NQEQualityBean
import com.jalrevo.lib.apm.network.impl.OnNetworkStateChangeListener

/**
 * Starts the network quality estimation (NQEManager) and follows its quality changes: each
 * change is handed, on the main thread, to the activity on top, whose onNetworkStateChanged
 * shows the offline / unstable prompts its settings allow.
 */
@InitTask(name = ActivityTraceInitTask.TASK_NAME, depends = ["task_remote_config"])
class ActivityTraceInitTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                NQEManager.init(application)
                NQEManager.addNetworkStateChangeListener(object : OnNetworkStateChangeListener {
                    override fun onNetworkStateChanged(
                        preNetworkQualityType: Int?, networkQualityType: Int?, nqeQuality: NQEQualityBean?
                    ) {
                        val activity = ActivityUtils.getTopActivity() as? BaseActivity ?: return
                        mainHandler.post(
                            DeferredActionRunner(activity, preNetworkQualityType, networkQualityType, nqeQuality, 18)
                        )
                    }
                })
                endSection()
            }
        }
    }

    companion object {
        const val TASK_NAME = "task_activity_trace"

        private val mainHandler = Handler(Looper.getMainLooper())

        /** Hands a network quality change to [activity] (DeferredActionRunner kind 18). */
        @JvmStatic
        fun reportNetworkQuality(
            activity: BaseActivity, preNetworkQualityType: Int?, networkQualityType: Int?, nqeQuality: NQEQualityBean?
        ) {
            activity.onNetworkStateChanged(preNetworkQualityType ?: 0, networkQualityType ?: 0, nqeQuality)
        }
    }
}
