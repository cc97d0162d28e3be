package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * The argument is passed unchanged, so blank strings are not rejected before the call.
 */
suspend fun queryTeenStatus(value: String?) =
    CommonUtils.getAccountService().queryTeenStatus(value)

/**
 * The queryTeenStatus request as a suspend block for the view-model launchers. The last argument is the
 * unused completion of the compiled form.
 */
class QueryTeenStatusCall(private val authToken: String?, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryTeenStatus(authToken)
}
