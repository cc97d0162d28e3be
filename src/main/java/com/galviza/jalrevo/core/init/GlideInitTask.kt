package com.galviza.jalrevo.core.init

import android.app.Application
import com.alibaba.android.alpha.Task
import com.bumptech.glide.Glide
import com.jalrevo.init.annotation.InitTask

/**
 * Builds the Glide singleton in the background (memory and disk caches, executors, the app's
 * GlideModeConfig components), so the first image request on the main thread does not pay for it.
 */
@InitTask(
    name = GlideInitTask.TASK_NAME,
    depends = ["task_firebase_init", "task_init_adsdk"],
    background = true,
)
class GlideInitTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                Glide.get(application)
                endSection()
            }
        }
    }

    companion object {
        const val TASK_NAME = "task_glide_init"
    }
}
