/*
 * Suspend wrapper that calls preloadHomeMenu on the given task from a coroutine.
 */
package app.init.tasks

import com.galviza.jalrevo.task.HomeMenuConfigTask

internal suspend fun preloadHomeMenuCoroutine(
    task: HomeMenuConfigTask,
) {
    task.preloadHomeMenu()
}
