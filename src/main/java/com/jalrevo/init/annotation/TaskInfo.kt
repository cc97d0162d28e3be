/*
 * Describes one startup task: its group, thread flag, priority, processes, dependency names and
 * task object.
 */
package com.jalrevo.init.annotation

class TaskInfo(
    val name: String,
    val group: String,
    val background: Boolean,
    val priority: Int,
    process: Array<String>,
    depends: Array<String>,
    val task: ITask,
): Comparable<TaskInfo> {

    val depends: Set<String>? = depends.toHashSet()
    val process: Set<String> = process.toHashSet()
    val children: MutableSet<TaskInfo> = mutableSetOf()

    /**
     * Identity is the name alone, so sets keep one entry per name.
     */
    override fun equals(other: Any?): Boolean {
        return other is TaskInfo && other.name == this.name
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    /**
     * Orders by priority only, so an ascending sort puts lower numbers first.
     */
    override fun compareTo(other: TaskInfo): Int {
        return priority.compareTo(other.priority)
    }
}
