package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * The string is forwarded as-is, with no empty or null check here.
 */
suspend fun queryGuardianConfig(value: String?) =
    CommonUtils.getAccountService().queryGuardianConfig(value)

/**
 * The queryGuardianConfig request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class QueryGuardianConfigCall(private val authToken: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryGuardianConfig(authToken)
}
