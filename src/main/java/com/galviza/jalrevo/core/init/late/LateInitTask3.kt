/*
 * Defines a task named Late_Task_3 whose run only calls beginSection and then endSection. It has
 * no @InitTask annotation.
 */
package com.galviza.jalrevo.core.init.late

import android.app.Application
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.init.BaseInitTask

class LateInitTask3 : BaseInitTask() {

    override fun getTaskName(): String = "Late_Task_3"

    override fun getTask(application: Application): Task =
        object : Task(getTaskName()) {
            override fun run() {
                beginSection()
                endSection()
            }
        }
}
