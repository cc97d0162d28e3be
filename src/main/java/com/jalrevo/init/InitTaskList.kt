/*
 * Collects the startup task descriptions from every module into one list. Each generated register
 * class appends its own TaskInfo entries to the shared mutable list, so the call order here fixes
 * the order of the returned list.
 */
package com.jalrevo.init

import com.jalrevo.init.annotation.TaskInfo
import com.jalrevo.init.apt.taskregister.TaskRegister_lib_core
import com.jalrevo.init.apt.taskregister.TaskRegister_module_account_impl
import com.jalrevo.init.apt.taskregister.TaskRegister_module_common_impl
import com.jalrevo.init.apt.taskregister.TaskRegister_module_flexi_impl
import com.jalrevo.init.apt.taskregister.TaskRegister_module_main_impl
import com.jalrevo.init.apt.taskregister.TaskRegister_module_wealth

object InitTaskList{

    fun getTaskList(): List<TaskInfo> {
        val taskList = mutableListOf<TaskInfo>()
        // Library core registers first, so its tasks lead the list.
        TaskRegister_lib_core().register(taskList)
        TaskRegister_module_wealth().register(taskList)
        TaskRegister_module_common_impl().register(taskList)
        TaskRegister_module_main_impl().register(taskList)
        TaskRegister_module_account_impl().register(taskList)
        TaskRegister_module_flexi_impl().register(taskList)
        return taskList
    }
}
