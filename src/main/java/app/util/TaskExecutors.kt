package app.util

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

/**
 * One shared TaskExecutor a type, created on first use (types as in TaskExecutor.create).
 */
object TaskExecutors {
    private val executors = ConcurrentHashMap<Int, TaskExecutor>()

    @JvmStatic
    fun getExecutor(type: Int): Executor = executors.getOrPut(type) { TaskExecutor.create(type) }
}
