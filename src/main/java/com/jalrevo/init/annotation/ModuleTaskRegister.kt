/*
 * Contract for a per-module registrar that appends its tasks to a shared list.
 */
package com.jalrevo.init.annotation

interface ModuleTaskRegister{
    fun register(taskList: MutableList<TaskInfo>)
}
