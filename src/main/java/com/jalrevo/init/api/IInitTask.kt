/*
 * Startup task contract: a unique name and a factory for its Alpha Task.
 */
package com.jalrevo.init.api

import android.app.Application
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.ITask

interface IInitTask: ITask {
    fun getTaskName(): String

    fun getTask(application: Application): Task
}
