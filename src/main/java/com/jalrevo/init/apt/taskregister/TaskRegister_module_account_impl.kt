/*
 * Appends two TaskInfo entries for the AppsFlyer task classes. The early one is in "default" and
 * names "task_firebase_init" and "task_init_adsdk", both added by TaskRegister_lib_core; the
 * "late_init" one names no other entry.
 */
package com.jalrevo.init.apt.taskregister

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo
import com.galviza.jalrevo.account.init.EarlyAppsFlyerInitTask
import com.galviza.jalrevo.account.init.LateAppsFlyerInitTask

class TaskRegister_module_account_impl : ModuleTaskRegister {
    
    override fun register(taskList: MutableList<TaskInfo>) {
        taskList.add(TaskInfo("task_init_appsflyer", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_firebase_init", "task_init_adsdk"), EarlyAppsFlyerInitTask()))
        taskList.add(TaskInfo("Late_Task_4", "late_init", true, 0, arrayOf("PROCESS_ALL"), emptyArray(), LateAppsFlyerInitTask()))
    }
}
