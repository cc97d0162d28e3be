/*
 * Adds fourteen startup task entries to a list the caller supplies, one TaskInfo per task, each
 * pairing a string name with a task instance. In this file the second argument is either "default"
 * or "late_init", every entry passes true, 0 and the single tag "PROCESS_ALL", and the sixth
 * argument lists the names of other entries. Some of those names are added by other registers in
 * this package rather than here. register only appends to the list and never checks names, so
 * whatever reads the list afterwards owns the result.
 */
package com.jalrevo.init.apt.taskregister

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo
import com.galviza.jalrevo.core.init.ActivityTraceInitTask
import com.galviza.jalrevo.core.init.AndroidxStartupTask
import com.galviza.jalrevo.core.init.CronetInitTask
import com.galviza.jalrevo.core.init.FirebaseInitTask
import com.galviza.jalrevo.core.init.GetFcmTokenInitTask
import com.galviza.jalrevo.core.init.GlideInitTask
import com.galviza.jalrevo.core.init.InitTask1
import com.galviza.jalrevo.core.init.InitTask4
import com.galviza.jalrevo.core.init.InitTask6
import com.galviza.jalrevo.core.init.LivenessTask
import com.galviza.jalrevo.core.init.RemoteConfigInitTask
import com.galviza.jalrevo.core.init.late.LateInitTask1
import com.galviza.jalrevo.core.init.late.LateInitTask2
import com.galviza.jalrevo.core.init.late.SafePinConfigInitTask

class TaskRegister_lib_core : ModuleTaskRegister {
    
    override fun register(taskList: MutableList<TaskInfo>) {
        taskList.add(TaskInfo("task_activity_trace", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_remote_config"), ActivityTraceInitTask()))
        taskList.add(TaskInfo("task_androidx_startup", "default", true, 0, arrayOf("PROCESS_ALL"), emptyArray(), AndroidxStartupTask()))
        taskList.add(TaskInfo("task_cronet", "late_init", true, 0, arrayOf("PROCESS_ALL"), emptyArray(), CronetInitTask()))
        taskList.add(TaskInfo("task_firebase_init", "default", true, 0, arrayOf("PROCESS_ALL"), emptyArray(), FirebaseInitTask()))
        taskList.add(TaskInfo("task_get_fcm_token", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_firebase_init"), GetFcmTokenInitTask()))
        // Names "task_init_adsdk", which is appended on the next line, so list order does not
        // follow these name references and a reader of the list cannot assume named entries come
        // earlier.
        taskList.add(TaskInfo("task_glide_init", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_firebase_init", "task_init_adsdk"), GlideInitTask()))
        taskList.add(TaskInfo("task_init_adsdk", "default", true, 0, arrayOf("PROCESS_ALL"), emptyArray(), InitTask1()))
        taskList.add(TaskInfo("task_gaid_init", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_init_adsdk", "task_firebase_init"), InitTask4()))
        taskList.add(TaskInfo("Task_6", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_remote_config"), InitTask6()))
        taskList.add(TaskInfo("task_live_ness_init", "late_init", true, 0, arrayOf("PROCESS_ALL"), emptyArray(), LivenessTask()))
        taskList.add(TaskInfo("task_remote_config", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_firebase_init"), RemoteConfigInitTask()))
        taskList.add(TaskInfo("Late_Task_1", "late_init", true, 0, arrayOf("PROCESS_ALL"), arrayOf("Late_Task_2", "task_live_ness_init"), LateInitTask1()))
        taskList.add(TaskInfo("Late_Task_2", "late_init", true, 0, arrayOf("PROCESS_ALL"), emptyArray(), LateInitTask2()))
        // "Late_Task_10" is not registered in this file; TaskRegister_module_main_impl adds it, so
        // the referenced name exists in the list only after that register has also run.
        taskList.add(TaskInfo("Late_Task_11", "late_init", true, 0, arrayOf("PROCESS_ALL"), arrayOf("Late_Task_2", "Late_Task_10"), SafePinConfigInitTask()))
    }
}
