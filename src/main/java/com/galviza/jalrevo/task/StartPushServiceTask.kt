package com.galviza.jalrevo.task

import android.app.Application
import app.init.tasks.StartPushServiceAlphaTask
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.init.BaseInitTask

/**
 * Starts the push service in the background, after the liveness init task.
 */
@InitTask(
    name = "Late_Task_10",
    group = "late_init",
    background = true,
    depends = ["task_live_ness_init"]
)
class StartPushServiceTask : BaseInitTask() {

    override fun getTaskName(): String {
        return "Late_Task_10"
    }

    override fun getTask(application: Application): Task {
        return StartPushServiceAlphaTask(this, application, getTaskName())
    }
}
