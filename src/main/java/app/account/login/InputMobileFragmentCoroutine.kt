package app.account.login

import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InputMobileFragmentCoroutine(private val fragment: LogInInputMobileFragment) {
    suspend fun run() {
        // Runs the permission check on Dispatchers.IO and suspends the caller until it finishes.
        // LogInInputMobilePermissionCheck is the compiled form of a suspend block on the scope.
        @Suppress("UNCHECKED_CAST")
        val check = LogInInputMobilePermissionCheck(null, fragment) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
        withContext(Dispatchers.IO, check)
    }
}
