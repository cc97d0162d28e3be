package com.galviza.jalrevo.task

import android.app.Application
import app.init.tasks.VagueConfigAlphaTask
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.init.BaseInitTask

/**
 * Registers the close-system-dialogs receiver when the "featureTaskVague" setting is on; runs in
 * the background after Late_Task_1 and Late_Task_4.
 */
@InitTask(
    name = "Late_Task_8",
    group = "late_init",
    background = true,
    depends = ["Late_Task_1", "Late_Task_4"]
)
class VagueConfigTask : BaseInitTask() {

    override fun getTaskName(): String {
        return "Late_Task_8"
    }

    override fun getTask(application: Application): Task {
        return VagueConfigAlphaTask(this, getTaskName())
    }
}
