package com.galviza.jalrevo.core.init

import android.app.Application
import app.util.StatisticsUtil
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.base.BaseApplication
import com.jalrevo.init.annotation.InitTask

/**
 * Sets up the statistics channels once Firebase and its remote config are there (the remote
 * config hands down the statistic event filter StatisticsUtil checks every event against):
 * Firebase Analytics with the app's user properties, GrowingIO (on the main thread) and, for a
 * member already logged in, the member id on every channel.
 */
@InitTask(name = InitTask6.TASK_NAME, depends = ["task_remote_config"], background = true)
class InitTask6 : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                val statistics = StatisticsUtil.getInstance()
                if (BaseApplication.hasLogin()) {
                    statistics.updateUserId(BaseApplication.getInstance().user?.memberId)
                }
                endSection()
            }
        }
    }

    companion object {
        const val TASK_NAME = "Task_6"
    }
}
