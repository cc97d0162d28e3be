// Stand-in for the face-liveness SDK's coroutine-context helper (package coroutine), which no
// registry serves: it hands the caller's exception handler on as the launch context.
package coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext

object CoroutineContexts {
    @JvmStatic
    fun withHandler(handler: CoroutineExceptionHandler): CoroutineContext = handler
}
