package account.api.coroutine

import kotlin.coroutines.Continuation
import util.CommonUtils

/**
 * Has no parameters and no caching, so every call reaches the account service.
 */
suspend fun getInterestRateConfig() =
    CommonUtils.getAccountService().getInterestRateConfig()

/**
 * The getInterestRateConfig request as a suspend block for the view-model launchers. Both arguments (arity and
 * completion) belong to the compiled form and are unused.
 */
class GetInterestRateConfigCall(arity: Int, completion: Continuation<Any?>?) : suspend () -> Any? {
    override suspend fun invoke(): Any? = getInterestRateConfig()
}
