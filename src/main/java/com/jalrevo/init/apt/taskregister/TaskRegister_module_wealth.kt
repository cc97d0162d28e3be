/*
 * Appends one "default" entry under the name "Task_10" for ManagerMoneyInitTask. It names
 * "task_react_native_init" from TaskRegister_module_common_impl and "task_firebase_init" from
 * TaskRegister_lib_core.
 */
package com.jalrevo.init.apt.taskregister

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo
import com.galviza.jalrevo.valrebex.init.ManagerMoneyInitTask

class TaskRegister_module_wealth : ModuleTaskRegister {
    
    override fun register(taskList: MutableList<TaskInfo>) {
        taskList.add(TaskInfo("Task_10", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_react_native_init", "task_firebase_init"), ManagerMoneyInitTask()))
    }
}
