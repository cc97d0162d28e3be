/*
 * Configures the AutoSize library as a startup task: getTask returns an alpha Task, named by
 * getTaskName, whose run turns AutoSize logging off, initializes it with the application, then
 * turns off device-size use, with the setup placed between beginSection and endSection.
 */
package me.jessyan.autosize

import android.app.Application
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.InitTask
import com.galviza.jalrevo.core.init.BaseInitTask

@InitTask(name = "task_autosize_config", background = true)
class AutoSizeTask: BaseInitTask() {

    override fun getTaskName() = "task_autosize_config"

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                AutoSizeConfig.getInstance()
                    .setLog(false)
                    .init(application )
                    .setUseDeviceSize(false)
                endSection()
            }
        }
    }
}
