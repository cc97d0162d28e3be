package account.callbacks

import com.galviza.jalrevo.account.ui.activity.LogInActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class LogInDelayedTask(private val activity: LogInActivity) {
    suspend fun execute() {
        // Waits two seconds, then runs the jump on the main thread.
        delay(2000L)
        withContext(Dispatchers.Main) {
            // LogInJumpCoroutine is the compiled form of a suspend block on the scope.
            @Suppress("UNCHECKED_CAST")
            val jump = LogInJumpCoroutine(activity, null) as suspend CoroutineScope.() -> Unit
            jump()
        }
    }
}
