/*
 * Adds one default-group entry, Task_10, whose only named task, task_react_native_init, is
 * registered by module_common_impl rather than here.
 */
package com.jalrevo.init.apt.taskregister

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo

class `TaskRegister$managefinance`: ModuleTaskRegister {
    override fun register(taskList: MutableList<TaskInfo>) {
        taskList.add(TaskInfo(
            "Task_10",
            "default",
            true,
            0,
            arrayOf("PROCESS_ALL"),
            arrayOf("task_react_native_init"),
            com.galviza.jalrevo.valrebex.init.ManagerMoneyInitTask()
        ))
    }
}
