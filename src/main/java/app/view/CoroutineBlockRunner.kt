package app.view

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the wrapped suspend block inside a coroutine scope and returns its result.
 */
class CoroutineBlockRunner(
        private val block: suspend () -> Any?
) {
    /**
     * The block runs in the caller's coroutine, and its result is returned unchanged.
     */
    suspend fun run(scope: CoroutineScope): Any? {
        return block()
    }

}
