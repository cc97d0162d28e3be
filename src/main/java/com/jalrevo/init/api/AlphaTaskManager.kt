/*
 * Builds an Alpha startup project from TaskInfo entries and runs it. The companion start creates
 * the manager and calls the instance start, which checks names, makes an Alpha Task for each entry
 * of the chosen group, wires the names in depends as predecessors, attaches the listeners and
 * passes the project to the AlphaManager singleton.
 */
package com.jalrevo.init.api

import android.app.Application
import com.alibaba.android.alpha.AlphaManager
import com.alibaba.android.alpha.OnProjectExecuteListener
import com.alibaba.android.alpha.Project
import com.alibaba.android.alpha.Task
import com.alibaba.android.alpha.Task.OnTaskFinishListener
import com.jalrevo.init.annotation.TaskInfo
import java.util.HashMap

class AlphaTaskManager private constructor(
    private val app: Application,
    private val taskList: List<TaskInfo>
) {
    /**
     * Throws on the first repeated name; it scans the whole list across every group, and each task
     * must implement IInitTask or the cast fails.
     */
    private fun checkDuplicateName(taskList: List<TaskInfo>) {
        val set = mutableSetOf<String>()
        taskList.forEach {
            var taskName = (it.task as IInitTask).getTaskName()
            if (set.contains(taskName)) {
                throw IllegalStateException("Found multiple tasks with the same name: [${taskName}]")
            } else {
                set.add(taskName)
            }
        }
    }

    /**
     *
     * @param group         执行哪个group
     */
    fun start(
        group: String = "default",
        onTaskComplete: OnTaskFinishListener? = null,
        onAllTaskComplete: OnProjectExecuteListener? = null
    ) {
        //检测任务是否有重复任务
        checkDuplicateName(taskList)

        val projectBuilder = Project.Builder()
        val map = HashMap<String, Task>()
        // The first pass builds every Task before any wiring, so a dependency listed later in the
        // list is already in the map.
        taskList.forEach {
            if (it.group == group) {
                val taskName = (it.task as IInitTask).getTaskName()
                val task = (it.task as IInitTask).getTask(app)
                map[taskName] = task
            }
        }

        taskList.forEach { taskInfo ->
            if (taskInfo.group == group) {
                projectBuilder.add(map[taskInfo.name])
                // Each name in depends is looked up in the map, and the task just added is placed
                // after it.
                taskInfo.depends?.forEach {
                    val parentTask = map[it]
                    projectBuilder.after(parentTask)
                }
            }
        }

        onAllTaskComplete?.let { projectBuilder.setOnProjectExecuteListener(it) }
        val project = projectBuilder.create()
        onTaskComplete?.let { project.addOnTaskFinishListener(it) }
        AlphaManager.getInstance(app).addProject(project, 1)
        AlphaManager.getInstance(app).start()
    }

    companion object {
        //外部使用入口，初始管理器并启动
        @JvmStatic
        @JvmOverloads
        fun start(
            app: Application,
            taskList: List<TaskInfo>,
            listener: OnTaskFinishListener? = null,
            group: String = "default",
            onAllTaskComplete: OnProjectExecuteListener? = null,
        ) {
            AlphaTaskManager(app, taskList).start(group, listener, onAllTaskComplete)
        }

    }

}
