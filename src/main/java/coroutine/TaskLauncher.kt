package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts a task in a scope and returns at once; the returned job follows the task.
 */
object TaskLauncher {

    @JvmStatic
    fun launch(scope: CoroutineScope, block: suspend (CoroutineScope) -> Unit): Job =
        scope.launch { block(this) }
}
