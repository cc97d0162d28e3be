/*
 * Builds one list of TaskInfo entries by running five module registrars during construction, each
 * appending its entries to taskList.
 */
package com.jalrevo.init.api

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo
import com.jalrevo.init.apt.taskregister.`TaskRegister$core`
import com.jalrevo.init.apt.taskregister.`TaskRegister$managefinance`
import com.jalrevo.init.apt.taskregister.`TaskRegister$module_common_impl`
import com.jalrevo.init.apt.taskregister.`TaskRegister$module_flexi_impl`
import com.jalrevo.init.apt.taskregister.`TaskRegister$module_main_impl`

class FinalTaskRegister {

    val taskList: MutableList<TaskInfo> = ArrayList()

    init {
        init()
    }

    private fun init() {
        // List order follows these calls, main first and core last, even though entries name tasks
        // from other registrars.
        register(`TaskRegister$module_main_impl`())
        register(`TaskRegister$module_common_impl`())
        register(`TaskRegister$module_flexi_impl`())
        register(`TaskRegister$managefinance`())
        register(`TaskRegister$core`())
    }

    /**
     * Public, so callers can append entries from more registrars after construction.
     */
    fun register(register: ModuleTaskRegister) {
        register.register(taskList)
    }
}
