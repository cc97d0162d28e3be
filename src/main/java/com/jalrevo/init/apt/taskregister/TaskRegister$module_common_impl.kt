/*
 * Adds four entries, two per group, whose names point both at each other and at tasks from core.
 */
package com.jalrevo.init.apt.taskregister

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo

class `TaskRegister$module_common_impl`: ModuleTaskRegister {
    override fun register(taskList: MutableList<TaskInfo>) {
        taskList.add(TaskInfo(
            "Late_Task_6",
            "late_init",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("Late_Task_2", "task_live_ness_init"),
            com.galviza.jalrevo.core.fendenex.PreloadReactNativeInitTask()
        ))
        taskList.add(TaskInfo(
            "task_react_native_init",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_init_adsdk"),
            com.galviza.jalrevo.core.fendenex.ReactNativeInitTask()
        ))
        // The only entry in any registrar whose third argument is false; it names Late_Task_6,
        // which is added first in this file.
        taskList.add(TaskInfo(
            "Late_Task_13",
            "late_init",
            false,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("Late_Task_6", "task_live_ness_init"),
            com.galviza.jalrevo.core.init.WebViewInitTask()
        ))
        // Names three core default tasks, and task_remote_config itself names task_firebase_init,
        // so one of the three is also reached through another.
        taskList.add(TaskInfo(
            "task_jalrevo_remote_config",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_init_adsdk", "task_firebase_init", "task_remote_config"),
            com.galviza.jalrevo.core.init.JalreVoRemoteConfigInitTask()
        ))
    }
}
