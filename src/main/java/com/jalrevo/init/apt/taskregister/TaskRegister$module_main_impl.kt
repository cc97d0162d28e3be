/*
 * Adds seven entries, three in the default group and four in late_init. FinalTaskRegister runs
 * this registrar first, so these entries open the shared list.
 */
package com.jalrevo.init.apt.taskregister

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo

class `TaskRegister$module_main_impl`: ModuleTaskRegister {
    override fun register(taskList: MutableList<TaskInfo>) {
        // All three default entries here name the same pair, task_init_adsdk and
        // task_firebase_init, and both are core tasks that name nothing.
        taskList.add(TaskInfo(
            "task_home_menu_init",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_init_adsdk", "task_firebase_init"),
            com.galviza.jalrevo.task.HomeMenuConfigTask()
        ))
        taskList.add(TaskInfo(
            "Late_Task_7",
            "late_init",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("Late_Task_2", "task_live_ness_init"),
            com.galviza.jalrevo.task.LocalNotificationTask()
        ))
        taskList.add(TaskInfo(
            "task_welcome_new_user_init",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_init_adsdk", "task_firebase_init"),
            com.galviza.jalrevo.task.WelcomeNewUserConfigTask()
        ))
        // Names Late_Task_1 and Late_Task_4 from core, and Late_Task_1 in turn names Late_Task_2
        // and task_live_ness_init, making this chain three entries deep.
        taskList.add(TaskInfo(
            "Late_Task_8",
            "late_init",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("Late_Task_1", "Late_Task_4"),
            com.galviza.jalrevo.task.VagueConfigTask()
        ))
        taskList.add(TaskInfo(
            "task_update_config_init",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_init_adsdk", "task_firebase_init"),
            com.galviza.jalrevo.task.UpdateUserConfigTask()
        ))
        // Late_Task_11 in core names this entry, so renaming or removing it leaves that reference
        // with no matching entry.
        taskList.add(TaskInfo(
            "Late_Task_10",
            "late_init",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_live_ness_init"),
            com.galviza.jalrevo.task.StartPushServiceTask()
        ))
        taskList.add(TaskInfo(
            "Late_Task_9",
            "late_init",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("Late_Task_2", "task_live_ness_init"),
            com.galviza.jalrevo.task.DownloadSplashTask()
        ))
    }
}
