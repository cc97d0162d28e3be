/*
 * Runs a LogInInputMobilePermissionCheck block for the wrapped fragment on the IO dispatcher, and
 * suspends the caller until that block finishes.
 */
package app.account.login

import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InputMobileFragmentCoroutine(private val fragment: LogInInputMobileFragment) {
    suspend fun run() {
        // The unchecked cast lets withContext accept the check object as its suspending block; run
        // returns only after that block completes.
        @Suppress("UNCHECKED_CAST")
        withContext(
            Dispatchers.IO,
            LogInInputMobilePermissionCheck(null, fragment) as suspend CoroutineScope.() -> Unit
        )
    }
}
