package com.galviza.jalrevo.valrebex.init

import android.app.Application
import app.init.valrebex.InterestRateConfigTask
import app.init.valrebex.fetchInterestRateCoroutine
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.init.BaseInitTask
import com.jalrevo.init.annotation.InitTask
import kotlinx.coroutines.runBlocking

/**
 * The wealth module's start task ("Task_10"): loads the interest-rate configuration (the interest
 * switch and rates kept in InterestRateConfigHolder) once React Native and Firebase are set up.
 */
@InitTask(
    name = ManagerMoneyInitTask.TASK_NAME,
    depends = ["task_react_native_init", "task_firebase_init"],
    background = true,
)
class ManagerMoneyInitTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task = InterestRateConfigTask(this)

    /** Runs on the task's worker thread; a failed request leaves the previous configuration. */
    fun getInterestRateConfig() {
        runBlocking {
            fetchInterestRateCoroutine()
        }
    }

    companion object {
        const val TASK_NAME = "Task_10"
    }
}
