package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Application-wide coroutine scopes: they live as long as the process, and one failed task does not
 * cancel the others (supervisor job). DEFAULT runs on the default (CPU) dispatcher.
 */
object AppScope {

    @JvmField
    val DEFAULT: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
}
