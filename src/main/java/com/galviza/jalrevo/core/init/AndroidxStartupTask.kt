package com.galviza.jalrevo.core.init

import android.app.Application
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.startup.AppInitializer
import com.alibaba.android.alpha.Task
import com.jalrevo.init.annotation.InitTask

/**
 * Runs the androidx startup initializers the app's libraries ship (process lifecycle, emoji
 * compat, profile installer) through AppInitializer, at launch with the other default tasks;
 * AppInitializer runs each one once, so an initializer the manifest provider already ran is skipped.
 */
@InitTask(name = AndroidxStartupTask.TASK_NAME)
class AndroidxStartupTask : BaseInitTask() {

    override fun getTaskName(): String = TASK_NAME

    override fun getTask(application: Application): Task {
        return object : Task(taskName) {
            override fun run() {
                beginSection()
                val initializer = AppInitializer.getInstance(application)
                initializer.initializeComponent(ProcessLifecycleInitializer::class.java)
                initializer.initializeComponent(EmojiCompatInitializer::class.java)
                initializer.initializeComponent(ProfileInstallerInitializer::class.java)
                endSection()
            }
        }
    }

    companion object {
        const val TASK_NAME = "task_androidx_startup"
    }
}
