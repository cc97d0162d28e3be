package account.api.coroutine

import util.CommonUtils
import kotlin.coroutines.Continuation

/**
 * Arguments map by position, so value1 and value2 must not be swapped.
 */
suspend fun resubmitGuardian(value1: String?, value2: String?) =
    CommonUtils.getAccountService().resubmitGuardian(value1, value2)

/**
 * The resubmitGuardian request (auth token, guardian member id; either may be null) as a suspend
 * block for the view-model launchers. The last argument is the unused completion of the compiled
 * form.
 */
class ResubmitGuardianCall(
    private val authToken: String?,
    private val guardianMemberId: String?,
    completion: Continuation<Any?>?
) : suspend () -> Any? {
    override suspend fun invoke(): Any? = resubmitGuardian(authToken, guardianMemberId)
}
