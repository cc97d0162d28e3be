package app.account.verify

import account.api.coroutine.checkLoginPasswordCall
import kotlin.coroutines.Continuation

/**
 * The login-password check of the safe-PIN screen (password mode) as a suspend block for the
 * view-model launchers. The pin arrives encrypted; the last argument is the unused completion of
 * the compiled form.
 */
class VerifyPinCall(private val pin: String, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = checkLoginPasswordCall(pin)
}
