package app.account.login

import com.galviza.jalrevo.account.ui.fragment.login.LogInInputMobileFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InputMobileFragmentCoroutine(private val fragment: LogInInputMobileFragment) {
    suspend fun run() {
        // Runs the permission check on Dispatchers.IO and suspends the caller until it finishes.
        withContext(Dispatchers.IO, LogInInputMobilePermissionCheck(fragment))
    }
}
