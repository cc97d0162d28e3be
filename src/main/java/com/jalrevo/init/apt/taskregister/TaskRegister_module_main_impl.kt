/*
 * Appends seven TaskInfo entries, three in "default" and four in "late_init". Most name
 * "task_init_adsdk" and "task_firebase_init", or "Late_Task_2" and "task_live_ness_init", all from
 * TaskRegister_lib_core; "task_autosize_config" names none.
 */
package com.jalrevo.init.apt.taskregister

import com.jalrevo.init.annotation.ModuleTaskRegister
import com.jalrevo.init.annotation.TaskInfo
import com.galviza.jalrevo.task.DownloadSplashTask
import com.galviza.jalrevo.task.HomeMenuConfigTask
import com.galviza.jalrevo.task.LocalNotificationTask
import com.galviza.jalrevo.task.StartPushServiceTask
import com.galviza.jalrevo.task.VagueConfigTask
import com.galviza.jalrevo.task.WelcomeNewUserConfigTask
import me.jessyan.autosize.AutoSizeTask

class TaskRegister_module_main_impl : ModuleTaskRegister {
    
    override fun register(taskList: MutableList<TaskInfo>) {
        taskList.add(TaskInfo("Late_Task_9", "late_init", true, 0, arrayOf("PROCESS_ALL"), arrayOf("Late_Task_2", "task_live_ness_init"), DownloadSplashTask()))
        taskList.add(TaskInfo("task_home_menu_init", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_init_adsdk", "task_firebase_init"), HomeMenuConfigTask()))
        taskList.add(TaskInfo("Late_Task_7", "late_init", true, 0, arrayOf("PROCESS_ALL"), arrayOf("Late_Task_2", "task_live_ness_init"), LocalNotificationTask()))
        // "Late_Task_10" is named by the "Late_Task_11" entry in TaskRegister_lib_core, so that
        // reference resolves only when this register also runs.
        taskList.add(TaskInfo("Late_Task_10", "late_init", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_live_ness_init"), StartPushServiceTask()))
        // Names entries from two other registers: "Late_Task_1" from TaskRegister_lib_core and
        // "Late_Task_4" from TaskRegister_module_account_impl.
        taskList.add(TaskInfo("Late_Task_8", "late_init", true, 0, arrayOf("PROCESS_ALL"), arrayOf("Late_Task_1", "Late_Task_4"), VagueConfigTask()))
        taskList.add(TaskInfo("task_welcome_new_user_init", "default", true, 0, arrayOf("PROCESS_ALL"), arrayOf("task_init_adsdk", "task_firebase_init", "task_remote_config"), WelcomeNewUserConfigTask()))
        taskList.add(TaskInfo("task_autosize_config", "default", true, 0, arrayOf("PROCESS_ALL"), emptyArray(), AutoSizeTask()))
    }
}
