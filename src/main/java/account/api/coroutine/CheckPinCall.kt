package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * pin is passed through as a plain String without checking.
 */
suspend fun checkPinCall(pin: String?) =
        CommonUtils.getAccountService().checkPinMvvm(pin)

/**
 * The checkPinCall request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class CheckPinCall(private val pin: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = checkPinCall(pin)
}
