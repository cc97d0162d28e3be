/*
 * Appends six TaskInfo entries, some in "default" and some in "late_init". Names they reference,
 * such as "Late_Task_1", "task_live_ness_init" and "task_firebase_init", come from
 * TaskRegister_lib_core, while "Late_Task_6" is added in this file.
 */
package com.jalrevo.init.apt.taskregister

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo
import com.galviza.jalrevo.core.init.AppListCollectInitTask
import com.galviza.jalrevo.core.init.FaceGuardInitTask
import com.galviza.jalrevo.core.init.JalreVoRemoteConfigInitTask
import com.galviza.jalrevo.core.init.WebViewInitTask
import com.galviza.jalrevo.core.fendenex.PreloadReactNativeInitTask
import com.galviza.jalrevo.core.fendenex.ReactNativeInitTask

class TaskRegister_module_common_impl : ModuleTaskRegister {
    
    override fun register(taskList: MutableList<TaskInfo>) {
        taskList.add(TaskInfo("Late_Task_15", "late_init", true, 0, arrayOf("PROCESS_ALL"), arrayOf("Late_Task_1"), AppListCollectInitTask()))
        taskList.add(TaskInfo("task_init_FaceGuard", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_firebase_init", "task_get_fcm_token"), FaceGuardInitTask()))
        taskList.add(TaskInfo("task_jalrevo_remote_config", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_init_adsdk", "task_firebase_init"), JalreVoRemoteConfigInitTask()))
        // This is the only entry in these registers whose third argument is false. It also names
        // "Late_Task_6", which is appended on the following line, so references can point forward
        // in the list.
        taskList.add(TaskInfo("Late_Task_13", "late_init", false, 0, arrayOf("PROCESS_ALL"), arrayOf("Late_Task_6", "task_live_ness_init"), WebViewInitTask()))
        taskList.add(TaskInfo("Late_Task_6", "late_init", true, 0, arrayOf("PROCESS_ALL"), arrayOf("Late_Task_2", "task_live_ness_init"), PreloadReactNativeInitTask()))
        taskList.add(TaskInfo("task_react_native_init", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_init_adsdk"), ReactNativeInitTask()))
    }
}
