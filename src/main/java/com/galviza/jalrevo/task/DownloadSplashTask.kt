package com.galviza.jalrevo.task

import android.app.Application
import app.init.tasks.DownloadSplashAlphaTask
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.init.BaseInitTask

/**
 * Downloads the splash ad image in the background, after Late_Task_2 and the liveness init.
 */
@InitTask(
    name = "Late_Task_9",
    group = "late_init",
    background = true,
    depends = ["Late_Task_2", "task_live_ness_init"]
)
class DownloadSplashTask : BaseInitTask() {

    override fun getTaskName(): String {
        return "Late_Task_9"
    }

    override fun getTask(application: Application): Task {
        return DownloadSplashAlphaTask(this, getTaskName())
    }
}
