/*
 * Appends the core module's fourteen TaskInfo entries to the shared list, nine in the "default"
 * group and five in "late_init", creating each task object as soon as register runs. In every
 * registrar, the names in an entry's sixth argument point at tasks of the same group, and some of
 * those tasks come from other registrars.
 */
package com.jalrevo.init.apt.taskregister

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo

class `TaskRegister$core`: ModuleTaskRegister {
    /**
     * List position does not put a named task first: task_gaid_init names task_init_adsdk, added
     * last here, and task_firebase_init, added fifth.
     */
    override fun register(taskList: MutableList<TaskInfo>) {
        // Chains run three deep, for example task_jalrevo_remote_config names task_remote_config,
        // which names task_firebase_init.
        taskList.add(TaskInfo(
            "task_remote_config",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_firebase_init"),
            com.galviza.jalrevo.core.init.RemoteConfigInitTask()
        ))
        // Names nothing itself, yet six late_init entries across the registrars name it.
        taskList.add(TaskInfo(
            "task_live_ness_init",
            "late_init",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf(),
            com.galviza.jalrevo.core.init.LivenessTask()
        ))
        taskList.add(TaskInfo(
            "task_dynamic_module",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_firebase_init"),
            com.galviza.jalrevo.core.init.DynamicModuleInitTask()
        ))
        taskList.add(TaskInfo(
            "task_gaid_init",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_init_adsdk", "task_firebase_init"),
            com.galviza.jalrevo.core.init.InitTask4()
        ))
        // This entry and task_init_adsdk name no other task, and every other default entry reaches
        // one or both of them through its names.
        taskList.add(TaskInfo(
            "task_firebase_init",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf(),
            com.galviza.jalrevo.core.init.FirebaseInitTask()
        ))
        taskList.add(TaskInfo(
            "Late_Task_4",
            "late_init",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf(),
            com.galviza.jalrevo.core.init.late.LateInitTask4()
        ))
        // Late_Task_10 matches no entry in this file; it matches only because FinalTaskRegister
        // also runs module_main_impl.
        taskList.add(TaskInfo(
            "Late_Task_11",
            "late_init",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("Late_Task_2", "Late_Task_10"),
            com.galviza.jalrevo.core.init.late.SafePinConfigInitTask()
        ))
        // Names nothing itself, and five late_init entries name it.
        taskList.add(TaskInfo(
            "Late_Task_2",
            "late_init",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf(),
            com.galviza.jalrevo.core.init.late.LateInitTask2()
        ))
        taskList.add(TaskInfo(
            "Late_Task_1",
            "late_init",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("Late_Task_2", "task_live_ness_init"),
            com.galviza.jalrevo.core.init.late.LateInitTask1()
        ))
        taskList.add(TaskInfo(
            "task_activity_trace",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_remote_config"),
            com.galviza.jalrevo.core.init.ActivityTraceInitTask()
        ))
        taskList.add(TaskInfo(
            "task_glide_init",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_firebase_init", "task_init_adsdk"),
            com.galviza.jalrevo.core.init.GlideInitTask()
        ))
        taskList.add(TaskInfo(
            "task_get_fcm_token",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_firebase_init"),
            com.galviza.jalrevo.core.init.GetFcmTokenInitTask()
        ))
        taskList.add(TaskInfo(
            "Task_6",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_remote_config"),
            com.galviza.jalrevo.core.init.InitTask6()
        ))
        taskList.add(TaskInfo(
            "task_init_adsdk",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf(),
            com.galviza.jalrevo.core.init.InitTask1()
        ))
    }
}
