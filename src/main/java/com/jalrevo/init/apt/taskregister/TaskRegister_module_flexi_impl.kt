/*
 * Appends one "default" entry for LoanBusinessConfigTask that names three other entries:
 * "task_react_native_init" from TaskRegister_module_common_impl and two from
 * TaskRegister_lib_core.
 */
package com.jalrevo.init.apt.taskregister

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo
import com.galviza.jalrevo.credit.init.LoanBusinessConfigTask

class TaskRegister_module_flexi_impl : ModuleTaskRegister {
    
    override fun register(taskList: MutableList<TaskInfo>) {
        taskList.add(TaskInfo("task_loan_config", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_react_native_init", "task_firebase_init", "task_remote_config"), LoanBusinessConfigTask()))
    }
}
