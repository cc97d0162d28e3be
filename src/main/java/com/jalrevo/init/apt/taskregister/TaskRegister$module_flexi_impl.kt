/*
 * Adds the single entry task_loan_config, which, like Task_10 from managefinance, names only
 * task_react_native_init from module_common_impl.
 */
package com.jalrevo.init.apt.taskregister

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo

class `TaskRegister$module_flexi_impl`: ModuleTaskRegister {
    override fun register(taskList: MutableList<TaskInfo>) {
        taskList.add(TaskInfo(
            "task_loan_config",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_react_native_init"),
            com.galviza.jalrevo.credit.init.LoanBusinessConfigTask()
        ))
    }
}
