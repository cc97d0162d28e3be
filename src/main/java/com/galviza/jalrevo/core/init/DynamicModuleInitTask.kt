package com.galviza.jalrevo.core.init

import android.app.Application
import com.alibaba.android.alpha.Task
import com.galviza.jalrevo.core.fendenex.PPRnDynamicSoUtils
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.jalrevo.init.annotation.InitTask

/**
 * Makes the dynamically delivered modules usable in this process (SplitCompat) and hands every
 * split-install session update to the dynamic native libraries' state listener
 * (PPRnDynamicSoUtils.stateListener, which passes it on to the install listener set then).
 */
@InitTask(name = DynamicModuleInitTask.TASK_NAME, depends = ["task_firebase_init"], background = true)
class DynamicModuleInitTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                SplitCompat.install(application)
                SplitInstallManagerFactory.create(application).registerListener(PPRnDynamicSoUtils.stateListener)
                endSection()
            }
        }
    }

    companion object {
        const val TASK_NAME = "task_dynamic_module"
    }
}
