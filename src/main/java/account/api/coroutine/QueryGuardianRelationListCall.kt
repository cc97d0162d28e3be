package account.api.coroutine

import util.CommonUtils
import kotlin.coroutines.Continuation

/**
 * Returns the service result directly; nothing here retries or maps errors.
 */
suspend fun queryGuardianRelationList() =
    CommonUtils.getAccountService().queryGuardianRelationList()

/**
 * The queryGuardianRelationList request as a suspend block for the view-model launchers. Both
 * arguments (arity and completion) belong to the compiled form and are unused.
 */
class QueryGuardianRelationListCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = queryGuardianRelationList()
}
